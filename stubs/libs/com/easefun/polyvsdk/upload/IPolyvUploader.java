// Stand-in for the Polyv SDK's IPolyvUploader (com.easefun.polyvsdk, not served by any registry):
// one video upload; see PolyvUploader.
package com.easefun.polyvsdk.upload;

public interface IPolyvUploader {
    void start();

    void setUploadListener(PolyvUploader.UploadListener listener);
}

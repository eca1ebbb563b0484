// Stand-in for the Polyv SDK's PolyvUploaderManager (com.easefun.polyvsdk, not served by any
// registry): makes the uploader for a local video file.
package com.easefun.polyvsdk.upload;

public class PolyvUploaderManager {
    private PolyvUploaderManager() {
    }

    public static IPolyvUploader getPolyvUploader(String path, String title, String desc, String cataid) {
        return new PolyvUploader(path, title, desc, cataid);
    }
}

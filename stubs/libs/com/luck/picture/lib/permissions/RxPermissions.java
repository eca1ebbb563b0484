// Stand-in for PictureSelector 2.2.x's bundled RxPermissions (com.luck.picture.lib.permissions, not served
// for the support library): the same as com.tbruyelle.rxpermissions2.RxPermissions, whose request(...)
// emits whether every permission named is granted.
package com.luck.picture.lib.permissions;

import android.app.Activity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {
    public RxPermissions(Activity activity) {
        super(activity);
    }
}

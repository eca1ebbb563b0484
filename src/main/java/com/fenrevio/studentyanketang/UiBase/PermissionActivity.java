/*
 * Base page that checks each entry in PERMISSIONS while building its views and requests only the
 * ones not yet granted, in a single request tagged REQUEST_PERMISSIONS. The result handler ignores
 * other request codes and shows a single toast if any requested permission was refused. It also
 * turns on the immersive status bar through isImmersionBarEnabled.
 */
package com.fenrevio.studentyanketang.UiBase;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的基类：启动时一次性申请应用要用到的运行时权限（定位签到、拍照、存储），并开启沉浸式状态栏。
 * 被拒绝的权限在用到的页面还会再申请。
 */
public abstract class PermissionActivity extends BaseActivity {

    /**
     * Request code used to recognise the answer to this class's own request in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 0x101;

    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        // Calls super first, as BaseActivity asks of overrides.
        super.onCreateViews(savedInstanceState);
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, no request is made and no result arrives for
        // this code.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are left to subclasses.
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showMessage("部分权限未开启，相关功能可能无法使用");
                // Returns at the first denial, so denying both camera and storage still shows one
                // toast. An empty grantResults array shows no toast.
                return;
            }
        }
    }
}

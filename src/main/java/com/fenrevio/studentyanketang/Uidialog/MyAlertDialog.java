/*
 * Shows a two-button dialog with the given message. The positive button opens this app's details
 * page in system settings, using a package URI built from the activity's package name. The
 * negative button only closes the dialog.
 */
package com.fenrevio.studentyanketang.Uidialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒绝时的提示框：说明需要的权限，可跳到本应用的系统设置页手动打开
 */
public class MyAlertDialog {

    public static void setRxPermission(final Activity activity, String msg) {
        // A null or finishing activity gets no dialog, since a dialog cannot be shown on a window
        // that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限提示")
                .setMessage(msg)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}

/*
 * Builds a ShareSDK parameter set and shows a ShareDialog whose buttons decide where it goes. The
 * QQ and QZone buttons hand the same parameters to the matching ShareSDK platform, while the two
 * WeChat buttons only show a toast. getShare and getShareFind follow the same flow and differ only
 * in title, link, text and whether an image is attached.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.app.Activity;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.Uidialog.ShareDialog;

public class ShareUtils {

    public static void getShare(Activity mContext) {

        // Declared final so the anonymous listener below can capture it; both share buttons reuse
        // this one object.
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("测试分享的标题");
        sp.setTitleUrl("http://sharesdk.cn");
        sp.setText("测试分享的文本");
        sp.setSite("网站名称");
        sp.setSiteUrl("http://sharesdk.cn");

        // Nothing is shared until the user taps a button in the dialog.
        new ShareDialog(mContext, R.style.loading_dialog, new ShareDialog.OnShareListener() {
            @Override
            public void onWechatClik(ShareDialog dialog) {
                ToastUtil.showMessage("Wechat");
            }

            @Override
            public void onWechatFriendClik(ShareDialog dialog) {
                ToastUtil.showMessage("WechatFriend");

            }

            @Override
            public void onQQClik(ShareDialog dialog) {
                // The platform is looked up by name at tap time, and no action listener is set, so
                // the result of the share is not reported back here.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp);

            }

            @Override
            public void onQQZoneClik(ShareDialog dialog) {
                Platform sina = ShareSDK.getPlatform(QZone.NAME);
                sina.share(sp);

            }

            @Override
            public void onCancleClik(ShareDialog dialog) {
                ToastUtil.showMessage("Cancle");

            }
        }).show();
    }


    public static void getShareFind(Activity mContext) {

        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("研课在线学生端");
        sp.setTitleUrl("http://www.share-demo.example/");
        sp.setText("我在研课在线发现了一条精彩动态...");
        sp.setSite("研课在线");
        // Decodes the launcher icon into a new Bitmap on each call and attaches it as the shared
        // image.
        sp.setImageData(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
        sp.setSiteUrl("http://www.share-demo.example/");

        new ShareDialog(mContext, R.style.loading_dialog, new ShareDialog.OnShareListener() {
            @Override
            public void onWechatClik(ShareDialog dialog) {
                ToastUtil.showMessage("Wechat");
            }

            @Override
            public void onWechatFriendClik(ShareDialog dialog) {
                ToastUtil.showMessage("WechatFriend");

            }

            @Override
            public void onQQClik(ShareDialog dialog) {
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp);

            }

            @Override
            public void onQQZoneClik(ShareDialog dialog) {
                Platform sina = ShareSDK.getPlatform(QZone.NAME);
                sina.share(sp);

            }

            // Cancel takes no action here, unlike getShare, which shows a toast.
            @Override
            public void onCancleClik(ShareDialog dialog) {

            }
        }).show();
    }
}

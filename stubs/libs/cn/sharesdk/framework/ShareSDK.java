// Stand-in for ShareSDK's entry point (cn.sharesdk, not served by any registry): hands out the
// sign-in/share platform named by QQ.NAME, QZone.NAME or Wechat.NAME.
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) return new QQ();
        if (QZone.NAME.equals(name)) return new QZone();
        if (Wechat.NAME.equals(name)) return new Wechat();
        throw new IllegalArgumentException("unknown platform " + name);
    }
}

/*
 * Static helpers used across screens: phone validation and masking, EditText input filters,
 * package-installed checks, Base64 and HTML conversion, and forced logout. Both input-filter
 * setters go through addFilter, so calling both on one field chains the two filters instead of the
 * second replacing the first. getQuit ties AcacheUtils, ActivityManager and the login screen
 * together in a fixed order.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;

import com.fenrevio.studentyanketang.UiActivity.ActivityUserLogin;
import com.fenrevio.studentyanketang.UiBase.ActivityManager;

import java.util.regex.Pattern;

/**
 * 常用工具：手机号校验与脱敏、输入过滤、客户端安装检查、强制退出登录等
 */
public class AppUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 特殊字符（中英文标点和符号）
     */
    private static final Pattern SPECIAL_CHAR = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"\\-_！￥…（）—【】‘’；：“”。，、？《》·]");

    public static boolean isMobileNO(String mobile) {
        // TextUtils.isEmpty handles null and "" before the regex. The anchors plus matches()
        // require the whole string, so 12 digits or a number with spaces fails.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * 手机号中间四位替换成 *，如 13812345678 -> 138****5678；不足 7 位原样返回
     */
    public static String replaceIndex(String phone) {
        // Strings under 7 characters would make substring(7) throw, so they come back unchanged.
        // For example "123456" stays as it is, while "1234567" becomes "123****".
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 禁止输入空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the typed text. A returned string replaces only the
                // inserted range start..end, so pasted "a b" goes in as "ab".
                String input = source.subSequence(start, end).toString();
                if (input.contains(" ")) {
                    return input.replace(" ", "");
                }
                return null;
            }
        });
    }

    /**
     * 禁止输入特殊字符
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                // find() only detects a match, so the pattern runs again with replaceAll to drop
                // every listed half- or full-width symbol; letters and digits pass through.
                if (SPECIAL_CHAR.matcher(input).find()) {
                    return SPECIAL_CHAR.matcher(input).replaceAll("");
                }
                return null;
            }
        });
    }

    /**
     * 追加过滤器，不覆盖已有的（同一个输入框常常同时禁止空格和特殊字符）
     */
    private static void addFilter(EditText editText, InputFilter filter) {
        // Copies the existing filters, such as a length limit from layout XML, into an array one
        // slot longer and puts the new filter last.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /**
     * 是否安装了 QQ
     */
    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, so
            // catching it is how false is produced.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Base64 图片转 Bitmap，解析失败返回 null
     */
    public static Bitmap stringtoBitmap(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
            // returns null for bytes that are not an image, so both failures end as null.
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 显示 html 文本（回复内容里的标签和转义字符）
     */
    public static CharSequence GetHtmlText(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Html.fromHtml(html);
    }

    /**
     * 登录失效（服务器返回 406）：清除本地用户信息，关闭已记录的页面，回到登录页
     */
    public static void getQuit(Context context) {
        // Three empty strings take the clear branch in saveUserInFo, so the token is gone before
        // any screen restarts. NEW_TASK lets a non-Activity context start the login screen, and
        // CLEAR_TASK drops whatever is left in the task.
        AcacheUtils.saveUserInFo(context, "", "", "");
        ToastUtil.showMessage("登录已失效，请重新登录");
        ActivityManager.getInstance().allfinsh();
        Intent intent = new Intent(context, ActivityUserLogin.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}

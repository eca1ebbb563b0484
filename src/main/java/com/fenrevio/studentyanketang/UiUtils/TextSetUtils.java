package com.fenrevio.studentyanketang.UiUtils;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSetUtils {

    public static void setText(TextView tv, String text) {
        // Null or empty text leaves whatever the view already shows.
        if (!TextUtils.isEmpty(text)) {
            tv.setText(text);
        }
    }

    /**
     * 返回元素文本信息
     */
    public static String GetHtmlText(String html) {
        // Removes anything between '<' and '>'. Entities such as &amp; stay as they are.
        Pattern p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(html);
        html = m.replaceAll("");
        return html;
    }
}

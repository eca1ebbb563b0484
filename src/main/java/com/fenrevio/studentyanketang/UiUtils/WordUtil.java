/*
 * Holds two text helpers: one colors every case-insensitive match of a keyword in a title, the
 * other turns HTML into trimmed plain text.
 */
package com.fenrevio.studentyanketang.UiUtils;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * 文字处理：搜索关键字高亮、回复内容过滤
 */
public class WordUtil {

    /**
     * 关键字高亮色（应用的主题绿）
     */
    private static final int HIGHLIGHT = Color.parseColor("#00ae8b");

    /**
     * 把 text 里所有的 keyword（不区分大小写）标成高亮色
     */
    public SpannableString matcherSearchTitle(String text, String keyword) {
        String content = text == null ? "" : text;
        SpannableString s = new SpannableString(content);
        if (TextUtils.isEmpty(keyword)) {
            return s;
        }
        String lower = content.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        // Matching runs on lowercased copies made with Locale.ROOT. Each search resumes after the
        // previous match, so matches never overlap: "aaa" with key "aa" colors only characters 0
        // to 2.
        int from = lower.indexOf(key);
        while (from >= 0) {
            s.setSpan(new ForegroundColorSpan(HIGHLIGHT), from, from + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = lower.indexOf(key, from + key.length());
        }
        return s;
    }

    /**
     * 回复内容是富文本编辑器的 html：去掉标签、还原转义字符，只留文字
     */
    public static String stringFilter(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // trim removes the whitespace that block tags leave at the ends of the text.
        return Html.fromHtml(str).toString().trim();
    }
}

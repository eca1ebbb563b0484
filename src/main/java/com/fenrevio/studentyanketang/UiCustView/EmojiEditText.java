/*
 * Strips emoji code points from typed or pasted text while keeping every other character. Each
 * constructor calls init, which adds an emoji filter after the input filters the view already has.
 * The filter walks the incoming range one code point at a time. It builds a copy only when it
 * meets the first emoji, so text without emoji passes through untouched.
 */
package com.fenrevio.studentyanketang.UiCustView;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 不允许输入表情符号的输入框（搜索框、评论框）：输入或粘贴的表情字符被去掉，其余文字保留。
 */
public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
        init();
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Copies the filters the superclass constructor already installed, such as a length limit
        // from XML, instead of replacing them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new EmojiFilter();
        setFilters(filters);
    }

    /** 去掉表情字符；没有表情时返回 null（保留原输入） */
    private static class EmojiFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Stays null until the first emoji, then starts with the characters before it.
            // Example: for a, U+1F600, b the builder starts as "a", skips the emoji, appends "b"
            // and returns "ab".
            StringBuilder sb = null;
            int i = start;
            while (i < end) {
                // Stepping by code point tests and skips a surrogate pair as one unit, never half
                // of it.
                int codePoint = Character.codePointAt(source, i);
                int len = Character.charCount(codePoint);
                if (isEmoji(codePoint)) {
                    if (sb == null) {
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(source, i, i + len);
                }
                i += len;
            }
            // A null result tells the framework to keep the source exactly as given.
            return sb == null ? null : sb.toString();
        }
    }

    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)   // 表情、符号、旗帜等
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号、装饰符号
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)  // 箭头、星形
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // 变体选择符
                || codePoint == 0x200D                            // 零宽连接符
                || codePoint == 0x20E3;                           // 组合键帽
    }
}

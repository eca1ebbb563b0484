/*
 * Builds a spannable text with each non-empty tag shown as a coloured #tag# followed by a space,
 * then the body text. The result is set as the view's text in one call.
 */
package com.fenrevio.studentyanketang.UiCustView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import java.util.List;

/**
 * 动态正文：前面是彩色的话题标签（#标签#），后面接正文。
 */
public class TagTextView extends AppCompatTextView {

    /** 标签文字颜色（应用主色） */
    private static final int TAG_COLOR = Color.rgb(47, 223, 189);

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param content 正文，可为空
     * @param tags    标签，依次显示在正文前；为空时只显示正文
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                // Null and empty tags are skipped, so they leave no stray "##" marks.
                if (tag == null || tag.length() == 0) {
                    continue;
                }
                int start = sb.length();
                sb.append('#').append(tag).append('#');
                // The span covers both # marks but not the following space. Example: tags a and b
                // with content "x" give "#a# #b# x", coloured at 0..3 and 4..7.
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at a span's edges uncoloured.
                sb.setSpan(new ForegroundColorSpan(TAG_COLOR), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(' ');
            }
        }
        if (content != null) {
            sb.append(content);
        }
        setText(sb);
    }
}

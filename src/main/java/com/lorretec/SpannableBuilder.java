/*
 * Builds styled text piece by piece: each append uses whatever bold and color are set at that
 * moment, so set them before appending, and show pushes all the text so far to the TextView.
 */
package com.lorretec;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

public final class SpannableBuilder {
    public boolean bold;
    /**
     * Null means no color span; otherwise the value is used as the span's color.
     */
    public Integer color;
    private final TextView view;
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpannableBuilder(TextView view) {
        this.view = view;
    }

    public void append(String part) {
        // start marks where the new piece begins, so the spans cover only this piece and leave
        // earlier text unchanged.
        int start = text.length();
        text.append(part);
        if (bold) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color != null) {
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public void show() {
        view.setText(text);
    }
}

/*
 * Builds styled text one segment at a time. mStart marks where the last appended segment begins,
 * and each style call covers the text from there to the current end.
 */
package com.torvelio.yijiawang.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * 富文本拼接: each style call applies to the segment appended last, e.g.
 * new SpanBuilder().append("¥").setProportion(0.7f).append("99").create().
 */
public class SpanBuilder {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;

    public SpanBuilder append(CharSequence text) {
        // mStart is set even for null text, so style calls made after append(null) find no new
        // text and do nothing.
        mStart = mBuilder.length();
        if (text != null) {
            mBuilder.append(text);
        }
        return this;
    }

    public SpanBuilder setForegroundColor(Context context, @ColorRes int colorRes) {
        return setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)));
    }

    /**
     * Text size relative to the view's, e.g. 0.7f.
     */
    public SpanBuilder setProportion(float proportion) {
        return setSpan(new RelativeSizeSpan(proportion));
    }

    /**
     * Returns the builder itself, not a copy, so text appended after create still shows in the
     * returned value.
     */
    public CharSequence create() {
        return mBuilder;
    }

    private SpanBuilder setSpan(Object span) {
        if (mBuilder.length() > mStart) {
            // EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text appended later.
            mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}

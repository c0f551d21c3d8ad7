package com.seldenor.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span drawn without the underline; the text keeps the link colour unless another span
 * sets one.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}

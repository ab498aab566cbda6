/*
 * A character style that replaces the paint's shader each time the text is drawn, so the glyph
 * colors come from the gradient rather than from the paint color.
 */
package com.valmetec.module_my.newsview;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Paints the spanned text with a vertical orange-to-red gradient, as the coupon amounts are drawn.
 * The gradient runs over the text height, so it follows any size span applied with it.
 */
public class LinearGradientFontSpan extends CharacterStyle implements UpdateAppearance {

    private static final int START_COLOR = 0xFFFF8A3D;
    private static final int END_COLOR = 0xFFE8323C;

    @Override
    public void updateDrawState(TextPaint paint) {
        // The baseline sits at y = 0 while drawing, so the glyphs span from ascent (negative) to
        // descent.
        float top = paint.ascent();
        float bottom = paint.descent();
        // CLAMP holds the end colors past the gradient's ends. A new shader is built on every
        // call, so a changed text size is picked up the next time the text is drawn.
        paint.setShader(new LinearGradient(0, top, 0, bottom, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
    }
}

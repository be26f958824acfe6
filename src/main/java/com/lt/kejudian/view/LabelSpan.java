/*
 * Draws a short label as a red rounded box with white text at 0.8 of the surrounding text size, in
 * place of the characters it spans. getSize and draw measure it the same way: the label text width
 * plus 4dp of padding on each side. getSize also adds the right margin, so the following text
 * starts after that gap. The box is centred on the surrounding font's glyphs rather than on the
 * line box.
 */
package com.lt.kejudian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A small rounded red label (e.g. "满减") drawn in place of the spanned text.
 */
public class LabelSpan extends ReplacementSpan {

    /**
     * Pixels per dp, read once from the context; every dp value in this class is multiplied by it.
     */
    private final float density;
    private final String text;
    /**
     * Extra space in px after the box. Only getSize counts it, so draw leaves it blank; it stays 0
     * until setRightMarginDpValue is called.
     */
    private int rightMargin;

    public LabelSpan(Context context, String text) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.text = text;
    }

    public void setRightMarginDpValue(int dp) {
        // Rounds to the nearest pixel: 3dp at density 2.75 is 8.25, plus 0.5 gives 8.75, which the
        // cast truncates to 8.
        rightMargin = (int) (dp * density + 0.5f);
    }

    private Paint labelPaint(Paint paint) {
        // Works on a copy so the smaller size and the white colour set later leave the layout's
        // own paint unchanged.
        Paint p = new Paint(paint);
        p.setTextSize(paint.getTextSize() * 0.8f);
        return p;
    }

    @Override
    public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
        // Example: a label 40px wide at density 2 gives 40 + 16 = 56, plus the margin.
        return (int) (labelPaint(paint).measureText(text) + 8 * density) + rightMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = labelPaint(paint);
        float width = p.measureText(text) + 8 * density;
        Paint.FontMetrics fm = p.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Midpoint of the outer font's ascent and descent relative to baseline y; ascent is
        // negative, so this point lies above y.
        float centerY = y + (paint.getFontMetrics().ascent + paint.getFontMetrics().descent) / 2;
        // The box is the label font's height plus 1dp above and below.
        RectF rect = new RectF(x, centerY - textHeight / 2 - density, x + width, centerY + textHeight / 2 + density);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(0xFFE31436);
        canvas.drawRoundRect(rect, 3 * density, 3 * density, bg);
        p.setColor(Color.WHITE);
        // This baseline centres the smaller font on centerY; 4dp is half of the 8dp padding, so
        // the text sits mid-box.
        canvas.drawText(text, x + 4 * density, centerY - (fm.ascent + fm.descent) / 2, p);
    }
}

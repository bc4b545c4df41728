/*
 * Small working replacement for the sticker canvas library: a sticker that draws a drawable,
 * with the drawable's alpha and colour filter.
 */
package com.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    public DrawableSticker(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public int getWidth() {
        return getDrawable().getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return getDrawable().getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        getDrawable().setBounds(0, 0, getWidth(), getHeight());
        getDrawable().draw(canvas);
    }

    public DrawableSticker setAlpha(int alpha) {
        getDrawable().setAlpha(alpha);
        return this;
    }
}

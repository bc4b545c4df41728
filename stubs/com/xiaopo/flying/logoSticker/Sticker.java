/*
 * Small working replacement for the sticker canvas library (not served by the registries here),
 * written from the app's calls: one item on the canvas, placed by its matrix.
 */
package com.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }

    public Sticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    // draws the sticker in its own bounds, (0, 0) to (getWidth(), getHeight())
    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    // where a point of the sticker's own bounds stands on the canvas
    public float[] map(float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}

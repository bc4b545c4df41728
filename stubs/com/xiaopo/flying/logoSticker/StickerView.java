/*
 * Small working replacement for the sticker canvas library: a FrameLayout that draws its children
 * (the background) and then its stickers. A touch selects, drags and clicks a sticker; the current
 * sticker shows a frame with controls that delete (top left), flip (top right) and zoom (bottom
 * right) it. A locked canvas leaves its stickers where they are.
 */
package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Works with one finger only: extra pointers fall to the default branch and are ignored, whereas
 * the library also zooms and rotates a sticker with two fingers.
 */
public class StickerView extends FrameLayout {
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private enum Mode { NONE, DRAG, DELETE, FLIP, ZOOM }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float controlRadius;
    private final int touchSlop;
    private Sticker currentSticker;
    private Sticker lastClicked;
    private long lastClickTime;
    private boolean locked;
    private OnStickerOperationListener listener;
    private Mode mode = Mode.NONE;
    private float downX, downY, lastX, lastY;
    private boolean moved;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controlRadius = 12 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.GRAY);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void addSticker(Sticker sticker) {
        addSticker(sticker, 1);
    }

    // position 1 is the centre, the only place the app asks for; before the first layout the
    // sticker is placed once the view has its size
    public void addSticker(final Sticker sticker, int position) {
        if (getWidth() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker, 1);
                }
            });
            return;
        }
        // Stickers are only ever scaled down, to at most half the view's shorter side, and never
        // enlarged; the library scales a sticker up or down to about half the view.
        float scale = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight()));
        // The position argument is ignored and every sticker is centred, whereas the library also
        // places it by its top, bottom, left and right flags.
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        // In this stub the listener is called without a null check, so adding a sticker before
        // setOnStickerOperationListener throws; the library skips the call when no listener is
        // set.
        listener.onStickerAdded(sticker);
    }

    // swaps the current sticker for the given one, in its place
    public void replace(Sticker sticker) {
        if (currentSticker == null) {
            return;
        }
        sticker.getMatrix().set(currentSticker.getMatrix());
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
    }

    // writes the view, its background child and its stickers, without the selection marks, as a PNG
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Sticker selected = currentSticker;
        currentSticker = null;
        draw(new Canvas(bitmap));
        currentSticker = selected;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker == null || locked) {
            return;
        }
        float[] corners = new float[8];
        currentSticker.getMatrix().mapPoints(corners, new float[]{0, 0, currentSticker.getWidth(), 0,
                currentSticker.getWidth(), currentSticker.getHeight(), 0, currentSticker.getHeight()});
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % 8], corners[(i + 3) % 8], framePaint);
        }
        int[] colors = {Color.RED, Color.BLUE, Color.GREEN};
        for (int i = 0; i < 3; i++) {
            controlPaint.setColor(colors[i]);
            canvas.drawCircle(corners[2 * i], corners[2 * i + 1], controlRadius, controlPaint);
        }
    }

    // the control of the current sticker under the point: its corners 0, 1 and 2 are delete,
    // flip and zoom
    private Mode controlAt(float x, float y) {
        if (currentSticker == null) {
            return Mode.NONE;
        }
        Mode[] controls = {Mode.DELETE, Mode.FLIP, Mode.ZOOM};
        float[][] corners = {currentSticker.map(0, 0), currentSticker.map(currentSticker.getWidth(), 0),
                currentSticker.map(currentSticker.getWidth(), currentSticker.getHeight())};
        for (int i = 0; i < 3; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= controlRadius) {
                return controls[i];
            }
        }
        return Mode.NONE;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                mode = controlAt(x, y);
                if (mode == Mode.NONE) {
                    currentSticker = stickerAt(x, y);
                    if (currentSticker != null) {
                        mode = Mode.DRAG;
                        listener.onStickerTouchedDown(currentSticker);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                if (mode == Mode.DRAG) {
                    currentSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                } else if (mode == Mode.ZOOM) {
                    float[] centre = currentSticker.map(currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f);
                    // Here the zoom control only scales about the centre; in the library the same
                    // drag also rotates the sticker.
                    float scale = (float) (Math.hypot(x - centre[0], y - centre[1]) / Math.hypot(lastX - centre[0], lastY - centre[1]));
                    currentSticker.getMatrix().postScale(scale, scale, centre[0], centre[1]);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                finishTouch(event.getEventTime());
                mode = Mode.NONE;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void finishTouch(long time) {
        Sticker sticker = currentSticker;
        if (mode == Mode.DELETE) {
            stickers.remove(sticker);
            currentSticker = null;
            listener.onStickerDeleted(sticker);
        } else if (mode == Mode.FLIP) {
            sticker.getMatrix().preScale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            listener.onStickerFlipped(sticker);
        } else if (mode == Mode.ZOOM) {
            listener.onStickerZoomFinished(sticker);
        } else if (mode == Mode.DRAG && moved) {
            listener.onStickerDragFinished(sticker);
        } else if (mode == Mode.DRAG) {
            // a second tap on the same sticker in quick succession is a double tap
            boolean doubleTap = sticker == lastClicked && time - lastClickTime <= ViewConfiguration.getDoubleTapTimeout();
            lastClicked = doubleTap ? null : sticker;
            lastClickTime = time;
            if (doubleTap) {
                listener.onStickerDoubleTapped(sticker);
            } else {
                listener.onStickerClicked(sticker);
            }
        }
    }
}

/*
 * Each test gets a fresh editor opened from the home screen's new-logo button. It drives the
 * editor through clicks, dialogs, seek bars and raw touches. It then checks three things: which
 * option panel is showing, the latest toast, and the paint or matrix of the sticker being edited.
 * Text, logo, shape, gesture and back-button handling are covered in separate tests.
 */
package com.brivirix.logoartlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivirix.logoartlite.Activities.EditingActivity;
import com.xiaopo.flying.logoSticker.Sticker;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.TextSticker;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class EditorTest extends AppTest {
    /**
     * assertPanel requires the given panel to be VISIBLE and every other panel here to be GONE.
     * INVISIBLE on any of them fails the check.
     */
    private static final int[] PANELS = {R.id.mainOptions, R.id.textOptions, R.id.logoOptions, R.id.backgroundOptions, R.id.recyclerViewLayout};

    private static void assertPanel(EditingActivity editor, int shown) {
        for (int panel : PANELS) {
            assertEquals(panel == shown ? View.VISIBLE : View.GONE, editor.findViewById(panel).getVisibility());
        }
    }

    /**
     * Fills the latest dialog's text field and taps its ok button. The dialog is returned so
     * callers can check whether ok closed it.
     */
    private static AlertDialog typeText(String text) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(R.id.ok).performClick();
        return dialog;
    }

    @Test
    public void textIsAddedEditedAndStyled() {
        EditingActivity editor = editor();
        assertPanel(editor, R.id.mainOptions);
        // With no sticker yet, the colour swatch and the font row each answer with a toast instead
        // of changing anything.
        swatch(editor, R.id.color_layout);
        assertEquals("No item Selected", ShadowToast.getTextOfLatestToast());
        ((LinearLayout) editor.findViewById(R.id.font_layout)).getChildAt(0).performClick();
        assertEquals("Cant Apply font on Drawable", ShadowToast.getTextOfLatestToast());

        click(editor, R.id.addtext_);
        // Ok with empty text leaves the dialog open. Cancel is what closes it.
        assertTrue(typeText("").isShowing());
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
        click(editor, R.id.addtext_);
        assertFalse(typeText("Hi").isShowing());
        // Runs the work posted after ok, so the new text sticker is current before it is read.
        settle();
        TextSticker text = (TextSticker) canvas(editor).getCurrentSticker();
        assertEquals("Hi", text.getText());
        assertPanel(editor, R.id.textOptions);

        // The edit dialog is pre-filled with the current text. Ok updates the same TextSticker
        // object rather than adding a new one.
        click(editor, R.id.edit);
        assertEquals("Hi", ((EditText) ShadowAlertDialog.getLatestDialog().findViewById(R.id.editText)).getText().toString());
        typeText("Hello");
        assertEquals("Hello", text.getText());

        swatch(editor, R.id.color_layout);
        // Index 2 is the colour of the third swatch, which is the child that swatch() taps.
        assertEquals(editor.getResources().getIntArray(R.array.androidcolors)[2], text.textPaint.getColor());
        Typeface before = text.textPaint.getTypeface();
        ((LinearLayout) editor.findViewById(R.id.font_layout)).getChildAt(0).performClick();
        assertNotSame(before, text.textPaint.getTypeface());
        ((DiscreteSeekBar) editor.findViewById(R.id.text_shadow)).setProgress(10);
        // The seek bar values are applied as they are. Shadow progress 10 gives a radius of 10,
        // and opacity progress 100 gives a paint alpha of 100 out of 255, not a percentage.
        assertEquals(10, text.textPaint.getShadowLayerRadius(), 0);
        ((DiscreteSeekBar) editor.findViewById(R.id.text_opacity)).setProgress(100);
        assertEquals(100, text.textPaint.getAlpha());

        // a tap on the canvas away from the sticker brings the main panel back
        touch(canvas(editor), MotionEvent.ACTION_DOWN, 5, 5);
        touch(canvas(editor), MotionEvent.ACTION_UP, 5, 5);
        assertPanel(editor, R.id.mainOptions);
    }

    @Test
    public void logosAndShapesAreAddedAndStyled() {
        EditingActivity editor = editor();
        swatch(editor, R.id.lcolor_layout);
        assertEquals("No item Selected", ShadowToast.getTextOfLatestToast());
        click(editor, R.id.shapes_);
        // Shapes reuse the shared picker panel. Choosing one switches to the logo options, and
        // lclose closes them before a logo is added.
        assertPanel(editor, R.id.recyclerViewLayout);
        clickItem(editor, R.id.recyclerView, 0);
        assertPanel(editor, R.id.logoOptions);
        click(editor, R.id.lclose);
        Drawable logo = addLogo(editor).getDrawable();

        swatch(editor, R.id.lcolor_layout);
        // A swatch sets a colour filter. Moving the hue bar puts a different filter object in its
        // place.
        assertTrue(logo.getColorFilter() != null);
        ColorFilter flat = logo.getColorFilter();
        ((DiscreteSeekBar) editor.findViewById(R.id.hue)).setProgress(90);
        assertNotSame(flat, logo.getColorFilter());
        // a third of a turn takes the red circle to green
        ((DiscreteSeekBar) editor.findViewById(R.id.hue)).setProgress(120);
        // The logo is drawn at its own size and the hue of its centre pixel is read. This shows
        // that the progress value acts as degrees of hue, within 10 degrees.
        Bitmap shown = Bitmap.createBitmap(logo.getIntrinsicWidth(), logo.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        logo.setBounds(0, 0, shown.getWidth(), shown.getHeight());
        logo.draw(new Canvas(shown));
        float[] hsv = new float[3];
        Color.colorToHSV(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2), hsv);
        assertEquals(120, hsv[0], 10);
        ((DiscreteSeekBar) editor.findViewById(R.id.logo_opacity)).setProgress(120);
        // Logo opacity is also taken as a raw alpha: progress 120 gives alpha 120.
        assertEquals(120, logo.getAlpha());
    }

    @Test
    public void stickersAreDraggedFlippedZoomedAndDeleted() {
        EditingActivity editor = editor();
        StickerView canvas = canvas(editor);
        Sticker logo = addLogo(editor);
        // start is where the logo's own (0, 0) lies on the canvas. size is its width, and the
        // points below use it for the height as well.
        float[] start = logo.map(0, 0);
        int size = logo.getWidth();
        click(editor, R.id.lclose);
        // locked: the editor's own touch listener unlocks the canvas first, so it is touched directly
        long now = SystemClock.uptimeMillis();
        canvas.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, start[0] + size / 2f, start[1] + size / 2f, 0));
        canvas.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, start[0] + size / 2f + 40, start[1] + size / 2f + 40, 0));
        // The raw move on the locked canvas must leave the logo exactly where it was.
        assertEquals(start[0], logo.map(0, 0)[0], 0);

        // This drag goes through dispatchTouchEvent, so the editor's listener sees it. The logo
        // moves by the full 40 pixels, within half a pixel.
        drag(canvas, start[0] + size / 2f, start[1] + size / 2f, start[0] + size / 2f + 40, start[1] + size / 2f + 40);
        assertEquals(start[0] + 40, logo.map(0, 0)[0], 0.5);
        assertPanel(editor, R.id.logoOptions);

        // the controls: top right flips, bottom right zooms, top left deletes
        float[] topRight = logo.map(size, 0);
        // A tap that does not move, on the top-right control, flips the logo. After the flip its
        // own left edge maps to the right of its own right edge.
        drag(canvas, topRight[0], topRight[1], topRight[0], topRight[1]);
        assertTrue(logo.map(0, 0)[0] > logo.map(size, 0)[0]);
        float[] centre = logo.map(size / 2f, size / 2f);
        float[] corner = logo.map(size, size);
        // The target is the bottom-right corner pushed as far again from the centre. For example,
        // with the centre at (100, 100) and the corner at (150, 150) the finger ends at (200,
        // 200). That doubles the distance from the centre and so doubles the width. The abs() is
        // needed because the flip reversed the edges.
        drag(canvas, corner[0], corner[1], 2 * corner[0] - centre[0], 2 * corner[1] - centre[1]);
        assertEquals(2 * size, Math.abs(logo.map(size, 0)[0] - logo.map(0, 0)[0]), 0.5);
        assertPanel(editor, R.id.logoOptions);
        // The delete control follows the logo's own (0, 0). After the flip, that corner is no
        // longer the top left on screen.
        float[] delete = logo.map(0, 0);
        drag(canvas, delete[0], delete[1], delete[0], delete[1]);
        assertNull(canvas.getCurrentSticker());
        assertPanel(editor, R.id.mainOptions);
    }

    @Test
    public void backAsksAndOnlyYesFinishes() {
        EditingActivity editor = editor();
        // The negative button only closes the confirm dialog. The positive button finishes the
        // editor.
        editor.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(editor.isFinishing());
    }
}

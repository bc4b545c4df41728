package com.brivirix.logoartlite;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.logoartlite.Activities.EditingActivity;
import com.squareup.picasso.PicassoProvider;
import com.xiaopo.flying.logoSticker.Sticker;
import com.xiaopo.flying.logoSticker.StickerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as the phone would (Picasso's provider, then the home screen) and drives it as a
 * user: each screen is built from the intent that the one before it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity home;

    @Before
    public void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // the screen that the last click on `from` started
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    protected EditingActivity editor() {
        home.findViewById(R.id.new_logo).performClick();
        EditingActivity editor = next(home, EditingActivity.class);
        settle();
        return editor;
    }

    // runs the posted work and a layout pass
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void clickItem(Activity activity, int recyclerView, int position) {
        ((RecyclerView) activity.findViewById(recyclerView)).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    protected static StickerView canvas(EditingActivity editor) {
        return editor.findViewById(R.id.sticker_view);
    }

    // the first logo of the picker, added to the canvas
    protected static Sticker addLogo(EditingActivity editor) {
        click(editor, R.id.logo_);
        clickItem(editor, R.id.recyclerView, 0);
        return canvas(editor).getCurrentSticker();
    }

    // a tap on the third colour of a swatch row
    protected static void swatch(Activity activity, int row) {
        ((LinearLayout) activity.findViewById(row)).getChildAt(2).performClick();
    }

    protected static Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    protected static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }
}

/*
 * Runs the editor's flows that leave the editor. Gallery results are fed back through the
 * Robolectric shadow. Saving is checked against a PNG that is re-read from external storage. The
 * saved image is then followed into the share screen and into the saved-works list on the home
 * screen. Permission is granted part way through each flow, so the refusal toasts are checked
 * first.
 */
package com.brivirix.logoartlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivirix.logoartlite.Activities.EditingActivity;
import com.brivirix.logoartlite.Activities.ShareActivity;
import com.brivirix.logoartlite.Save.SaveWork;
import com.xiaopo.flying.logoSticker.Sticker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FlowsTest extends AppTest {
    /**
     * Waits up to 100 rounds of 20 ms, about two seconds, running posted work after each sleep. If
     * no BitmapDrawable has arrived by then, the test fails in bitmap().
     */
    private static Bitmap shown(ImageView view) throws InterruptedException {
        // Picasso delivers after a batch delay
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            settle();
        }
        return bitmap(view.getDrawable());
    }

    /**
     * The gallery dialog offers two choices: the picked image becomes a logo sticker (l_logo) or
     * the background (l_bg).
     */
    private static void fromGallery(EditingActivity editor, int choice) {
        click(editor, R.id.gallary_);
        ShadowAlertDialog.getLatestDialog().findViewById(choice).performClick();
    }

    @Test
    public void galleryImagesBecomeLogosOrTheBackground() throws Exception {
        EditingActivity editor = editor();
        fromGallery(editor, R.id.l_logo);
        assertEquals("Can't load without permission", ShadowToast.getTextOfLatestToast());

        grantStorage();
        // A 40 by 40 plain green PNG in the cache, returned as a file Uri. Pixel (20, 20) is its
        // centre.
        File picture = new File(editor.getCacheDir(), "picked.png");
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().setData(Uri.fromFile(picture));
        // Both choices must start an ACTION_GET_CONTENT picker, and the same result is fed back to
        // each.
        for (int choice : new int[]{R.id.l_logo, R.id.l_bg}) {
            fromGallery(editor, choice);
            Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, picked);
        }
        assertEquals(Color.GREEN, bitmap(canvas(editor).getCurrentSticker().getDrawable()).getPixel(20, 20));
        ImageView background = editor.findViewById(R.id.grid);
        assertEquals(Color.GREEN, bitmap(background.getDrawable()).getPixel(20, 20));

        fromGallery(editor, R.id.l_logo);
        // A result with no intent data gives the failure toast.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("Failed to open picture!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundSwatchesAndGridSetTheBackground() throws Exception {
        EditingActivity editor = editor();
        click(editor, R.id.background_);
        ImageView background = editor.findViewById(R.id.grid);
        swatch(editor, R.id.bg_color);
        // A background swatch fills the grid ImageView with a bitmap of the third colour. Pixel
        // (50, 50) is read from it.
        assertEquals(editor.getResources().getIntArray(R.array.androidcolors)[2],
                bitmap(background.getDrawable()).getPixel(50, 50));
        clickItem(editor, R.id.bgRecyclerView, 1);
        // Grid item 1 must show the pixels of the second file in backgrounds/, decoded here
        // straight from the assets.
        try (InputStream asset = editor.getAssets().open("backgrounds/" + MainActivity.bg_list.get(1).getImage())) {
            assertEquals(BitmapFactory.decodeStream(asset).getPixel(0, 0),
                    bitmap(background.getDrawable()).getPixel(0, 0));
        }
    }

    @Test
    public void savedLogosAreSharedAndListed() throws Exception {
        EditingActivity editor = editor();
        click(editor, R.id.save_);
        assertEquals("Can't save without permission", ShadowToast.getTextOfLatestToast());

        grantStorage();
        click(editor, R.id.background_);
        swatch(editor, R.id.bg_color);
        Sticker logo = addLogo(editor);
        float[] centre = logo.map(logo.getWidth() / 2f, logo.getHeight() / 2f);
        click(editor, R.id.save_);

        File[] saved = new File(Environment.getExternalStorageDirectory(), Constants.f_name).listFiles();
        // The refused first save must have written nothing, so exactly one file is expected.
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getAbsolutePath());
        // Pixel (2, 2) is background colour, and the logo's centre on the canvas holds the logo
        // drawable's centre pixel. Together they show the PNG holds both layers in canvas
        // coordinates.
        assertEquals(editor.getResources().getIntArray(R.array.androidcolors)[2], png.getPixel(2, 2));
        Bitmap logoPixels = bitmap(logo.getDrawable());
        assertEquals(logoPixels.getPixel(logoPixels.getWidth() / 2, logoPixels.getHeight() / 2), png.getPixel((int) centre[0], (int) centre[1]));
        ShareActivity share = next(editor, ShareActivity.class);
        // A save opens the share screen with an image identical to the saved file.
        assertTrue(png.sameAs(bitmap(((ImageView) share.findViewById(R.id.img)).getDrawable())));

        click(home, R.id.my_work);
        SaveWork works = next(home, SaveWork.class);
        LinearLayout list = works.findViewById(R.id.layout);
        assertEquals(1, list.getChildCount());
        // The saved-works screen lists the file as one row, loaded through Picasso, and tapping
        // that row opens the same image for sharing.
        assertTrue(png.sameAs(shown((ImageView) list.getChildAt(0))));
        list.getChildAt(0).performClick();
        share = next(works, ShareActivity.class);
        assertTrue(png.sameAs(bitmap(((ImageView) share.findViewById(R.id.img)).getDrawable())));

        click(share, R.id.share);
        // Share wraps an ACTION_SEND intent in a chooser. Rate us opens the store page for this
        // package, and more starts an ACTION_VIEW intent.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(share, R.id.rateus);
        assertEquals("https://play.google.com/store/apps/details?id=" + share.getPackageName(),
                shadowOf(share).getNextStartedActivity().getDataString());
        click(share, R.id.more);
        assertEquals(Intent.ACTION_VIEW, shadowOf(share).getNextStartedActivity().getAction());
    }
}

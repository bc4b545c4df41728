/*
 * Checks the home screen. Its asset lists must match the asset folders, the storage permission
 * must be requested, and each button must start the expected activity. A second test follows a
 * logo from the collection grid into the editor, passed as a path extra. It then checks that the
 * same grid adapter over another folder builds that folder's path instead.
 */
package com.brivirix.logoartlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.logoartlite.Activities.EditingActivity;
import com.brivirix.logoartlite.Activities.LogoCollection;
import com.brivirix.logoartlite.Adapter.GridViewItemsHolder;
import com.brivirix.logoartlite.RecyclerViewClass.ImageAdapterWithRecyclerView;
import com.brivirix.logoartlite.Save.SaveWork;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.StickerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTest {
    /**
     * Only the file names are compared, in list order.
     */
    private static List<String> names(List<GridViewItemsHolder> items) {
        List<String> names = new ArrayList<>();
        for (GridViewItemsHolder item : items) {
            names.add(item.getImage());
        }
        return names;
    }

    @Test
    public void homeFillsTheListsOnceAndOpensEachScreen() throws Exception {
        // A second home screen is built on top of the one from start(). The lists must still equal
        // the folder listings exactly, with no entry doubled by the repeated fill.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Arrays.asList(home.getAssets().list("logos")), names(MainActivity.list));
        assertEquals(Arrays.asList(home.getAssets().list("shapes")), names(MainActivity.shapes_list));
        assertEquals(Arrays.asList(home.getAssets().list("backgrounds")), names(MainActivity.bg_list));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        int[] buttons = {R.id.logos, R.id.new_logo, R.id.my_work};
        Class<?>[] screens = {LogoCollection.class, EditingActivity.class, SaveWork.class};
        // Each button's started intent must name the matching activity class, in the order the
        // arrays pair them.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aLogoOfTheCollectionOpensTheEditorWithIt() {
        click(home, R.id.logos);
        LogoCollection collection = next(home, LogoCollection.class);
        settle();
        clickItem(collection, R.id.recyclerView, 1);
        EditingActivity editor = next(collection, EditingActivity.class);
        // The editor receives the asset path as folder, slash and file name. It opens with that
        // logo as a DrawableSticker and the logo options shown.
        assertEquals("logos/" + MainActivity.list.get(1).getImage(), editor.getIntent().getStringExtra("path"));
        settle();
        assertTrue(((StickerView) editor.findViewById(R.id.sticker_view)).getCurrentSticker() instanceof DrawableSticker);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.logoOptions).getVisibility());

        // the same grid over another folder opens that folder's image
        ((RecyclerView) collection.findViewById(R.id.recyclerView)).setAdapter(
                new ImageAdapterWithRecyclerView(collection, MainActivity.shapes_list, "shapes"));
        settle();
        clickItem(collection, R.id.recyclerView, 0);
        assertEquals("shapes/" + MainActivity.shapes_list.get(0).getImage(),
                shadowOf(collection).getNextStartedActivity().getStringExtra("path"));
    }
}

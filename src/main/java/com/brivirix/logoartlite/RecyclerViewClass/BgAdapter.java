/*
 * Tapping a background tile reads that image from the app's assets and shows it on the editor's
 * background ImageView. It reuses LogoAdapter2's list, context and folder, and swaps in its own
 * holder. That holder's click replaces the parent's click and never calls it.
 */
package com.brivirix.logoartlite.RecyclerViewClass;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivirix.logoartlite.Adapter.GridViewItemsHolder;
import com.brivirix.logoartlite.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The background grid: the same grid as LogoAdapter2, but a tap puts the chosen asset image on
 * the background ImageView instead of adding a sticker.
 */
public class BgAdapter extends LogoAdapter2 {
    private ImageView bg;

    /**
     * The parent's fourth argument is passed as null. The click below does not use it.
     */
    public BgAdapter(Context context, List<GridViewItemsHolder> listItems, String folder, ImageView bg) {
        super(context, listItems, folder, null);
        this.bg = bg;
    }

    @Override
    public LogoAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built on the same lst2 row layout as the parent, so the binding in LogoAdapter2 fills it
        // unchanged.
        return new BgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lst2, parent, false));
    }

    public class BgHolder extends LogoAdapter2.ViewHolder {
        public BgHolder(View view) {
            super(view);
        }

        @Override
        public void onClick(View view) {
            GridViewItemsHolder ithem = listItems.get(getPosition());
            // The asset path is the adapter's folder, a slash and the item's file name. The stream
            // closes on both paths. On an IOException the trace is printed and the background
            // stays as it was.
            try (InputStream stream = context.getAssets().open(folder + "/" + ithem.getImage())) {
                bg.setImageDrawable(Drawable.createFromStream(stream, null));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

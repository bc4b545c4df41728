/*
 * Shows a grid of images from one assets folder and, on a tap, adds the chosen image as a sticker
 * to the StickerView passed in by the caller. Thumbnails load through Picasso's asset URL, but a
 * click reads the same asset through AssetManager into a Drawable. Both use the same folder + "/"
 * + image path. Every holder shares the adapter's list, context, folder and stickerView.
 */
package com.brivirix.logoartlite.RecyclerViewClass;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.logoartlite.Adapter.GridViewItemsHolder;
import com.brivirix.logoartlite.R;
import com.squareup.picasso.Picasso;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.StickerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class LogoAdapter2 extends RecyclerView.Adapter<LogoAdapter2.ViewHolder> {
    List<GridViewItemsHolder> listItems;
    Context context;
    String folder;
    private StickerView stickerView;

    public LogoAdapter2(Context context, List<GridViewItemsHolder> listItems, String folder, StickerView stickerView) {
        this.context = context;
        this.listItems = listItems;
        this.folder = folder;
        this.stickerView = stickerView;
    }

    @Override
    public LogoAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lst2, parent, false);

        LogoAdapter2.ViewHolder viewHolder = new LogoAdapter2.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LogoAdapter2.ViewHolder holder, int position) {
        // The image name is looked up by position here and again in onClick, so both reach the
        // same asset file while the list is unchanged.
        final GridViewItemsHolder listItem = listItems.get(position);

        //loading the image
        Picasso.get().load("file:///android_asset/" + folder + "/"+listItem.getImage()).placeholder(R.drawable.load).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);

            imageView = view.findViewById(R.id.btn);


        }

        @Override
        public void onClick(View view) {
            int position = getPosition();
            GridViewItemsHolder ithem = listItems.get(position);
            Drawable drawable = null;
            try {
                AssetManager assets = context.getAssets();
                InputStream stream = assets.open(folder+"/"+ithem.getImage());
                drawable = Drawable.createFromStream(stream, null);
                // The stream is closed once the Drawable has been built, before the sticker is
                // added. The argument 1 to addSticker is passed to StickerView unchanged.
                stream.close();
                stickerView.addSticker(new DrawableSticker(drawable), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }




        }
    }

}

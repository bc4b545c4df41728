/*
 * Shows a grid of images from one assets folder and opens the editor for the tapped image.
 * onCreateViewHolder builds each row from the lst2 layout, and onBindViewHolder has Picasso load
 * the asset named by the item at that position. Each ViewHolder handles clicks on its whole row,
 * looks the item up again by the holder's current position and passes its folder-relative path to
 * EditingActivity. The list, context and folder are set once in the constructor and shared by
 * every holder.
 */
package com.brivirix.logoartlite.RecyclerViewClass;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.logoartlite.Activities.EditingActivity;
import com.brivirix.logoartlite.Adapter.GridViewItemsHolder;
import com.brivirix.logoartlite.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageAdapterWithRecyclerView extends RecyclerView.Adapter<ImageAdapterWithRecyclerView.ViewHolder> {
    private List<GridViewItemsHolder> listItems;
    private Context context;
    private String folder;

    public ImageAdapterWithRecyclerView(Context context, List<GridViewItemsHolder> listItems, String folder) {
        this.context = context;
        this.listItems = listItems;
        this.folder = folder;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself, while passing the
        // parent still lets the row's layout params take effect.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lst2, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GridViewItemsHolder listItem = listItems.get(position);

        //loading the image
        Picasso.get().load("file:///android_asset/" + folder + "/" + listItem.getImage()).placeholder(R.drawable.load).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is set on the whole row, so a tap anywhere in it, not just on the
            // image, opens the editor.
            itemView.setOnClickListener(this);

            imageView = itemView.findViewById(R.id.btn);


        }

        @Override
        public void onClick(View view) {
            int position = getPosition();
            GridViewItemsHolder ithem = listItems.get(position);

            Intent intent = new Intent(context, EditingActivity.class);
            // EditingActivity receives an asset path under the adapter's folder, e.g. "logos/a.png".
            intent.putExtra("path", folder + "/" + ithem.getImage());
            context.startActivity(intent);


        }
    }


}

/*
 * Fills background pickers for the editor: a three-column grid of background images and a row of
 * colour swatches. Both write into the given background ImageView. The context is used to build
 * views and read resources.
 */
package com.brivirix.logoartlite.Methods;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivirix.logoartlite.MainActivity;
import com.brivirix.logoartlite.R;
import com.brivirix.logoartlite.RecyclerViewClass.BgAdapter;

///------For Background Methods
public class BackgroundMathods {
    private Context context;
    private Activity activity;
    public static AlertDialog dialog;
    public BackgroundMathods(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

    }
    public void loadbgs(String path, RecyclerView recyclerView, ImageView bg){

        // The adapter reads the shared static MainActivity.bg_list, so that list must be filled
        // before this runs. The path and bg are passed on to the adapter.
        BgAdapter logobgholderadapter=new BgAdapter(context,MainActivity.bg_list,path,bg);
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.setAdapter(logobgholderadapter);
    }
    public void setCcolor(LinearLayout linearLayout, final ImageView bg) {
        // One 100 by 100 pixel swatch is appended for each colour in the androidcolors array. The
        // row is not cleared first, so each call adds another full set.
        int[] rainbow = context.getResources().getIntArray(R.array.androidcolors);
        for (int i = 0; i < rainbow.length; i++) {
            final ImageView finalImageView1 = new ImageView(context);
            finalImageView1.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
            finalImageView1.setBackgroundColor(rainbow[i]);
            finalImageView1.setPadding(0, 0, 10, 0);
            linearLayout.addView(finalImageView1);
            finalImageView1.setDrawingCacheEnabled(true);
            finalImageView1.buildDrawingCache();
            finalImageView1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The swatch's drawing cache, a solid block of its colour, becomes the
                    // background image, so a colour is set as a bitmap rather than as a colour
                    // value.
                    Bitmap screenshot = Bitmap.createBitmap(finalImageView1.getDrawingCache());
                    bg.setImageBitmap(screenshot);
                }
            });
        }
    }

}

/*
 * Lists every file in the app's save folder on external storage as a tappable image, under a
 * banner ad. onCreate creates the folder if it is missing, stores its listing in files and calls
 * logos(), which adds one ImageView per file. Tapping an image stores that File in the static
 * field f and then starts ShareActivity with the extra "s". Because f is set first, it already
 * holds the tapped file when the share screen starts.
 */
package com.brivirix.logoartlite.Save;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brivirix.logoartlite.Activities.ShareActivity;
import com.brivirix.logoartlite.Constants;
import com.brivirix.logoartlite.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class SaveWork extends AppCompatActivity {
    LinearLayout layout;
    File []files;
    public static File f;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_work);
        layout=findViewById(R.id.layout);
        loadBanner();
        // The folder is Constants.f_name directly under the external storage root. mkdir creates
        // only that last level.
        String path =
                Environment.getExternalStorageDirectory().getAbsolutePath()
                        + File.separator + Constants.f_name;
        File f=new File(path);
        if (!f.exists())
            f.mkdir();

         files=f.listFiles();
        logos();
    }

    void logos()
    {
        // listFiles() returns null when the folder can't be read
        if (files == null)
            return;
        for(int i=0;i<files.length;i++)
        {
            ImageView imageView=new ImageView(SaveWork.this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            Picasso.get().load(files[i]).into(imageView);
            layout.addView(imageView);
            // i is copied to a final local so that each anonymous listener keeps the index of its
            // own file.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   f=files[finalI];
                    Intent intent=new Intent(SaveWork.this, ShareActivity.class);
                    intent.putExtra("s","s");
                    startActivity(intent);
                }
            });
        }
    }
    public void loadBanner()
    {
        AdView adView;
        adView = findViewById(R.id.adView1);

        AdRequest adRequest1 = new AdRequest.Builder().build();

        adView.loadAd(adRequest1);
    }
}

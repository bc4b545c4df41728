/*
 * Shows the saved artwork and lets the user share it, rate the app or open a store listing, with
 * ads placed around these actions. onCreate loads a banner and an interstitial, reads which screen
 * launched it, then decodes that screen's image file into the preview. The share and store buttons
 * send their intents through inter. If an interstitial is ready, inter shows it and starts the
 * intent when it closes; otherwise it starts the intent at once. The listener set in loadad
 * requests a new ad after each close or failed load.
 */
package com.brivirix.logoartlite.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brivirix.logoartlite.R;
import com.brivirix.logoartlite.Save.SaveWork;

import java.io.File;

public class ShareActivity extends AppCompatActivity {
    InterstitialAd mInterstitialAd;
    ImageView imageView;
    Button share,rate,more;
    File file;
    String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        loadBanner();
        loadad();
        // getEx must run before init, because init reads source to choose the image file.
        getEx();
        init();

    }

    void getEx()
    {
        // The launching intent must carry the extra "s". Its value, "e" or "s", names the screen
        // that wrote the image.
        source=(getIntent().getExtras().getString("s"));
    }

    private void init() {
        share=findViewById(R.id.share);
        rate=findViewById(R.id.rateus);
        more=findViewById(R.id.more);
        imageView = findViewById(R.id.img);
        Bitmap bitmap = null;
        // Value "e" reads the file held statically by EditingActivity and "s" the one held by
        // SaveWork. Any other value leaves bitmap null and the preview empty.
        if(source.equals("e"))
        {
            bitmap= BitmapFactory.decodeFile(EditingActivity.file.getAbsolutePath());
        }
        else if(source.equals("s"))
        {
            bitmap= BitmapFactory.decodeFile(SaveWork.f.getAbsolutePath());
        }
        imageView.setImageBitmap(bitmap);
        // The click listener needs an effectively final copy of the decoded bitmap.
        final Bitmap finalBitmap = bitmap;
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fades the pressed button from full to 60% opacity as click feedback; each button
                // does the same.
                AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.6F);
                v.startAnimation(buttonClick);
                shareimg(finalBitmap);
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.6F);
                v.startAnimation(buttonClick);
                rateUs();
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.6F);
                v.startAnimation(buttonClick);
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Apps");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Goes through inter, so a loaded interstitial shows before the store opens.
                inter(intent);
            }
        });
    }

    public void rateUs() {
        // Builds the store link from this app's own package name and opens it directly, with no
        // ad.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    //Share IMG
    public void shareimg(Bitmap imag) {
        Toast.makeText(this, "Loading...", Toast.LENGTH_SHORT).show();
        // insertImage adds the bitmap to the device's image store and returns its content URI as a
        // string, or null when the insert fails. Each share adds a new entry.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), imag, "title", null);
        Uri uri = path != null ? Uri.parse(path) : null;
        Intent shareintent= new Intent(Intent.ACTION_SEND);
        shareintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        shareintent.setType("image/*");
        if (uri != null) {
            shareintent.putExtra(Intent.EXTRA_STREAM, uri);
            // The chooser, not the bare send intent, goes to inter, so the user picks the target
            // app after any ad has closed.
            inter(Intent.createChooser(shareintent, "Share"));
        } else {
            Toast.makeText(this, "! NOT ANY WALLPAPER SELECTED.", Toast.LENGTH_SHORT).show();
        }
    }

//Ads Method
    void loadad() {
        mInterstitialAd= new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inters));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloading on close and on failure keeps an ad requested for the next button
                // press.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    void inter(final Intent intent)
    {
        // When no ad is ready the intent starts immediately, so the user does not wait for an ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            // This replaces the reloading listener set in loadad until the ad closes; loadad then
            // sets it again and loads the next ad.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    startActivity(intent);
                    loadad();
                }
            });
        } else {
            startActivity(intent);
        }
    }
    public void loadBanner()
    {
        AdView av=findViewById(R.id.adView1);
        AdRequest adRequest=new AdRequest.Builder().build();
        av.loadAd(adRequest);
    }
}

/*
 * Shows the logos in MainActivity.list as a three-column grid, using ImageAdapterWithRecyclerView
 * with the "logos" folder name, and loads a banner ad when the screen is created.
 */
package com.brivirix.logoartlite.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brivirix.logoartlite.MainActivity;
import com.brivirix.logoartlite.R;
import com.brivirix.logoartlite.RecyclerViewClass.ImageAdapterWithRecyclerView;

public class LogoCollection extends AppCompatActivity {
    ImageAdapterWithRecyclerView adapterWithRecyclerView;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_logo_collection);
        loadBanner();
        this.recyclerView = findViewById(R.id.recyclerView);
        this.adapterWithRecyclerView = new ImageAdapterWithRecyclerView(this, MainActivity.list, "logos");
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        this.recyclerView.setAdapter(this.adapterWithRecyclerView);
    }

    /**
     * Requests a banner ad for the adView1 view using a default request.
     */
    public void loadBanner() {
        ((AdView) findViewById(R.id.adView1)).loadAd(new AdRequest.Builder().build());
    }
}

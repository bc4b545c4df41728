package com.brivirix.logoartlite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brivirix.logoartlite.Activities.EditingActivity;
import com.brivirix.logoartlite.Activities.LogoCollection;
import com.brivirix.logoartlite.Adapter.GridViewItemsHolder;
import com.brivirix.logoartlite.Save.SaveWork;
import com.brivirix.logoartlite.Utility.Permission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen. Asks for storage permission, fills the picker lists from the asset folders and
 * opens the logo collection, an empty editor and the saved works.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * File names in the asset folders logos/, shapes/ and backgrounds/; the adapters prefix the
     * folder.
     */
    public static List<GridViewItemsHolder> list = new ArrayList<>();
    public static List<GridViewItemsHolder> shapes_list = new ArrayList<>();
    public static List<GridViewItemsHolder> bg_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new Permission(this).requestIfMissing();
        fill(list, "logos");
        fill(shapes_list, "shapes");
        fill(bg_list, "backgrounds");
        open(R.id.logos, LogoCollection.class);
        open(R.id.new_logo, EditingActivity.class);
        open(R.id.my_work, SaveWork.class);
    }

    // Cleared first, so making the screen again does not double the lists.
    private void fill(List<GridViewItemsHolder> items, String folder) {
        items.clear();
        try {
            for (String name : getAssets().list(folder)) {
                items.add(new GridViewItemsHolder(name));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void open(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}

package com.brivirix.logoartlite;

import android.widget.Button;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host here, Robolectric, doing the phone's part (Picasso's provider), and
 * prints what the home screen shows. Not one of the tests: run it with mvn test -Dtest=Phone
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    @Test
    public void start() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : new int[]{R.id.logos, R.id.new_logo, R.id.my_work}) {
            System.out.println("button: " + ((Button) home.findViewById(id)).getText());
        }
        System.out.println(MainActivity.list.size() + " logos, " + MainActivity.shapes_list.size()
                + " shapes, " + MainActivity.bg_list.size() + " backgrounds");
    }
}

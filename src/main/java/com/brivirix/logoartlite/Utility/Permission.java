/*
 * Checks for and requests the WRITE_EXTERNAL_STORAGE runtime permission for the given Activity.
 * requestIfMissing asks only when the SDK is at least LOLLIPOP and checkPermission reports the
 * permission as not granted. The user's answer comes back to that Activity's
 * onRequestPermissionsResult with request code 1.
 */
package com.brivirix.logoartlite.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Permission {
    private static final int PERMISSION_REQUEST_CODE = 1;
    Activity context;

    public Permission(Activity context) {
        this.context = context;
    }

    public void requestIfMissing() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            if (!checkPermission()) {
                requestPermission();


            }


        }

    }

    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED;

    }

    public void requestPermission() {
        // The same request with code 1 is sent whether or not a rationale should be shown.
        if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

        } else {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);


        }

    }
}

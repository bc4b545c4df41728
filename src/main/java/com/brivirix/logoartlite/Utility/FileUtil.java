package com.brivirix.logoartlite.Utility;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Files for saved logos and for images picked from the gallery.
 */
public class FileUtil {
    /**
     * A new, not yet used .png file in the external storage folder of that name, made when
     * missing; null when it can't be made.
     */
    public static File getNewFile(Context context, String folderName) {
        File folder = new File(Environment.getExternalStorageDirectory(), folderName);
        folder.mkdirs();
        try {
            return File.createTempFile("logo_", ".png", folder);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies what the picker returned into a file in the app's cache.
     */
    public static File from(Context context, Uri uri) throws IOException {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("picked_", ".png", context.getCacheDir());
            Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        }
    }
}

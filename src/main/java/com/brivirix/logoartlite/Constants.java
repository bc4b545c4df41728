package com.brivirix.logoartlite;

/**
 * Values shared by the editor and the saved-works screen.
 */
public class Constants {
    /**
     * Folder under external storage that saved logos are written to and listed from.
     */
    public static final String f_name = "SavedLogos";
}

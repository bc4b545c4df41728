/*
 * Holds one grid item's image string, which can be read and replaced later.
 */
package com.brivirix.logoartlite.Adapter;

public class GridViewItemsHolder {
    String Image;
    public GridViewItemsHolder(String image) {
        Image = image;
    }
    public String getImage() {
        return Image;
    }
    public void setImage(String image) {
        Image = image;
    }
}

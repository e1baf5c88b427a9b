/*
 * Wraps a single int image value, stored and returned unchanged.
 */
package com.galtalia.pspohtoart.bean;

public class Data_Model {
    int Image;

    public Data_Model(int image) {
        Image = image;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }
}

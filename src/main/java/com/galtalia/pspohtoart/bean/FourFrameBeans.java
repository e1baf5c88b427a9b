/*
 * Groups a directory name, background, preview, default background and flaf string with a list of
 * MaskBeen entries, each holding MN, X, Y, W and H strings. The constructor and accessors only
 * store and return these values.
 */
package com.galtalia.pspohtoart.bean;

import java.util.ArrayList;

public class FourFrameBeans {
    String DirName, background, Preview ,flaf;
    /**
     * This list is public, and getArrayList returns this same object rather than a copy, so
     * changes made through either are seen by every holder.
     */
    public ArrayList<MaskBeen> arrayList;
    String DefaultBack;

    /**
     * The argument order differs from the field order: defaultBack comes before flaf, and both
     * come after preview.
     */
    public FourFrameBeans(String dirName, String background, String preview, String defaultBack, String flaf, ArrayList<MaskBeen> arrayList) {
        DirName = dirName;
        this.background = background;
        Preview = preview;
        DefaultBack = defaultBack;
        this.flaf = flaf;
        this.arrayList = arrayList;
    }

    public String getFlaf() {
        return flaf;
    }

    public void setFlaf(String flaf) {
        this.flaf = flaf;
    }

    public String getDefaultBack() {
        return DefaultBack;
    }

    public void setDefaultBack(String defaultBack) {
        DefaultBack = defaultBack;
    }

    public String getDirName() {
        return DirName;
    }

    public void setDirName(String dirName) {
        DirName = dirName;
    }

    public ArrayList<MaskBeen> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<MaskBeen> arrayList) {
        this.arrayList = arrayList;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getPreview() {
        return Preview;
    }

    public void setPreview(String preview) {
        Preview = preview;
    }

}

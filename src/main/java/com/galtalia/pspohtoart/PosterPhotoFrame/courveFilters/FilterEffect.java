/*
 * Holds one filter choice as four values fixed at construction: a title, a GPUImageFilterTools
 * filter type, a degree and a raw resource id. The values are read back through getters, and with
 * no setters an instance never changes after it is built.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame.courveFilters;

import com.galtalia.pspohtoart.GPUImageFilterTools;

public class FilterEffect {
    private GPUImageFilterTools.FilterType type;
    private int degree;
    private String title;
    private int FilterfileRaw;

    public FilterEffect(String title, GPUImageFilterTools.FilterType type, int degree, int fileRaw) {
        this.type = type;
        this.degree = degree;
        this.title = title;
        this.FilterfileRaw = fileRaw;
    }

    public int getFilterfileRaw() {
        return FilterfileRaw;
    }

    public GPUImageFilterTools.FilterType getType() {
        return this.type;
    }

    public String getTitle() {
        return this.title;
    }

    public int getDegree() {
        return this.degree;
    }
}

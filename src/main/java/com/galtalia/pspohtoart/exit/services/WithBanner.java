package com.galtalia.pspohtoart.exit.services;

/**
 * One page of the promotion banner pager: its banner name (appended to Common.PreviewURL) and
 * package.
 */
public class WithBanner {
    /**
     * Filled from the PromoBanner and PackageName keys of the WithBanner array.
     */
    String PromoBanner, PackageName;

    public WithBanner(String promoBanner, String packageName) {
        PromoBanner = promoBanner;
        PackageName = packageName;
    }

    public String getPromoBanner() {
        return PromoBanner;
    }

    public String getPackageName() {
        return PackageName;
    }
}

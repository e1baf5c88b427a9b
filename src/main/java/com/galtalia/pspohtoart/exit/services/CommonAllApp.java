package com.galtalia.pspohtoart.exit.services;

/**
 * One app of the promotion strip: its icon name (appended to Common.PreviewURL) and package.
 */
public class CommonAllApp {
    /**
     * Filled from the Icon and PackageName keys of the CommonAllApp array.
     */
    String Icon, PackageName;

    public CommonAllApp(String icon, String packageName) {
        Icon = icon;
        PackageName = packageName;
    }

    public String getIcon() {
        return Icon;
    }

    public String getPackageName() {
        return PackageName;
    }
}

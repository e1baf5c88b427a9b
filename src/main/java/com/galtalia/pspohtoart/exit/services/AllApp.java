package com.galtalia.pspohtoart.exit.services;

/**
 * One app of the promotion list: its icon name (appended to Common.PreviewURL), name, short
 * description and package.
 */
public class AllApp {
    /**
     * The JSON keys SettingService reads are separate strings, so renaming a field doesn't change
     * parsing.
     */
    String Icon, AppName, ShortDiscription, PackageName;

    public AllApp(String icon, String appName, String shortDiscription, String packageName) {
        Icon = icon;
        AppName = appName;
        ShortDiscription = shortDiscription;
        PackageName = packageName;
    }

    public String getIcon() {
        return Icon;
    }

    public String getAppName() {
        return AppName;
    }

    public String getShortDiscription() {
        return ShortDiscription;
    }

    public String getPackageName() {
        return PackageName;
    }
}

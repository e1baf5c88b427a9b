package com.galtalia.pspohtoart.Utils;

/**
 * Ad identifiers that AddOptimization requests with. These are placeholders that name no real
 * account; a release build puts its own here.
 */
public class CommonUtilities {
    /**
     * Static final String literals are inlined where they are used, so the users must be rebuilt
     * after a change.
     */
    public static final String BG_Intertitial_KEY = "PLACEMENT_ID_PLACEHOLDER";
    public static final String AM_INTERTITIAL = "AD_UNIT_ID_PLACEHOLDER";
    public static final String TestDeviceID = "TEST_DEVICE_ID_PLACEHOLDER";
}

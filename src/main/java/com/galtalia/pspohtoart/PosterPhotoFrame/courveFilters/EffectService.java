/*
 * Supplies the fixed catalogue of curve filters through one shared EffectService. Callers get the
 * instance from getInst, then call getLocalFilters. That call builds a new list of FilterEffect
 * entries each time, pairing a title with a GPUImageFilterTools filter type, a degree of 0 and a
 * raw resource id. The service holds no state besides the singleton reference, so the list can be
 * requested as often as needed.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame.courveFilters;

import com.galtalia.pspohtoart.GPUImageFilterTools;
import com.galtalia.pspohtoart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless apart from the singleton reference; all filter data is written out inside
 * getLocalFilters.
 */
public class EffectService {

    /**
     * Created lazily by getInst on first use and kept for the life of the process.
     */
    private static EffectService mInstance;

    /**
     * The outer null test skips the lock once the instance exists. The inner test, made while
     * holding the class lock, stops two threads that both saw null from each building an instance.
     */
    public static EffectService getInst() {
        if (mInstance == null) {
            synchronized (EffectService.class) {
                if (mInstance == null) {
                    mInstance = new EffectService();
                }
            }
        }
        return mInstance;
    }

    /**
     * Private so that getInst is the only way to obtain an instance.
     */
    private EffectService() {
    }

    /**
     * Returns a new ArrayList of 46 entries on every call, so callers may add, remove or reorder
     * items without affecting later calls. Order follows the add calls below, so a list position
     * maps straight to an entry: position 0 is the NORMAL entry and position 1 the afterglow one.
     */
    public List<FilterEffect> getLocalFilters() {
        // Entries are best identified by their place in this list or by their type; the title
        // strings are plain labels handed to getTitle.
        List<FilterEffect> mEffects = new ArrayList<>();
        // Every entry passes 0 as degree. The first uses FilterType.NORMAL, and each later entry
        // pairs an ACV_ type with the raw resource of the same name, e.g. ACV_afterglow with
        // R.raw.afterglow.
        mEffects.add(new FilterEffect("1", GPUImageFilterTools.FilterType.NORMAL, 0, R.raw.afterglow));
        mEffects.add(new FilterEffect("2", GPUImageFilterTools.FilterType.ACV_afterglow, 0, R.raw.afterglow));
        mEffects.add(new FilterEffect("3", GPUImageFilterTools.FilterType.ACV_alice_in_wonderland, 0, R.raw.alice_in_wonderland));
        mEffects.add(new FilterEffect("4", GPUImageFilterTools.FilterType.ACV_ambers, 0, R.raw.ambers));
        mEffects.add(new FilterEffect("5", GPUImageFilterTools.FilterType.ACV_august_march, 0, R.raw.august_march));
        mEffects.add(new FilterEffect("6", GPUImageFilterTools.FilterType.ACV_aurora, 0, R.raw.aurora));
        mEffects.add(new FilterEffect("7", GPUImageFilterTools.FilterType.ACV_blood_orange, 0, R.raw.blood_orange));
        mEffects.add(new FilterEffect("8", GPUImageFilterTools.FilterType.ACV_blue_poppies, 0, R.raw.blue_poppies));
        mEffects.add(new FilterEffect("9", GPUImageFilterTools.FilterType.ACV_carousel, 0, R.raw.carousel));
        mEffects.add(new FilterEffect("10", GPUImageFilterTools.FilterType.ACV_cold_desert, 0, R.raw.cold_desert));
        mEffects.add(new FilterEffect("11", GPUImageFilterTools.FilterType.ACV_cold_heart, 0, R.raw.cold_heart));
        mEffects.add(new FilterEffect("12", GPUImageFilterTools.FilterType.ACV_digital_film, 0, R.raw.digital_film));
        mEffects.add(new FilterEffect("13", GPUImageFilterTools.FilterType.ACV_documentary, 0, R.raw.documentary));
        mEffects.add(new FilterEffect("14", GPUImageFilterTools.FilterType.ACV_electric, 0, R.raw.electric));
        mEffects.add(new FilterEffect("15", GPUImageFilterTools.FilterType.ACV_ghosts_in_your_head, 0, R.raw.ghosts_in_your_head));
        mEffects.add(new FilterEffect("16", GPUImageFilterTools.FilterType.ACV_good_luck_charm, 0, R.raw.good_luck_charm));
        mEffects.add(new FilterEffect("17", GPUImageFilterTools.FilterType.ACV_green_envy, 0, R.raw.green_envy));
        mEffects.add(new FilterEffect("18", GPUImageFilterTools.FilterType.ACV_humming_bees, 0, R.raw.humming_bees));
        mEffects.add(new FilterEffect("19", GPUImageFilterTools.FilterType.ACV_hummingbirds, 0, R.raw.hummingbirds));
        mEffects.add(new FilterEffect("20", GPUImageFilterTools.FilterType.ACV_kiss_kiss, 0, R.raw.kiss_kiss));
        mEffects.add(new FilterEffect("21", GPUImageFilterTools.FilterType.ACV_left_hand_blues, 0, R.raw.left_hand_blues));
        mEffects.add(new FilterEffect("22", GPUImageFilterTools.FilterType.ACV_light_parades, 0, R.raw.light_parades));
        mEffects.add(new FilterEffect("23", GPUImageFilterTools.FilterType.ACV_lullabye, 0, R.raw.lullabye));
        mEffects.add(new FilterEffect("24", GPUImageFilterTools.FilterType.ACV_midnight_hour, 0, R.raw.midnight_hour));
        mEffects.add(new FilterEffect("25", GPUImageFilterTools.FilterType.ACV_moth_wings, 0, R.raw.moth_wings));
        mEffects.add(new FilterEffect("26", GPUImageFilterTools.FilterType.ACV_old_postcards, 0, R.raw.old_postcards));
        mEffects.add(new FilterEffect("27", GPUImageFilterTools.FilterType.ACV_old_postcards_ii, 0, R.raw.old_postcards_ii));
        mEffects.add(new FilterEffect("28", GPUImageFilterTools.FilterType.ACV_peacock_feathers, 0, R.raw.peacock_feathers));
        mEffects.add(new FilterEffect("29", GPUImageFilterTools.FilterType.ACV_pistol, 0, R.raw.pistol));
        mEffects.add(new FilterEffect("30", GPUImageFilterTools.FilterType.ACV_ragdoll, 0, R.raw.ragdoll));
        mEffects.add(new FilterEffect("31", GPUImageFilterTools.FilterType.ACV_rivers_and_rain, 0, R.raw.rivers_and_rain));
        mEffects.add(new FilterEffect("32", GPUImageFilterTools.FilterType.ACV_rose_thorns_one, 0, R.raw.rose_thorns_one));
        mEffects.add(new FilterEffect("33", GPUImageFilterTools.FilterType.ACV_rose_thorns_two, 0, R.raw.rose_thorns_two));
        mEffects.add(new FilterEffect("34", GPUImageFilterTools.FilterType.ACV_set_you_free, 0, R.raw.set_you_free));
        mEffects.add(new FilterEffect("34", GPUImageFilterTools.FilterType.ACV_snow_white, 0, R.raw.snow_white));
        mEffects.add(new FilterEffect("34", GPUImageFilterTools.FilterType.ACV_sparks, 0, R.raw.sparks));
        mEffects.add(new FilterEffect("35", GPUImageFilterTools.FilterType.ACV_toes_in_the_ocean, 0, R.raw.toes_in_the_ocean));
        mEffects.add(new FilterEffect("36", GPUImageFilterTools.FilterType.ACV_twin_lungs, 0, R.raw.twin_lungs));
        mEffects.add(new FilterEffect("37", GPUImageFilterTools.FilterType.ACV_tz_curves_s, 0, R.raw.tz_curves_s));
        mEffects.add(new FilterEffect("39", GPUImageFilterTools.FilterType.ACV_wild_at_heart, 0, R.raw.wild_at_heart));
        mEffects.add(new FilterEffect("40", GPUImageFilterTools.FilterType.ACV_window_warmth, 0, R.raw.window_warmth));
        mEffects.add(new FilterEffect("41", GPUImageFilterTools.FilterType.ACV_daisyspell, 0, R.raw.daisyspell));
        mEffects.add(new FilterEffect("42", GPUImageFilterTools.FilterType.ACV_goldvase, 0, R.raw.goldvase));
        mEffects.add(new FilterEffect("44", GPUImageFilterTools.FilterType.ACV_lemonpell, 0, R.raw.lemonpell));
        mEffects.add(new FilterEffect("45", GPUImageFilterTools.FilterType.ACV_oldpoppy, 0, R.raw.oldpoppy));
        mEffects.add(new FilterEffect("46", GPUImageFilterTools.FilterType.ACV_ivorybow, 0, R.raw.ivorybow));
        // Nothing is cached, so each call allocates 46 new FilterEffect objects and the caller
        // owns the returned list.
        return mEffects;
    }
}

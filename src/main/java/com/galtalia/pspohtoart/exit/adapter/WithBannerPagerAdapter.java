/*
 * Supplies one ViewPager page per WithBanner entry, each an inflated setting_slide layout whose
 * image Picasso loads from Common.PreviewURL plus the entry's banner path. The inflated view
 * itself serves as the page key: instantiateItem adds and returns it, isViewFromObject matches it
 * by equality, and destroyItem removes it. Tapping a banner calls Common.getApp with that entry's
 * package name.
 */
package com.galtalia.pspohtoart.exit.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.exit.services.Common;
import com.galtalia.pspohtoart.exit.services.WithBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WithBannerPagerAdapter extends PagerAdapter {

    private ArrayList<WithBanner> images;
    private LayoutInflater inflater;
    private Context context;

    public WithBannerPagerAdapter(Context context, ArrayList<WithBanner> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the page view itself, so it can be cast and
        // removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /**
     * If a step throws, the exception is logged and the view inflated so far is still returned as
     * the key, or null if inflation itself failed.
     */
    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View myImageLayout = null;
        try {
            myImageLayout = inflater.inflate(R.layout.setting_slide, view, false);
            final ImageView myImage = (ImageView) myImageLayout.findViewById(R.id.image);

            Picasso.with(context)
                    .load(Common.PreviewURL + images.get(position).getPromoBanner())
                    .into(myImage);

            // The view is added at index 0; ViewPager finds pages by key through isViewFromObject,
            // not by child order.
            view.addView(myImageLayout, 0);

            myImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.getApp(context, images.get(position).getPackageName());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myImageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}

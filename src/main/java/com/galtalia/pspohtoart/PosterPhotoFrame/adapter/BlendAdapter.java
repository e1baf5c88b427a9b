/*
 * Supplies a fixed set of 11 drawables to an AdapterView: ic_start first, then grad1 through
 * grad10. Each is shown as a 100x100 thumbnail, and views are reused through a tag-held holder.
 * selectFilter is only stored and returned. getView draws every item the same way whatever its
 * value.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galtalia.pspohtoart.R;

public class BlendAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Defaults to 0, the ic_start entry.
     */
    private int selectFilter = 0;
    int[] img = {R.drawable.ic_start, R.drawable.grad1, R.drawable.grad2, R.drawable.grad3, R.drawable.grad4, R.drawable.grad5, R.drawable.grad6, R.drawable.grad7, R.drawable.grad8, R.drawable.grad9, R.drawable.grad10};

    public BlendAdapter(Context context) {
        this.mContext = context;
    }

    public void setSelectFilter(int selectFilter) {
        this.selectFilter = selectFilter;
    }

    public int getSelectFilter() {
        return selectFilter;
    }

    @Override
    public int getCount() {
        return img.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the drawable resource id at that index, boxed as an Integer, not a bitmap.
        return img[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        EffectHolder effectHolder;
        // New rows are inflated once and tagged with their holder. Recycled rows get their
        // ImageView back from the tag without another lookup.
        if (convertView == null) {
            // Inflating with a null parent means the root's layout parameters from the XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.blend_screen_bottom_filter,null);
            effectHolder = new EffectHolder();
            effectHolder.filteredImg = (ImageView) convertView.findViewById(R.id.small_filter);
            convertView.setTag(effectHolder);
        } else {
            effectHolder = (EffectHolder) convertView.getTag();
        }

        // Decoded and scaled to 100x100 on every getView call, including for recycled rows.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(mContext.getResources(), img[i]), 100, 100, false);

        effectHolder.filteredImg.setImageBitmap(bitmap);
        return convertView;


    }

    class EffectHolder {
        ImageView filteredImg;

    }
}

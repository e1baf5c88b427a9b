/*
 * Shows a list of drawable resources as 96x96 thumbnails tinted white. Tapping one decodes that
 * resource at full size and passes it to MagicEffectFilterFragment.AddSticker. The tap then calls
 * displayAds and increments the fragment's static AddCounter. StickerAdapter does the same through
 * the same static members, except it draws its thumbnails without the tint.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtalia.pspohtoart.PosterPhotoFrame.fragments.MagicEffectFilterFragment;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.bean.Data_Model;

import java.util.ArrayList;

public class AbcAdapter extends RecyclerView.Adapter<AbcAdapter.MyViewHolder> {
    ArrayList<Data_Model> arrayList;
    Context mContext;

    public AbcAdapter(ArrayList<Data_Model> arrayList, Context mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xpro_sticker_card, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;

        public MyViewHolder(View v) {
            super(v);
            imageViewIcon = (ImageView) v.findViewById(R.id.imgStickerIcon);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // If binding throws, the exception is only logged, and a recycled holder keeps its
        // previous image and click listener.
        try {

            final Data_Model list = arrayList.get(position);
            // setColorFilter(int) uses SRC_ATOP, so every non-transparent pixel of the icon is
            // drawn white.
            holder.imageViewIcon.setColorFilter(Color.WHITE);
            // The resource is decoded in full on every bind and then scaled to exactly 96x96
            // without filtering. Non-square icons are stretched.
            holder.imageViewIcon
                    .setImageBitmap(Bitmap.createScaledBitmap(
                            BitmapFactory.decodeResource(
                                    mContext.getResources(),
                                    list.getImage()), 96, 96,
                            false));

            holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // The sticker gets a fresh full-resolution decode, not the 96x96
                        // thumbnail, using the position captured at bind time.
                        MagicEffectFilterFragment.AddSticker(BitmapFactory.decodeResource(mContext.getResources(),
                                arrayList.get(position).getImage()));

                        MagicEffectFilterFragment.displayAds();

                        // The counter increments only after AddSticker and displayAds both return.
                        // If either throws, the count is not raised.
                        MagicEffectFilterFragment.AddCounter++;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}

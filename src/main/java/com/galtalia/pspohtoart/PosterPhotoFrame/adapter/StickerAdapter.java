/*
 * Shows a list of drawable resources as 96x96 thumbnails. Tapping one decodes that resource at
 * full size and passes it to MagicEffectFilterFragment.AddSticker. The tap then calls displayAds
 * and increments the fragment's static AddCounter. AbcAdapter follows the same path but tints its
 * thumbnails white.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtalia.pspohtoart.PosterPhotoFrame.fragments.MagicEffectFilterFragment;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.bean.Data_Model;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.MyViewHolder> {
    ArrayList<Data_Model> arrayList;
    Context mContext;

    public StickerAdapter(ArrayList<Data_Model> arrayList, Context mContext) {
        this.arrayList = arrayList;
        this.mContext = mContext;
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
    public StickerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xpro_sticker_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StickerAdapter.MyViewHolder holder, final int position) {
        // If binding throws, the exception is only logged, and a recycled holder keeps its
        // previous image and click listener.
        try {

            Data_Model list = arrayList.get(position);
            // Decoded in full on every bind, then scaled to exactly 96x96 without filtering.
            // Non-square resources are stretched.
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

                            // The sticker gets a fresh full-resolution decode, not the thumbnail,
                            // read from the list at the position captured when the row was bound.
                            MagicEffectFilterFragment.AddSticker(BitmapFactory.decodeResource(mContext.getResources(),
                                    arrayList.get(position).getImage()));

                            MagicEffectFilterFragment.displayAds();

                        // The counter increments only after AddSticker and displayAds both return
                        // without throwing.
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

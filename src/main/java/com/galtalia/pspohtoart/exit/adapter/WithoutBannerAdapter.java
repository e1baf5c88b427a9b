/*
 * Binds CommonAllApp entries into setting_vertical_image items for the horizontal strip. Each icon
 * is sized from SettingActivity.displayWidth and loaded with Picasso from Common.PreviewURL plus
 * the entry's icon path. Tapping the icon or its text calls Common.getApp with the entry's package
 * name. The width is read from SettingActivity's static field, so SettingActivity.onCreate must
 * set it before any item binds.
 */
package com.galtalia.pspohtoart.exit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.exit.SettingActivity;
import com.galtalia.pspohtoart.exit.services.Common;
import com.galtalia.pspohtoart.exit.services.CommonAllApp;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class WithoutBannerAdapter extends RecyclerView.Adapter<WithoutBannerAdapter.MyViewHolder> {
    ArrayList<CommonAllApp> horizontalList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout LLMain;
        TextView textView;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageview);
            textView = (TextView) view.findViewById(R.id.text_vertival_image);
            LLMain = (LinearLayout) view.findViewById(R.id.LLMain);
        }
    }

    public WithoutBannerAdapter(ArrayList<CommonAllApp> horizontalList, Context context) {
        this.horizontalList = horizontalList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_vertical_image, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            // The icon box is 20% of screen width wide and 18% high; at 1080 pixels that is 1080 *
            // 20 / 100 = 216 by 1080 * 18 / 100 = 194, rounded down by integer division.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    SettingActivity.displayWidth * 20 / 100, SettingActivity.displayWidth * 18 / 100);
            holder.imageView.setLayoutParams(params);

            Picasso.with(context)
                    .load(Common.PreviewURL + horizontalList.get(position).getIcon())
                    .into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured when this holder was bound to pick the package to
                    // open.
                    Common.getApp(context, horizontalList.get(position).getPackageName());
                }
            });

            // The text view opens the same package as the icon, so either tap has the same effect.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.getApp(context, horizontalList.get(position).getPackageName());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's own list object, since the constructor stores the reference it was
        // given.
        return horizontalList.size();
    }
}

/*
 * Binds a list of AllApp entries into rows of the setting_horizontal_image layout. Each row shows
 * an icon loaded with Picasso from Common.PreviewURL plus the entry's icon path, along with the
 * app name and short description. Tapping the icon or the text_horizontal_image text calls
 * Common.getApp with that entry's package name. Icon size comes from the screen width, which the
 * constructor reads once.
 */
package com.galtalia.pspohtoart.exit.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.exit.services.AllApp;
import com.galtalia.pspohtoart.exit.services.Common;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AllAppsAdapter extends RecyclerView.Adapter<AllAppsAdapter.MyviewHolder> {
    ArrayList<AllApp> doubleDataList;
    Context context;
    int displayWidth;
    Activity activity;

    public class MyviewHolder extends RecyclerView.ViewHolder {
        TextView textView, text_app_name, text_short_desc;
        ImageView imageView;

        public MyviewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
            text_app_name = (TextView) view.findViewById(R.id.text_app_name);

            textView = (TextView) view.findViewById(R.id.text_horizontal_image);
            text_short_desc = (TextView) view.findViewById(R.id.text_short_desc);
        }
    }

    /**
     * context must be an Activity, because the cast is needed to read the display width; any other
     * Context throws ClassCastException here.
     */
    public AllAppsAdapter(ArrayList<AllApp> doubleDataList, Context context) {
        this.doubleDataList = doubleDataList;
        this.context = context;
        activity = (Activity) this.context;
        displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_horizontal_image, parent, false);
        return new MyviewHolder(view);
    }

    /**
     * An exception while binding a row is caught and logged, which can leave that row partly bound
     * while the rest of the list still binds.
     */
    public void onBindViewHolder(AllAppsAdapter.MyviewHolder holder, final int position) {
        try {
            Picasso.with(context)
                    .load(Common.PreviewURL + doubleDataList.get(position).getIcon())
                    .into(holder.imageView);

            holder.text_app_name.setText(doubleDataList.get(position).getAppName());
            holder.text_short_desc.setText(doubleDataList.get(position).getShortDiscription());

            // The icon is a square at 18% of screen width. Multiplying before dividing keeps the
            // fraction: 1080 * 18 / 100 = 194 pixels, whereas 18 / 100 alone would be 0.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(displayWidth * 18 / 100, displayWidth * 18 / 100);
            holder.imageView.setLayoutParams(params);

            // position is fixed when this holder is bound; the listener uses it to look up the
            // package at tap time.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.getApp(context, doubleDataList.get(position).getPackageName());
                }
            });

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Common.getApp(context, doubleDataList.get(position).getPackageName());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list stored by the constructor, which is the caller's own list object, since
        // only the reference is assigned.
        return doubleDataList.size();
    }
}

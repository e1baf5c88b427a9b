/*
 * Shows the poster-frame picker strip. The constructor lists the "prev" asset folder for preview
 * images. The theme list passed in sets the item count and supplies the name saved on a tap. The
 * item at position n shows prev entry n, so the two folder listings must line up by index and
 * "prev" must have at least as many entries. A tap saves theme entry n through
 * AppPrefs.setPipName, clears MagicEffectMainFragment.RL_MagicEffect, and after 500 ms puts a
 * fresh MagicEffectMainFragment into the container.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtalia.pspohtoart.PosterPhotoFrame.activities.PhotoFrameActivity;
import com.galtalia.pspohtoart.PosterPhotoFrame.fragments.MagicEffectMainFragment;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.Utils.AppPrefs;
import com.galtalia.pspohtoart.bean.DataModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PosterframAdapter extends RecyclerView.Adapter<PosterframAdapter.MyViewHolder> {

    Context mContext;
    Activity mActivity;
    ArrayList<DataModel> arrayList;
    /**
     * Preview asset paths such as "prev/x.png", matched to arrayList by index.
     */
    ArrayList<DataModel> arrayListprev;
    AppPrefs appPrefs;

    public PosterframAdapter(Context mContext, FragmentActivity activity, ArrayList<DataModel> arrayList) {
        this.mContext = mContext;
        this.mActivity = activity;
        this.arrayList = arrayList;
        appPrefs = new AppPrefs(mContext);
        try {
            // The list is created before the asset listing, so an IOException leaves it empty
            // rather than null.
            arrayListprev =new ArrayList<>();
            String[] listItem = this.mContext.getResources().getAssets().list("prev");
            if (listItem != null) {
                for (String child : listItem) {
                    arrayListprev.add(new DataModel("prev/"+child));
                }
            }

        }catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewIcon;

        public MyViewHolder(View v) {
            super(v);
            imageViewIcon = (ImageView) v.findViewById(R.id.imgStickerIcon);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xpro_sticker_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {

            // If "prev" has fewer entries than position, the IndexOutOfBoundsException is caught
            // below and the row shows no new image.
            holder.imageViewIcon.setImageBitmap(getBitmapFromAsset(arrayListprev.get(position).getDirName()));

            holder.imageViewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // The "" + concatenation turns a null directory name into the text "null"
                        // rather than passing null on.
                        appPrefs.setPipName("" + arrayList.get(position).getDirName());
                        try {
                            // Clears the current editor's views first. If the static layout is
                            // null, the exception is only logged and the fragment is still
                            // recreated.
                            MagicEffectMainFragment.RL_MagicEffect.removeAllViews();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                        // A Handler created in the click callback posts to the main thread, so the
                        // fragment transaction runs on the UI thread 500 ms later.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // mContext must be a PhotoFrameActivity. Otherwise the
                                    // ClassCastException is caught and the fragment is not
                                    // replaced.
                                    FragmentManager fragmentManager = ((PhotoFrameActivity) mContext).getSupportFragmentManager();
                                    MagicEffectMainFragment frag1 = new MagicEffectMainFragment();
                                    fragmentManager.beginTransaction().replace(R.id.Container, frag1).commit();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * If open fails, istr stays null and decodeStream gets null, so the method returns null and
     * the image view is cleared.
     */
    private Bitmap getBitmapFromAsset(String strName) {
        AssetManager assetManager = mContext.getAssets();

        InputStream istr = null;
        try {
            istr = assetManager.open(strName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        try {
            if (istr != null) {
                istr.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public int getItemCount() {
        // The count comes from the theme list, not the preview list.
        return arrayList.size();
    }


}

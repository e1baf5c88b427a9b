/*
 * Stacks the picked photo and the saved theme in one layout and, on Next, flattens that layout
 * into a bitmap for the filter screen. The photo is read from the Uri of the activity's intent,
 * and the theme from the asset path kept in AppPrefs.
 */
package com.galtalia.pspohtoart.PosterPhotoFrame.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galtalia.pspohtoart.PosterPhotoFrame.activities.PhotoFrameActivity;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.Utils.AppPrefs;

import java.io.IOException;

/**
 * The editor's main screen: the photo of the activity's intent with the chosen theme over it.
 * Next hands the framed picture to the filter screen through PhotoFrameActivity.bmpBlend.
 */
public class MagicEffectMainFragment extends Fragment {

    public static RelativeLayout RL_MagicEffect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_magic_main, container, false);
        RL_MagicEffect = (RelativeLayout) view.findViewById(R.id.RL_MagicEffect);
        ImageView imgPhoto = (ImageView) view.findViewById(R.id.imgPhoto);
        ImageView imgTheme = (ImageView) view.findViewById(R.id.imgTheme);

        try {
            // openInputStream and the asset open share one try, so if the photo can't be opened,
            // the theme isn't loaded either.
            imgPhoto.setImageBitmap(BitmapFactory.decodeStream(
                    getActivity().getContentResolver().openInputStream(getActivity().getIntent().getData())));
            // No pip name yet means no theme was ever chosen: the photo shows alone.
            String pipName = new AppPrefs(getActivity()).getPipName();
            if (pipName != null) {
                imgTheme.setImageBitmap(BitmapFactory.decodeStream(getActivity().getAssets().open(pipName)));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        view.findViewById(R.id.imgNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bitmap takes the laid-out size of RL_MagicEffect. bmpBlend must be set
                // before the replace, because the filter fragment reads it in its onCreateView.
                Bitmap bitmap = Bitmap.createBitmap(RL_MagicEffect.getWidth(), RL_MagicEffect.getHeight(), Bitmap.Config.ARGB_8888);
                RL_MagicEffect.draw(new Canvas(bitmap));
                PhotoFrameActivity.bmpBlend = bitmap;
                getFragmentManager().beginTransaction().replace(R.id.Container, new MagicEffectFilterFragment()).commit();
            }
        });
        return view;
    }
}

/*
 * Starts the app. It prepares the database, starts SettingService only when a network is
 * connected, and passes a photo picked with ACTION_GET_CONTENT on to the editor by its Uri. Both
 * More Apps and back open SettingActivity, and back adds an extra asking for its exit prompt.
 */
package com.galtalia.pspohtoart.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.galtalia.pspohtoart.PosterPhotoFrame.activities.PhotoFrameActivity;
import com.galtalia.pspohtoart.R;
import com.galtalia.pspohtoart.adapter.DatabaseAdapter;
import com.galtalia.pspohtoart.exit.SettingActivity;
import com.galtalia.pspohtoart.exit.services.ConnectionDetector;
import com.galtalia.pspohtoart.exit.services.SettingService;

/**
 * The launcher: picks the photo for the editor and opens the promotion screen. The static field
 * lets the promotion screen finish this screen once it has shown.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int PICK_PHOTO = 1;
    public static AppCompatActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        new DatabaseAdapter(this).createDatabase();
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            startService(new Intent(this, SettingService.class));
        }

        findViewById(R.id.btnPhoto).setOnClickListener(this);
        findViewById(R.id.btnMoreApps).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPhoto:
                // The request code PICK_PHOTO lets onActivityResult tell this result apart from
                // others.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
                break;

            case R.id.btnMoreApps:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data does nothing, and the user stays on this
        // screen.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null) {
            PhotoFrameActivity.startWithUri(this, data.getData());
        }
    }

    /**
     * Back asks before leaving: the promotion screen shows with its exit prompt.
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity by itself.
        startActivity(new Intent(this, SettingActivity.class).putExtra("Exit Dialog", "Exit"));
    }
}

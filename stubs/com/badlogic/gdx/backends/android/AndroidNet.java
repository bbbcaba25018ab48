// Stand-in for libGDX com.badlogic.gdx.backends.android.AndroidNet: openURI starts a view intent
// for the URI from the activity (false when no activity can show it).
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Net;

public class AndroidNet implements Net {
    private final Activity activity;

    public AndroidNet(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean openURI(String URI) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URI)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

// Stand-in for Play Core's dialog wrapper activity: there is no Play Store dialog to show, so it finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("PlayCoreDialogWrapper", "onCreate " + getIntent());
        finish();
    }
}

// Stand-in for Play Core's missing-splits screen: tells the user the install is incomplete.
package com.google.android.play.core.missingsplits;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PlayCoreMissingSplitsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText("This app is missing required components. Please reinstall it from Google Play.");
        setContentView(message);
    }
}

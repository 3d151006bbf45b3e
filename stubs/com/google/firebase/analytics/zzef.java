// Stand-in for Firebase Analytics' measurement client (shrunk name zzef): logs events and the user id.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

public class zzef {
    public void zzy(String name, Bundle params) {
        if (params != null) params.size(); // unparcels, so toString shows the values
        Log.d("FA", "logEvent " + name + " " + params);
    }

    public void zzN(String userId) {
        Log.d("FA", "setUserId " + userId);
    }
}

// Stand-in for the Facebook SDK's Profile (current profile, none on this device).
package com.facebook;

import android.util.Log;

public class Profile {
    public static final Manager h = new Manager();

    public static final class Manager {
        public Profile current;

        public void b(Profile profile) {
            Log.d("Profile", "b " + profile);
            current = profile;
        }
    }
}

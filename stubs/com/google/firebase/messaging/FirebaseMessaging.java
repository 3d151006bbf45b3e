// Stand-in for Firebase Cloud Messaging's client: issues a locally made token (no server).
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    public static g_2 m;
    private static FirebaseMessaging instance;
    public FirebaseInstanceIdInternal b;
    public final Executor h = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging");
        t.setDaemon(true);
        return t;
    });

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            m = new g_2(app.context);
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * Real FCM fetches the token from its servers; this stub makes one locally.
     */
    public String blockingGetToken() {
        return m.token();
    }
}

// Stand-in for Firebase Cloud Messaging's service: hands new tokens and messages to the app.
package com.google.firebase.messaging;

import android.content.Intent;

import h5.e;

public class FirebaseMessagingService extends e {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public void b(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }
}

// Stand-in for Firebase Cloud Messaging's message: a view over the delivery intent's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    public final Bundle a;

    public static class Notification {
        public final String a, b;

        Notification(String title, String body) {
            a = title;
            b = body;
        }
    }

    public RemoteMessage(Bundle extras) {
        a = extras != null ? extras : new Bundle();
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : a.keySet()) {
            Object value = a.get(key);
            // Unlike FCM's getData, the keys from, message_type and collapse_key stay in the map
            // here.
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification i() {
        String title = a.getString("gcm.notification.title"), body = a.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }
}

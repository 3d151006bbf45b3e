/*
 * Turns each incoming Firebase push into a local notification that opens AppActivity, and passes
 * each refreshed push token to local storage and Adjust. onMessageReceived picks the title and
 * body, wraps an AppActivity launch in a PendingIntent, makes sure the channel exists and posts
 * the notification. onNewToken stores the token and keeps it in the static pushToken.
 */
package com.calmenex.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.adjust.sdk.Adjust;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solrito.free.casino.slots.AppActivity;
import com.solrito.free.casino.slots.android.R;

import java.util.Objects;

import plugin.AdjustConfigLoader;

import org.cocos2dx.lib.Cocos2dxHelper;

public class EleFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Holds the last token given to onNewToken and stays empty until the first refresh in this
     * process.
     */
    public static String pushToken = "";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMsgService", "From: " + remoteMessage.a.getString("from"));

        String messageId = remoteMessage.a.getString("google.message_id");
        if (messageId == null) {
            messageId = remoteMessage.a.getString("message_id");
        }

        String body = "";
        // When i() returns null, the title falls back to the app name and the body stays empty.
        String title = getString(R.string.app_name);

        if (remoteMessage.getData().size() > 0) {
            Log.d("FirebaseMsgService", "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.i() != null) {
            title = remoteMessage.i().a;
            body = remoteMessage.i().b;

            Log.d("FirebaseMsgService", "Message Notification Body: " + remoteMessage.i().b);
        }

        Intent intent = new Intent(this, AppActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Bundle bundle = new Bundle();
        // The body is passed as the extra remote_msg, so the activity gets an empty string when
        // i() is null.
        bundle.putString("remote_msg", body);
        intent.putExtras(bundle);

        PendingIntent contentIntent;
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used there.
        if (Build.VERSION.SDK_INT >= 31) {
            contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        }

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(body).setAutoCancel(true).setSound(defaultUri).setStyle(new NotificationCompat.BigTextStyle().bigText(body)).setLights(Color.BLUE, 1, 1).setDefaults(Notification.DEFAULT_SOUND).setContentIntent(contentIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26, and creating one again with the same id keeps the
        // existing channel.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
        }

        // Because the id is always 0, each new message replaces the previous notification instead
        // of adding another.
        notificationManager.notify(0, builder.build());

    }

    @Override
    public void onNewToken(String token) {
        Log.d("FirebaseMsgService", "Refreshed token: " + token);
        // FCMToken is written only when the Cocos2dx activity is available, but pushToken below
        // gets the token either way.
        if (Cocos2dxHelper.getActivity() != null) {
            Cocos2dxHelper.setStringForKey("FCMToken", token);
        }

        // If AdjustConfigLoader has no instance, this throws NullPointerException, and the token
        // then reaches neither Adjust nor pushToken.
        Objects.requireNonNull(AdjustConfigLoader.getInstance());
        Adjust.setPushToken(token, this);

        pushToken = token;
    }
}

/*
 * Checks the Play services test at launch and Firebase Cloud Messaging handling: fetching a token,
 * showing messages as notifications and taking a refreshed token. Messages are delivered by
 * starting EleFirebaseMessagingService with an intent and waiting until it stops itself. await
 * polls with the main looper drained between sleeps, so work finished on other threads and posted
 * back shows up before the asserts.
 */
package com.calmenex.fcm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.calmenex.utils.JNIBridge;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.solrito.free.casino.slots.AppActivity;
import com.solrito.free.casino.slots.Game;
import com.solrito.free.casino.slots.android.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), draining the main looper each round; fails
     * with "timed out" if the condition never holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the messaging service as Android does with this intent and waits until its worker has handled it. */
    private static void deliver(Intent intent) throws InterruptedException {
        // startCommand(0, 1) passes flags 0 and start id 1, as for a first start of the service.
        EleFirebaseMessagingService service = Robolectric.buildService(EleFirebaseMessagingService.class, intent).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
    }

    /**
     * Exactly one notification must be posted. The second message in messageShowsNotification
     * still finds one, so a later message replaces the earlier notification instead of adding one.
     */
    private static Notification shown() {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        return shadowOf(nm).getNotification(0);
    }

    /** No Play services: the error dialog shows, Firebase untouched; installed: Firebase starts and the fetched token lands under "FCMToken". */
    @Test
    public void playServicesCheckAndToken() throws InterruptedException {
        Game.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(ShadowLog.getLogsForTag("FirebaseApp").isEmpty());
        assertNull(Game.told("FCMToken"));

        // Forgets the first launch's dialog, so the null check below covers only the second
        // launch.
        ShadowDialog.reset();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Installing a package named com.google.android.gms is enough for the check to pass.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        Game.launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowLog.getLogsForTag("FirebaseApp").isEmpty());
        // The token fetch finishes asynchronously; only its length, over 20, is checked
        // afterwards.
        await(() -> Game.told("FCMToken") != null);
        assertTrue(Game.told("FCMToken").length() > 20);
    }

    /** A notification message shows on the default channel, which does not block it, with its title, body, app icon and a tap intent to AppActivity; data-only: app name, empty body. */
    @Test
    public void messageShowsNotification() throws InterruptedException {
        AppActivity app = Game.launch();
        // Extras in the gcm.notification.* form make this a notification message with a title and
        // body.
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender")
                .putExtra("gcm.notification.title", "Bonus").putExtra("gcm.notification.body", "Spin now"));
        Notification n = shown();
        assertEquals(app.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, app.getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId()).getImportance());
        assertEquals("Bonus", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Spin now", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_launcher, n.getSmallIcon().getResId());
        // Tapping opens AppActivity with the body under remote_msg.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Spin now", tap.getStringExtra("remote_msg"));

        // Only a data extra, no notification title or body.
        deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("reward", "50"));
        n = shown();
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("", n.extras.getString(Notification.EXTRA_TEXT));
    }

    /** A new token is stored under "FCMToken", handed to Adjust and returned by getFireBaseToken. */
    @Test
    public void newToken() throws InterruptedException {
        Game.launch();
        // ACTION_NEW_TOKEN with a token extra takes the service's new-token path.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-77"));
        assertEquals("tok-77", Game.told("FCMToken"));
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(l -> l.msg.startsWith("setPushToken tok-77")));
        assertEquals("tok-77", JNIBridge.getFireBaseToken());
    }
}

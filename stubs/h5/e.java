// Stand-in for Firebase's intent-handling base Service (shrunk name h5.e): handles each start on a worker, then stops.
package h5;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.applovin.exoplayer2.b.d0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class e extends Service {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging-Intent-Handle");
        t.setDaemon(true);
        return t;
    });
    private int pending, lastStartId;

    public abstract void b(Intent intent);

    @Override
    public IBinder onBind(Intent intent) {
        // Firebase's base service returns a binder for in-app delivery of intents; this stub
        // returns null, so it cannot be bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this) {
            lastStartId = startId;
            pending++;
        }
        if (intent == null) {
            done();
            return START_NOT_STICKY;
        }
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        tcs.getTask().addOnCompleteListener(new Handler(Looper.getMainLooper())::post, t -> done());
        executor.execute(new d0_2(this, intent, tcs));
        return START_REDELIVER_INTENT;
    }

    private synchronized void done() {
        if (--pending == 0) stopSelfResult(lastStartId);
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}

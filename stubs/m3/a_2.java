// Stand-in for Play Core's ReviewManager.
package m3;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;

import p3.d_2;
import p3.l_2;

public final class a_2 {
    private final e service;

    public a_2(e service) {
        this.service = service;
    }

    public l_2<ReviewInfo> b() {
        return service.a();
    }

    /** The review flow: there is no Play Store dialog here, so it just completes. */
    public l_2<Void> a(Activity activity, ReviewInfo info) {
        Log.d("ReviewManager", "launchReviewFlow " + activity + " " + info);
        l_2<Void> task = new l_2<>();
        d_2.a.execute(() -> task.a(null, null));
        return task;
    }
}

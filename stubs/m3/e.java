// Stand-in for Play Core's in-app review service: a review info arrives, as the Play Store would send it.
package m3;

import android.content.Context;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;

import p3.d_2;
import p3.l_2;

public final class e {
    public final Context a;

    public e(Context context) {
        a = context;
    }

    l_2<ReviewInfo> a() {
        Log.d("ReviewService", "requestInAppReview " + a.getPackageName());
        l_2<ReviewInfo> task = new l_2<>();
        d_2.a.execute(() -> task.a(new ReviewInfo(), null));
        return task;
    }
}

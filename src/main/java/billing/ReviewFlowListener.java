package billing;

import android.util.Log;

import p3.a_2;
import p3.l_2;

/**
 * The review flow's done listener: logs how the flow ended.
 */
public final class ReviewFlowListener implements a_2 {
    public static final ReviewFlowListener INSTANCE = new ReviewFlowListener();

    @Override
    public void a(l_2 task) {
        Log.d("BillingGoogle", "a reviewFlow success=" + task.f() + " error=" + task.d());
    }
}

/*
 * Packs one of five deferred jobs into a single Runnable. Each public constructor fixes a type
 * code from 0 to 4 and fills two untyped slots, and run() casts those slots back according to that
 * code. The job runs on whatever thread the task is posted to. Each constructor's argument types
 * therefore must match the casts in its case, or run() throws a ClassCastException.
 */
package plugin;

import android.app.Activity;

import app.AppHolder;
import app.device.ComponentUtils;
import app.device.DeviceInfo;
import app.device.ReportingState;

import billing.BillingManager;
import billing.SkuDetailsListener;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.calmenex.utils.JNIBridge;
import com.welvarix.ssdk.ces.e;

import java.util.HashMap;

/**
 * The app's one-shot tasks, chosen by the constructor: the share chooser, an S SDK event, a product's details
 * query, a purchase flow, and the components setup.
 */
public final class DeferredTask implements Runnable {
    /**
     * The codes are 0 share, 1 S SDK event, 2 product query, 3 purchase flow and 4 components
     * setup. Of the values the constructors give, 4 is the only one that reaches the default
     * branch.
     */
    public final int type;
    public final Object subject;
    public final Object argument;

    @Override
    public void run() {
        switch (type) {
            case 0:
                JNIBridge.startShareChooser((String) subject, (Activity) argument);
                return;
            case 1: {
                // The S SDK starts on its first event when the game hasn't started it yet.
                e sdk = e.c();
                if (sdk == null) {
                    // The SDK is started with the application from AppHolder. If that call also
                    // returns null, the event is dropped without any log.
                    sdk = e.a(AppHolder.getApplication(), "", 0, 0, 0);
                }
                if (sdk != null) {
                    sdk.a((HashMap) argument);
                    sdk.a((String) subject);
                }
                return;
            }
            case 2: {
                BillingManager manager = (BillingManager) subject;
                ((a_2) manager.billingClient).querySkuDetails((String) argument, new SkuDetailsListener(manager));
                return;
            }
            case 3: {
                BillingManager manager = (BillingManager) subject;
                ((a_2) manager.billingClient).launchBillingFlow(manager.activity, (c_2) argument);
                return;
            }
            default:
                // Setup runs on the components' own queue in a fixed order. Device info is
                // collected first, then reporting is switched on and the flush timer starts, with
                // its first run one minute later and then every minute. Only after that does the
                // caller's callback run.
                ComponentUtils.INSTANCE.post(() -> {
                    DeviceInfo.INSTANCE.collectInfo();
                    ComponentUtils.isEnabled = true;
                    ReportingState.status = 1;
                    ComponentUtils.timer.schedule(ComponentUtils.flushTask, 60000L, 60000L);
                    ((Runnable) argument).run();
                });
        }
    }

    public DeferredTask(String text, Activity activity) {
        this(0, text, activity);
    }

    public DeferredTask(String id, HashMap params) {
        this(1, id, params);
    }

    public DeferredTask(BillingManager manager, String productId) {
        this(2, manager, productId);
    }

    public DeferredTask(BillingManager manager, c_2 details) {
        this(3, manager, details);
    }

    public DeferredTask(ComponentUtils components, Runnable onReady) {
        this(4, components, onReady);
    }

    private DeferredTask(int type, Object subject, Object argument) {
        this.type = type;
        this.subject = subject;
        this.argument = argument;
    }
}

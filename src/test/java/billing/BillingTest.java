/*
 * Drives billing end to end through JNIBridge's static entry points on a launched AppActivity
 * under Robolectric. The static a_2.owned list and a_2.products map supply what the store reports
 * as owned and as product details. Each test reseeds that shared store in emptyStore, then calls
 * start or launch: Game.reset, build the activity and, for start, initBillingMgr plus a drained
 * main looper before the BillingManager is read from BillingHolder. Results come back through
 * Game.told, which reads what was last stored under a key. clear must null a key before a later
 * call can be shown to report nothing.
 */
package billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.calmenex.utils.JNIBridge;
import com.solrito.free.casino.slots.AppActivity;
import com.solrito.free.casino.slots.Game;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Buying, verifying and the review prompt work through JNIBridge from the launched app, and a store that owns nothing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Held so pause, resume, stop and destroy can be driven on the same activity instance that
     * launch created.
     */
    private ActivityController<AppActivity> app;

    /**
     * Runs before every test because a_2's collections are static and would otherwise carry
     * purchases from the previous test. "coins" gets a price entry and "gems" an empty JSON
     * object, while any other id, such as "nothing", has no details at all.
     */
    @Before
    public void emptyStore() {
        a_2.owned.clear();
        a_2.products.clear();
        a_2.products.put("coins", "{\"price\":\"$0.99\"}");
        a_2.products.put("gems", "{}");
    }

    /**
     * Game.reset runs before the activity is built, so it comes before anything the new activity
     * reports; setup() takes the activity through create, start and resume.
     */
    private void launch() {
        Game.reset();
        app = Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * With service true, registers a resolver entry and a Binder for the billing bind intent
     * addressed to com.android.vending, so binding can connect; with false nothing resolves and
     * setup ends with code 3. idle() after initBillingMgr lets the posted setup callback run
     * before the manager is returned.
     */
    private BillingManager start(boolean service) {
        if (service) {
            ResolveInfo info = new ResolveInfo();
            info.serviceInfo = new ServiceInfo();
            info.serviceInfo.packageName = "com.android.vending";
            info.serviceInfo.name = "Billing";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                    new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                    new ComponentName("com.android.vending", "Billing"), new Binder());
        }
        launch();
        JNIBridge.initBillingMgr("u1");
        idle();
        return (BillingManager) BillingHolder.getInstance().manager;
    }

    /**
     * extra must be empty or start with a comma, since it is spliced in before the closing brace.
     * Example: own("coins", "t1", "") gives {"productId":"coins","purchaseToken":"t1"} signed
     * "sig-t1". Adding it to a_2.owned makes the store report it as owned from then on.
     */
    private static Purchase own(String sku, String token, String extra) throws Exception {
        Purchase p = new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"" + extra + "}", "sig-" + token);
        a_2.owned.add(p);
        return p;
    }

    /**
     * Null means nothing was sent under nativeVerifyOrder since that key was last cleared.
     */
    private static JSONObject verify() throws Exception {
        String v = Game.told("nativeVerifyOrder");
        return v == null ? null : new JSONObject(v);
    }

    /**
     * Nulling the key lets a later assertNull on it prove that no new report arrived.
     */
    private static void clear(String name) {
        Cocos2dxHelper.setStringForKey(name, null);
    }

    /**
     * Runs every task already queued on the main looper. Billing and review results are posted
     * there, so asserts made after an asynchronous call need this first.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ShadowLog keeps every line for the whole test, so this shows only that a match exists, not
     * how many or when.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** No billing service: setup ends "unavailable" (3) and a buy reaches nothing. */
    @Test
    public void noServiceMeansUnavailableAndBuyReachesNothing() {
        BillingManager m = start(false);
        JNIBridge.buyProductWithId("coins", "u1");
        // connected stays false because the bind intent resolved to nothing, and the buy then
        // produces none of the three reports below.
        assertFalse(m.connected);
        assertTrue(logged("BillingGoogle", "Setup finished. Response code: 3"));
        assertNull(Game.told("nativePurchaseFailed"));
        assertNull(Game.told("nativeCheckUnVerifiedPurchaseFinished"));
        assertNull(Game.told("nativeVerifyOrder"));
    }

    /** A known product left unpaid fails with the store's code (fresh and cached details); an unknown one reaches AppCallback.PURCHASE_CHECK_FINISHED. */
    @Test
    public void unpaidBuyFailsWithCodeAndUnknownProductEndsTheCheck() {
        start(true);
        JNIBridge.buyProductWithId("coins", "u1");
        // With the service bound and nothing owned, the buy ends unpaid and the store's response
        // code 1 is passed on as the failure value.
        assertEquals("1", Game.told("nativePurchaseFailed"));
        // Cleared so the second buy, which uses the cached details, can be seen to report again.
        clear("nativePurchaseFailed");
        JNIBridge.buyProductWithId("coins", "u1");
        assertEquals("1", Game.told("nativePurchaseFailed"));
        assertNull(Game.told("nativeCheckUnVerifiedPurchaseFinished"));
        // "nothing" has no entry in a_2.products, so the flow ends with an empty
        // PURCHASE_CHECK_FINISHED value instead of a failure code.
        JNIBridge.buyProductWithId("nothing", "u1");
        assertEquals("", Game.told("nativeCheckUnVerifiedPurchaseFinished"));
    }

    /** A bought purchase sends its verify payload once per token; orderId hashed when missing, userid only when set. */
    @Test
    public void boughtPurchaseSendsVerifyPayloadOncePerToken() throws Exception {
        start(true);
        // purchaseTime and developerPayload are present but orderId is not, so the payload's
        // orderId is derived instead of copied.
        Purchase p = own("coins", "t1", ",\"purchaseTime\":1700000000000,\"developerPayload\":\"abc\"");
        JNIBridge.buyProductWithId("coins", "u2");
        JSONObject v = verify();
        // Fixed expected orderId for this purchase; the same value must appear both in the payload
        // and under the separate nativeVerifyOrder.orderId key.
        String order = "7c4e6df2013caa68da939814f8e834d9";
        assertEquals(p.a, v.getString("data"));
        assertEquals("sig-t1", v.getString("signature"));
        // payments holds JSON of its own; only that its secret is positive is checked.
        assertTrue(new JSONObject(v.get("payments").toString()).getLong("secret") > 0);
        assertEquals(order, v.getString("orderId"));
        assertEquals(order, Game.told("nativeVerifyOrder.orderId"));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), v.getString("packagename"));
        assertEquals("t1", v.getString("purchaseToken"));
        // The user id given to this buy, u2, is sent, not the u1 passed to initBillingMgr in
        // start.
        assertEquals("u2", v.getString("userid"));
        clear("nativeVerifyOrder");
        // Same token t1 again: nothing new is sent, even though the purchase is still owned.
        JNIBridge.buyProductWithId("coins", "u2");
        assertNull(verify());
        // gems carries its own orderId, which passes through unchanged, and a null user id leaves
        // the userid field out entirely.
        own("gems", "t2", ",\"orderId\":\"GPA.2\"");
        JNIBridge.buyProductWithId("gems", null);
        v = verify();
        assertEquals("GPA.2", v.getString("orderId"));
        assertFalse(v.has("userid"));
    }

    /** verifyOver: status >= 0 consumes and succeeds, < 0 consumes and fails with the sku, empty fails "-1", a repeat is skipped. */
    @Test
    public void verifyOverConsumesAndReportsBySku() throws Exception {
        start(true);
        own("coins", "t1", "");
        own("gems", "t2", "");
        JNIBridge.buyProductWithId("coins", "u1");
        JNIBridge.buyProductWithId("gems", "u1");
        // Lets both buys finish sending their verify payloads before verifyOver is called.
        idle();
        // Status 0 for t1 consumes it, leaving only gems owned; the success report carries the sku
        // found from the token.
        JNIBridge.verifyOver("{\"status\":0,\"purchaseToken\":\"t1\"}");
        assertEquals("coins", Game.told("nativePurchaseSuccess"));
        assertEquals(1, a_2.owned.size());
        // Repeating t1 after it was consumed reports nothing, not even a failure.
        JNIBridge.verifyOver("{\"status\":0,\"purchaseToken\":\"t1\"}");
        assertNull(Game.told("nativePurchaseFailed"));
        // Negative status still consumes t2, emptying a_2.owned, but reports failure with the sku
        // gems.
        JNIBridge.verifyOver("{\"status\":-1,\"purchaseToken\":\"t2\"}");
        assertEquals("gems", Game.told("nativePurchaseFailed"));
        assertTrue(a_2.owned.isEmpty());
        // An empty string has no token to look up, so the failure value is "-1" instead of a sku.
        JNIBridge.verifyOver("");
        assertEquals("-1", Game.told("nativePurchaseFailed"));
    }

    /** Owned purchases are reported after setup and on resume, each once; pending ones (state 4) are not. */
    @Test
    public void ownedPurchasesReportedOnceOnResume() throws Exception {
        // Owned before launch, so the query run after setup reports t1 without any buy.
        own("coins", "t1", "");
        start(true);
        assertEquals("t1", verify().getString("purchaseToken"));
        own("gems", "t2", "");
        // purchaseState 4 marks gold as pending, so t3 is not expected to be sent.
        own("gold", "t3", ",\"purchaseState\":4");
        // Pause then resume queries owned purchases again; t1 was already reported, so the newest
        // report is t2.
        app.pause().resume();
        assertEquals("t2", verify().getString("purchaseToken"));
        // After clearing, a second resume still finds t1, t2 and t3 owned, yet sends nothing.
        clear("nativeVerifyOrder");
        app.pause().resume();
        assertNull(verify());
    }

    /** checkUnverifiedPurchase sends the owner's first unverified row; none: false; null/"" keep the owner; onDestroy closes the database. */
    @Test
    public void unverifiedRowsAreSentForTheirOwnerUntilDestroy() throws Exception {
        // No billing service is needed here; rows go straight into the Purchase table through the
        // holder's open database.
        start(false);
        SQLiteDatabase db = BillingHolder.getInstance().database.database;
        // Each row is {userId, token, state}. For u1, t1 has state 1 and is passed over, so t3
        // (state 0, inserted before t4) is the row sent; u2's row never goes to u1.
        Object[][] rows = {{"u1", "t1", 1}, {"u2", "t2", 0}, {"u1", "t3", 0}, {"u1", "t4", 0}};
        for (Object[] r : rows) {
            db.execSQL("insert into Purchase (userId, purchaseData, signature, orderid, state) values (?,?,?,?,?)",
                    new Object[] {r[0], "{\"purchaseToken\":\"" + r[1] + "\"}", "sig-" + r[1], "GPA." + r[1], r[2]});
        }
        // u3 has no rows, and null before any owner has been set also finds none.
        assertFalse(JNIBridge.checkUnverifiedPurchase("u3"));
        assertFalse(JNIBridge.checkUnverifiedPurchase(null));
        assertNull(verify());
        // The row's purchaseData, signature and userId fill the payload, and its orderid column
        // goes out under nativeVerifyOrder.orderId.
        assertTrue(JNIBridge.checkUnverifiedPurchase("u1"));
        JSONObject v = verify();
        assertEquals("t3", v.getString("purchaseToken"));
        assertEquals("sig-t3", v.getString("signature"));
        assertEquals("u1", v.getString("userid"));
        assertEquals("GPA.t3", Game.told("nativeVerifyOrder.orderId"));
        // Empty and null both fall back to the last owner, u1, who still has unverified rows, so
        // both return true.
        assertTrue(JNIBridge.checkUnverifiedPurchase(""));
        assertTrue(JNIBridge.checkUnverifiedPurchase(null));
        // Full teardown: onDestroy closes the SQLite handle taken above and nulls BillingHolder's
        // database, after which even u1 finds nothing.
        app.pause().stop().destroy();
        assertFalse(db.isOpen());
        assertNull(BillingHolder.getInstance().database);
        assertFalse(JNIBridge.checkUnverifiedPurchase("u1"));
    }

    /** nativeRateus: false before the review info has arrived, true once it has, and the review flow launches. */
    @Test
    public void rateUsOnlyOnceReviewInfoArrived() {
        launch();
        // Before initBillingMgr no review info has been requested.
        assertFalse(JNIBridge.nativeRateus());
        JNIBridge.initBillingMgr("u1");
        // Right after initBillingMgr the review info is still queued on the main looper, so the
        // answer stays false until idle() runs.
        assertFalse(JNIBridge.nativeRateus());
        idle();
        // Returning true also starts the review flow, whose launch is posted and logged only after
        // the next idle.
        assertTrue(JNIBridge.nativeRateus());
        idle();
        assertTrue(logged("ReviewManager", "launchReviewFlow"));
    }
}

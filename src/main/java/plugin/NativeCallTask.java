package plugin;

import com.calmenex.analytis.PluginAppLovin;
import com.calmenex.utils.JNIBridge;
import com.welvarix.ssdk.ces.e;

import org.json.JSONException;
import org.json.JSONObject;

import logging.LogUtils;

/**
 * Hands one text to the game or an SDK: 0 the ad reward, 1 a purchase to verify, 2 the S SDK's user tag,
 * 5 the clipboard.
 */
public final class NativeCallTask implements Runnable {
    public final String text;
    public final int type;

    public NativeCallTask(String text, int type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                PluginAppLovin.nativeAdReward(text);
                return;
            case 1:
                try {
                    JNIBridge.nativeVerifyOrder(text, new JSONObject(text).optString("orderId"));
                } catch (JSONException ex) {
                    LogUtils.error(ex, "Failed to read the verify payload");
                }
                return;
            case 2:
                // The tag waits for the S SDK to start; before that it is dropped.
                if (e.c() != null) {
                    e.c().d(text);
                }
                return;
            case 5:
                JNIBridge.setClipboardText(text);
                return;
            default:
        }
    }
}

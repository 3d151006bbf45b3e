package network;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.IBinder;

import com.calmenex.utils.JNIBridge;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Tells the game when the default network comes and goes. Used as a singleton made for the running activity:
 * an activity made again gets an instance of its own, whose callback is registered anew.
 */
public class NetworkService extends Service {
    private static NetworkService instance;
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;
    private Activity activity;

    public static synchronized NetworkService getInstance() {
        if (instance == null || instance.activity != Cocos2dxHelper.getActivity()) {
            instance = new NetworkService();
            instance.activity = Cocos2dxHelper.getActivity();
            instance.connectivityManager = Cocos2dxHelper.getActivity().getApplicationContext().getSystemService(ConnectivityManager.class);
            instance.networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Cocos2dxHelper.runOnGLThread(() -> JNIBridge.nativeOnNetworkON(JNIBridge.initNetwork(null, 0)));
                }

                @Override
                public void onLost(Network network) {
                    Cocos2dxHelper.runOnGLThread(JNIBridge::nativeOnNetworkOFF);
                }
            };
            instance.connectivityManager.registerDefaultNetworkCallback(instance.networkCallback);
        }
        return instance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for the Facebook SDK's game request / app invite / share dialogs: with no Facebook app here,
// show() reports an error to the registered callback. A result delivered under the dialog's request code
// (through the callback manager) reaches the same callback: RESULT_OK → onSuccess(the data's extras).
package com.facebook.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import fbcommon.ResultCallbackManager;
import fbinternal.ResultCallbackManagerImpl;

public class FacebookDialog {
    private final Activity activity;
    private final ResultCallbackManagerImpl.RequestCode kind;
    private FacebookCallback<Bundle> callback;

    public FacebookDialog(Activity activity, ResultCallbackManagerImpl.RequestCode kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void registerCallback(ResultCallbackManager manager, FacebookCallback<Bundle> callback) {
        if (!(manager instanceof ResultCallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        this.callback = callback;
        ((ResultCallbackManagerImpl) manager).registerCallback(kind.toRequestCode(), (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                Bundle extras = data == null ? null : data.getExtras();
                callback.onSuccess(extras == null ? new Bundle() : extras);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException(kind + " dialog failed (result " + resultCode + ")"));
            }
            return true;
        });
    }

    public void show(Bundle content) {
        Log.d("FacebookDialog", "show " + kind + " " + activity + " " + content);
        if (callback != null) {
            callback.onError(new FacebookException("No Facebook app to show the " + kind + " dialog"));
        }
    }
}

/*
 * Turns a handler message into a Facebook dialog. The message code picks the request kind and
 * decides which fields of the shared FBHandler go into the dialog's content. The result callback
 * reports back to the game through FBManager. The fields are read when the message is handled, not
 * when it is queued, so they must already be set at that point. Unknown codes return false and
 * open nothing.
 */
package social;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calmenex.facebook.FBManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.FacebookDialog;

import fb.FBHandler;
import fbinternal.ResultCallbackManagerImpl;
import fbinternal.ResultCallbackManagerImpl.RequestCode;

import org.cocos2dx.lib.Cocos2dxHelper;

/** Runs FBManager's requests on the main thread: 1 send gift, 2 invite friends, 3 share a link. */
public class SocialListener implements Handler.Callback {
    private final FBHandler handler;

    public SocialListener(FBHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Bundle content = new Bundle();
        RequestCode kind;
        switch (msg.what) {
            case 1:
                kind = RequestCode.GameRequest;
                content.putString("title", handler.title);
                content.putString("to", handler.recipients);
                content.putString("data", handler.data);
                break;
            case 2:
                kind = RequestCode.AppInvite;
                content.putString("to", handler.recipients);
                break;
            case 3:
                kind = RequestCode.Share;
                content.putString("title", handler.title);
                content.putString("description", handler.description);
                content.putString("imageUrl", handler.imageUrl);
                content.putString("link", handler.link);
                break;
            default:
                return false;
        }
        // The manager is made only once and kept on FBHandler, so later dialogs register on the
        // same one.
        if (handler.callbackManager == null) {
            handler.callbackManager = new ResultCallbackManagerImpl();
        }
        // Captured here because the anonymous callback runs later and can only read effectively
        // final locals.
        boolean invite = msg.what == 2;
        FacebookDialog dialog = new FacebookDialog(Cocos2dxHelper.getActivity(), kind);
        dialog.registerCallback(handler.callbackManager, new FacebookCallback<Bundle>() {
            @Override
            public void onSuccess(Bundle result) {
                if (invite) {
                    // The invited recipients, or the request id when the result names none.
                    String to = result.getString("to");
                    // String.valueOf turns a missing request id into the text "null", instead of
                    // passing null to the game.
                    FBManager.nativeSendInviteSuccess(to != null ? to : String.valueOf(result.getString("request")));
                } else {
                    FBManager.nativeSendMessageSuccess();
                }
            }

            @Override
            public void onCancel() {
                // Cancel and error both report a failed send, invites included, and neither passes
                // on a reason.
                FBManager.nativeSendMessageFailed();
            }

            @Override
            public void onError(FacebookException error) {
                FBManager.nativeSendMessageFailed();
            }
        });
        dialog.show(content);
        return true;
    }
}

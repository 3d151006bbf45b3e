// Stand-in for AIHelp's init callback.
package net.aihelp.init;

public interface OnAIHelpInitializedCallback {
    void onAIHelpInitialized(boolean isSuccess, String message);
}

/* Stand-in for the game's native side (the Cocos2d-x C++ library): every native method that JNIBridge, PluginAppLovin
 * and FBManager declare stores what it received in the engine's key-value store (Cocos2dxHelper.setStringForKey) under
 * the method's name, so a run can read what the game was told. A call with no argument stores "". */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static void store(JNIEnv *env, const char *key, jstring value) {
    jclass helper = (*env)->FindClass(env, "org/cocos2dx/lib/Cocos2dxHelper");
    jmethodID set = (*env)->GetStaticMethodID(env, helper, "setStringForKey", "(Ljava/lang/String;Ljava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, helper, set, (*env)->NewStringUTF(env, key), value);
}

static void store_text(JNIEnv *env, const char *key, const char *text) {
    store(env, key, (*env)->NewStringUTF(env, text));
}

/* key + "." + the first argument -> the second argument */
static void store_pair(JNIEnv *env, const char *prefix, jstring name, jstring value) {
    char key[256];
    const char *n = name ? (*env)->GetStringUTFChars(env, name, NULL) : "null";
    snprintf(key, sizeof key, "%s.%s", prefix, n);
    if (name) (*env)->ReleaseStringUTFChars(env, name, n);
    store(env, key, value);
}

#define NONE(cls, m) JNIEXPORT void JNICALL Java_##cls##_##m(JNIEnv *env, jclass c) { store_text(env, #m, ""); }
#define ONE(cls, m) JNIEXPORT void JNICALL Java_##cls##_##m(JNIEnv *env, jclass c, jstring s) { store(env, #m, s); }

#define BRIDGE com_calmenex_utils_JNIBridge
#define FB com_calmenex_facebook_FBManager
#define MAX com_calmenex_analytis_PluginAppLovin
/* one more level, so that the class macros above are expanded before ## pastes them */
#define NONE_(cls, m) NONE(cls, m)
#define ONE_(cls, m) ONE(cls, m)

NONE_(BRIDGE, nativeCheckUnVerifiedPurchaseFinished)
NONE_(BRIDGE, nativeOnNetworkOFF)
ONE_(BRIDGE, nativePurchaseSuccess)
ONE_(BRIDGE, nativePurchaseFailed)
ONE_(BRIDGE, sceneChangeRotate)
NONE_(FB, nativeLoginSuccess)
NONE_(FB, nativeSendMessageSuccess)
NONE_(FB, nativeSendMessageFailed)
ONE_(FB, nativeLoginFailed)
ONE_(FB, nativeSendInviteSuccess)
ONE_(MAX, nativeAdAction)
ONE_(MAX, nativeAdCallBak)
ONE_(MAX, nativeAdReward)

/* nativeVerifyOrder: the payload under its name, the order id under "nativeVerifyOrder.orderId" */
JNIEXPORT void JNICALL Java_com_calmenex_utils_JNIBridge_nativeVerifyOrder(JNIEnv *env, jclass c, jstring data, jstring orderId) {
    store(env, "nativeVerifyOrder", data);
    store(env, "nativeVerifyOrder.orderId", orderId);
}

JNIEXPORT void JNICALL Java_com_calmenex_utils_JNIBridge_nativeOnNetworkON(JNIEnv *env, jclass c, jint type) {
    char text[16];
    snprintf(text, sizeof text, "%d", (int) type);
    store_text(env, "nativeOnNetworkON", text);
}

/* key -> value, as the game's own store would keep it */
JNIEXPORT void JNICALL Java_com_calmenex_utils_JNIBridge_nativeSetStringForKey(JNIEnv *env, jclass c, jstring key, jstring value) {
    const char *k = (*env)->GetStringUTFChars(env, key, NULL);
    store(env, k, value);
    (*env)->ReleaseStringUTFChars(env, key, k);
}

/* "nativeInsertInfo." + name -> value */
JNIEXPORT void JNICALL Java_com_calmenex_facebook_FBManager_nativeInsertInfo(JNIEnv *env, jclass c, jstring name, jstring value) {
    store_pair(env, "nativeInsertInfo", name, value);
}

/*
 * Handles the result of one queued postLog call and keeps the JSON text that was sent, so a
 * success can be logged with it; failures and unexpected replies are only logged.
 */
package app.device;

import logging.LogUtils;

import apicall.ApiCall;
import apicall.ApiCallback;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.s_2;

    public final class SendCallback implements ApiCallback<HashMap<String, Object>> {
        public final String rawData;

        public SendCallback(String rawData) {
            this.rawData = rawData;
        }

        @Override
        public void onFailure(ApiCall<HashMap<String, Object>> call, Throwable th) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "");
            LogUtils.error(th, "send error");
        }

        @Override
        public void onResponse(ApiCall<HashMap<String, Object>> call, s_2<HashMap<String, Object>> response) {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(response, "response");
            // A null map is logged and ignored; there is no retry.
            HashMap<String, Object> hashMap = response.b;
            if (hashMap == null) {
                LogUtils.debug("response data is error");
                return;
            }
            Object obj = hashMap.get("code");
            // Success needs an Integer 0 under "code"; a Long or Double zero, or a missing code,
            // is treated as an error.
            if ((obj instanceof Integer) && Intrinsics.areEqual(obj, 0)) {
                LogUtils.debug(String.format("send success: %s", this.rawData));
            } else {
                LogUtils.debug("code error");
            }
        }
    }

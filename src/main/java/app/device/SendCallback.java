package app.device;

import logging.LogUtils;

import apicall.ApiCall;
import apicall.ApiCallback;

import java.util.Arrays;
import java.util.HashMap;

import runtime.PluginBase;

import retrofit2.s_2;

    public final class SendCallback implements ApiCallback<HashMap<String, Object>> {
        public final String rawData;

        public SendCallback(String rawData) {
            this.rawData = rawData;
        }

        @Override
        public void onFailure(ApiCall<HashMap<String, Object>> call, Throwable th) {
            PluginBase.checkParameterNotNull(call, "call");
            PluginBase.checkParameterNotNull(th, "");
            LogUtils.d(th, "send error");
        }

        @Override
        public void onResponse(ApiCall<HashMap<String, Object>> call, s_2<HashMap<String, Object>> response) {
            PluginBase.checkParameterNotNull(call, "call");
            PluginBase.checkParameterNotNull(response, "response");
            HashMap<String, Object> hashMap = response.b;
            if (hashMap == null) {
                LogUtils.b("response data is error");
                return;
            }
            Object obj = hashMap.get("code");
            if ((obj instanceof Integer) && PluginBase.areEqual(obj, 0)) {
                Object[] args = Arrays.copyOf(new Object[]{this.rawData}, 1);
                PluginBase.checkParameterNotNull("send success: %s", "format");
                PluginBase.checkParameterNotNull(args, "args");
                LogUtils.b(String.format("send success: %s", args));
            } else {
                LogUtils.b("code error");
            }
        }
    }

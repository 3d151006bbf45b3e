package app.device;

import logging.LogUtils;

import android.util.Base64;

import kotlin.text.Charsets;

import com.calmenex.components.ObjectDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import converter.JsonConverterFactory;

import httpclient.HttpClient;
import httpclient.WebUrl;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.p_2;
import retrofit2.t_2;
import retrofit2.u_2;

public final class AnalyticsReporter {
    public final AnalysisService service;
    public final Gson gson;
    public String cachedVersion;
    public final List<Map<String, Object>> pendingEvents = new ArrayList<>();

    public AnalyticsReporter() {
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        HttpClient client = new HttpClient(clientBuilder);
        this.gson = new GsonBuilder().registerTypeAdapter(new HashMapTypeToken().getType(), new ObjectDeserializer()).create();

        p_2 platform = p_2.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        String baseUrl = "https://logs.example/";
        WebUrl.Builder urlBuilder = new WebUrl.Builder();
        urlBuilder.parse(null, baseUrl);
        WebUrl url = urlBuilder.build();
        List<String> pathSegments = url.pathSegments;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + url;
            throw new IllegalArgumentException(message);
        }
        converterFactories.add(new JsonConverterFactory(this.gson));
        Executor executor = platform.b();
        ArrayList allCallAdapters = new ArrayList<>(callAdapterFactories);
        allCallAdapters.addAll(platform.a(executor));
        int ownConverterCount = converterFactories.size() + 1;
        int converterCapacity = platform.d() + ownConverterCount;
        ArrayList allConverters = new ArrayList<>(converterCapacity);
        allConverters.add(new retrofit2.a_2());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.c());
        List converters = Collections.unmodifiableList(allConverters);
        List callAdapters = Collections.unmodifiableList(allCallAdapters);
        u_2 retrofit = new u_2(client, url, converters, callAdapters, executor, false);

        if (!AnalysisService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (AnalysisService.class.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        if (retrofit.g) {
            p_2 eagerPlatform = p_2.a;
            for (Method method : AnalysisService.class.getDeclaredMethods()) {
                if (!eagerPlatform.f(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        Object createService = Proxy.newProxyInstance(
                AnalysisService.class.getClassLoader(),
                new Class[]{AnalysisService.class},
                new t_2(retrofit, AnalysisService.class));
        this.service = (AnalysisService) createService;
    }

    public final void flushPendingEvents() {
        boolean isEnabled;
        ComponentUtils componentUtils = ComponentUtils.INSTANCE;
        synchronized (componentUtils) {
            isEnabled = componentUtils.isEnabled;
        }
        if (isEnabled) {
            if (ReportingState.status != 0 && ReportingState.status != -1) {
                Iterator<Map<String, Object>> it = this.pendingEvents.iterator();
                while (it.hasNext()) {
                    sendEvent(it.next());
                }
                this.pendingEvents.clear();
            }
        }
    }

    public final void sendEvent(Map<String, Object> data) {
        ComponentUtils componentUtils = ComponentUtils.INSTANCE;
        String sdkVersion = componentUtils.sdkVersion;
        if (sdkVersion == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sdkVersion");
            throw null;
        }
        data.put("sdk_version", sdkVersion);
        String json = this.gson.toJson(data);
        String encrypted = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] bytes = "\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000".getBytes(Charsets.UTF_8);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
            Charset keyCharset = Charset.forName("UTF-8");
            byte[] keyBytes = "".getBytes(keyCharset);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            Charset dataCharset = Charset.forName("UTF-8");
            byte[] dataBytes = json.getBytes(dataCharset);
            byte[] encryptedBytes = cipher.doFinal(dataBytes);
            encrypted = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.error(e, "encrypt error");
        }
        if (encrypted == null) {
            LogUtils.debug("encrypt data is null");
            return;
        }
        String md5 = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.reset();
            Charset digestCharset = Charset.forName("UTF-8");
            byte[] digestInput = json.getBytes(digestCharset);
            messageDigest.update(digestInput);
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                String hexString = Integer.toHexString(digest[i] & 0xff);
                if (hexString.length() <= 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            md5 = sb.toString();
        } catch (Exception e2) {
            LogUtils.error(e2, "Failed to compute md5");
        }
        this.service.postLog(encrypted, md5).enqueue(new SendCallback(json));
    }

    public final void queueEvent(Map<String, Object> data, String name) {
        this.pendingEvents.add(data);
    }
}

// Stand-in for OkHttp's OkHttpClient: sends requests with java.net.HttpURLConnection.
package httpclient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Map;

public final class HttpClient {
    public final int timeoutMillis;

    public HttpClient(Builder builder) {
        timeoutMillis = builder.timeoutMillis;
    }

    /** POSTs an application/x-www-form-urlencoded body; returns the HTTP code and the response text. */
    public Map.Entry<Integer, String> postForm(WebUrl url, String form) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.uri.toURL().openConnection();
        try {
            conn.setConnectTimeout(timeoutMillis);
            conn.setReadTimeout(timeoutMillis);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] body = form.getBytes(StandardCharsets.UTF_8);
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                try (in) {
                    in.transferTo(text);
                }
            }
            return new AbstractMap.SimpleImmutableEntry<>(code, text.toString(StandardCharsets.UTF_8));
        } finally {
            conn.disconnect();
        }
    }

    public static final class Builder {
        /**
         * OkHttp's builder defaults to 10-second timeouts; this stub uses 15 seconds, applied to
         * both connect and read.
         */
        public int timeoutMillis = 15_000;
    }
}

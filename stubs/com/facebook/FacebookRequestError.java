// Stand-in for the Facebook SDK's FacebookRequestError: b = error code, d = error type, a() = message.
package com.facebook;

public class FacebookRequestError {
    public final int b;
    public final String d;
    private final String message;

    public FacebookRequestError(int code, String type, String message) {
        b = code;
        d = type;
        this.message = message;
    }

    public String a() {
        return message;
    }
}

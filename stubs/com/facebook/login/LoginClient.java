// Stand-in for the Facebook SDK's LoginClient: a login request and the outcome codes.
package com.facebook.login;

import java.util.List;
import java.util.UUID;

public class LoginClient {
    public static class Request {
        public final List<String> permissions;
        public final String id = UUID.randomUUID().toString();

        public Request(List<String> permissions) {
            this.permissions = permissions;
        }

        @Override
        public String toString() {
            return "Request " + id + " " + permissions;
        }
    }

    public static class Result {
        public enum a_2 { SUCCESS, CANCEL, ERROR }
    }
}

// Stand-in for AIHelp's entrance config.
package net.aihelp.config;

public class ApiConfig {
    final String entranceId, welcomeMessage;

    ApiConfig(Builder b) {
        entranceId = b.entranceId;
        welcomeMessage = b.welcomeMessage;
    }

    @Override
    public String toString() {
        return "ApiConfig{entranceId=" + entranceId + ", welcomeMessage=" + welcomeMessage + "}";
    }

    public static class Builder {
        String entranceId, welcomeMessage;

        public Builder setEntranceId(String v) { entranceId = v; return this; }
        public Builder setWelcomeMessage(String v) { welcomeMessage = v; return this; }
        public ApiConfig build() { return new ApiConfig(this); }
    }
}

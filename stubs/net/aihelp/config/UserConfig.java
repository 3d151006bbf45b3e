// Stand-in for AIHelp's user info.
package net.aihelp.config;

public class UserConfig {
    final String userId, userName, userTags, customData;

    UserConfig(Builder b) {
        userId = b.userId;
        userName = b.userName;
        userTags = b.userTags;
        customData = b.customData;
    }

    @Override
    public String toString() {
        return "UserConfig{userId=" + userId + ", userName=" + userName + ", userTags=" + userTags
                + ", customData=" + customData + "}";
    }

    public static class Builder {
        String userId, userName, userTags, customData;

        public Builder setUserId(String v) { userId = v; return this; }
        public Builder setUserName(String v) { userName = v; return this; }
        public Builder setUserTags(String v) { userTags = v; return this; }
        public Builder setCustomData(String v) { customData = v; return this; }
        public UserConfig build() { return new UserConfig(this); }
    }
}

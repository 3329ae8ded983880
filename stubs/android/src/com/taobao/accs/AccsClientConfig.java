// Stand-in for the Taobao ACCS SDK's client configuration: the ACCS connection is not rebuilt here;
// this only holds the values PushHelper sets.
package com.taobao.accs;

public class AccsClientConfig {
    private String appKey, appSecret, tag;

    public String getAppKey() { return appKey; }
    public String getAppSecret() { return appSecret; }
    public String getTag() { return tag; }

    public static class Builder {
        private final AccsClientConfig config = new AccsClientConfig();

        public Builder setAppKey(String appKey) { config.appKey = appKey; return this; }
        public Builder setAppSecret(String appSecret) { config.appSecret = appSecret; return this; }
        public Builder setTag(String tag) { config.tag = tag; return this; }
        public AccsClientConfig build() { return config; }
    }
}

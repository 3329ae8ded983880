// Stand-in for the Taobao ACCS SDK's client configuration: the ACCS connection is not rebuilt here;
// the builder takes the values PushHelper sets and keeps none of them.
package com.taobao.accs;

public class AccsClientConfig {

    public static class Builder {
        public Builder setAppKey(String appKey) { return this; }
        public Builder setAppSecret(String appSecret) { return this; }
        public Builder setTag(String tag) { return this; }
        public AccsClientConfig build() { return new AccsClientConfig(); }
    }
}

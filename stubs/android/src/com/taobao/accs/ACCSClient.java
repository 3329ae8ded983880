// Stand-in for the Taobao ACCS SDK's client: no ACCS channel is opened; init only keeps the configuration.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    private static AccsClientConfig config;

    public static void init(Context context, AccsClientConfig accsConfig) { config = accsConfig; }

    public static AccsClientConfig getConfig() { return config; }
}

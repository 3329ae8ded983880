// Stand-in for the Taobao ACCS SDK's client: no ACCS channel is opened; init does nothing.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    public static void init(Context context, AccsClientConfig accsConfig) {
    }
}

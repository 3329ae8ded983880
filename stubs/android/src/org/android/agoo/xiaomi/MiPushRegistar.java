// Stand-in for the Umeng/Agoo Xiaomi channel registrar: vendor push channels do not exist here; register does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean isOversea) {
    }
}

// Stand-in for the Umeng/Agoo OPPO channel registrar: vendor push channels do not exist here; register does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}

// Stand-in for the Umeng/Agoo Huawei channel registrar: vendor push channels do not exist here; register does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(android.app.Application application) {
    }
}

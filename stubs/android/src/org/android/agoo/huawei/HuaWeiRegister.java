// Stand-in for the Umeng/Agoo Huawei channel registrar: vendor push channels do not exist here; register does nothing.
package org.android.agoo.huawei;

public class HuaWeiRegister {
    public static void register(android.app.Application application) {
    }
}

// Stand-in for the Umeng/Agoo vivo channel registrar: vendor push channels do not exist here; register does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}

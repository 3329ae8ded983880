// Stand-in for the Taobao Agoo register: no Agoo channel exists here; setAccsConfigTag does nothing.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    public static void setAccsConfigTag(Context context, String configTag) {
    }
}

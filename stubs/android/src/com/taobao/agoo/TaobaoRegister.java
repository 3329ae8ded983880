// Stand-in for the Taobao Agoo register: no Agoo channel exists here; the tag is only kept.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    private static String tag;

    public static void setAccsConfigTag(Context context, String configTag) { tag = configTag; }

    public static String getAccsConfigTag() { return tag; }
}

/*
 * Key and secret strings that PushHelper passes to Umeng, ACCS and the vendor push registrations.
 * APP_KEY is used both as it is and with an "umeng:" prefix for ACCS, and MESSAGE_SECRET serves as
 * both the ACCS app secret and the Umeng push secret.
 */
package com.jalbevex.smallears.push.umeng;

public class PushConstants {

    public static final String MESSAGE_SECRET = "YOUR_MESSAGE_SECRET"; // 应用信息加密秘钥（消息加密）

    public static final String APP_KEY = "YOUR_APP_KEY";                // appKey
    public static final String APP_MASTER_SECRET = "YOUR_APP_MASTER_SECRET";  // appMasterSecret

    public static final String MI_ID = "YOUR_MI_ID";    // 小米
    public static final String MI_KEY = "YOUR_MI_KEY";
    public static final String OPPO_KEY = "YOUR_OPPO_KEY"; // oppo
    public static final String OPPO_SECRET = "YOUR_OPPO_SECRET";
    public static final String MEI_ZU_ID = "YOUR_MEI_ZU_ID";    // 魅族
    public static final String MEI_ZU_KEY = "YOUR_MEI_ZU_KEY";

    public static final String CHANNEL = "Umeng";
}

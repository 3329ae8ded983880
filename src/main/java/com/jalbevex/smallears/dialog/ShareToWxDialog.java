package com.jalbevex.smallears.dialog;

/**
 * Share sheet for WeChat. SettingActivity only declares it and its listener type; nothing opens it.
 */
public class ShareToWxDialog {

    public interface OnItemClickListener {
    }
}

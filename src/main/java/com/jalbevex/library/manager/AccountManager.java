/*
 * Stores at most one login in the default Realm. setLoginBean deletes every stored LoginBean and
 * copies the given one in within one transaction, clear deletes them, and getLoginBean reads the
 * first one back as a detached copy; checkLogin builds on getLoginBean. Each method opens its own
 * Realm instance and closes it before returning.
 */
package com.jalbevex.library.manager;

import android.content.Context;

import com.jalbevex.library.bean.LoginBean;
import com.jalbevex.library.utils.StringUtils;

import io.realm.Realm;

/**
 * Keeps the login of the last successful sign-in in Realm.
 */
public class AccountManager {
    private static AccountManager instance;

    /**
     * synchronized, so two threads calling at the same time on first use still get one instance.
     */
    public static synchronized AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * A detached copy of the stored login, or null when nobody is logged in.
     */
    public LoginBean getLoginBean() {
        Realm realm = Realm.getDefaultInstance();
        try {
            LoginBean bean = realm.where(LoginBean.class).findFirst();
            // copyFromRealm is needed because the realm is closed in finally, after which a
            // managed object could no longer be read.
            return bean == null ? null : realm.copyFromRealm(bean);
        } finally {
            realm.close();
        }
    }

    public void setLoginBean(final LoginBean loginBean) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                // Deleting first keeps at most one row, so findFirst in getLoginBean returns this
                // login.
                r.delete(LoginBean.class);
                r.copyToRealm(loginBean);
            }
        });
        realm.close();
    }

    public boolean checkLogin() {
        LoginBean bean = getLoginBean();
        // A stored login with a null or empty token id counts as logged out.
        return bean != null && !StringUtils.isEmpty(bean.getTokenId());
    }

    public void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm r) {
                r.delete(LoginBean.class);
            }
        });
        realm.close();
    }
}

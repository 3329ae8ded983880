/*
 * A singleton that keeps the current user in the default Realm. getCurUser returns a detached copy
 * of the first stored user, or null. setCurUser replaces whatever is stored with the given user in
 * one transaction, and clear deletes every stored user.
 */
package com.jalbevex.smallears.manager;

import android.content.Context;

import com.jalbevex.smallears.bean.UserInfoBean;

import io.realm.Realm;

/**
 * 当前用户信息，保存在 Realm 中
 */
public class UserManager {
    private static UserManager instance;

    public static synchronized UserManager getInstance(Context context) {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public UserInfoBean getCurUser() {
        Realm realm = Realm.getDefaultInstance();
        try {
            UserInfoBean user = realm.where(UserInfoBean.class).findFirst();
            // The copy is taken before the finally block closes the Realm, so the caller gets an
            // object that outlives it.
            return user == null ? null : realm.copyFromRealm(user);
        } finally {
            realm.close();
        }
    }

    public void setCurUser(final UserInfoBean user) {
        // A null user is ignored rather than clearing the stored one; clear is the way to remove
        // it.
        if (user == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(UserInfoBean.class);
                realm.copyToRealm(user);
            }
        });
        realm.close();
    }

    public void clear() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(UserInfoBean.class);
            }
        });
        realm.close();
    }
}

/*
 * Realm model holding the token id and account of a sign-in; AccountManager.checkLogin treats a
 * non-empty token id as logged in.
 */
package com.jalbevex.library.bean;

import io.realm.RealmObject;

/**
 * The login answer, stored by AccountManager.
 */
public class LoginBean extends RealmObject {
    private String tokenId;
    private String account;

    public String getTokenId() {
        return tokenId;
    }

    public String getAccount() {
        return account;
    }
}

/*
 * Holds one default Realm instance, opened on the first getRealm call and reused afterwards;
 * clearDatabase deletes every object of every class in one transaction on that instance.
 */
package com.jalbevex.library.realm;

import io.realm.Realm;

public class RealmHelper {
    private Realm mRealm;

    public Realm getRealm() {
        if (mRealm == null) {
            mRealm = Realm.getDefaultInstance();
        }
        return mRealm;
    }

    /**
     * Deletes everything stored.
     */
    public void clearDatabase() {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
    }
}

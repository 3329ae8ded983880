// Stand-in for Realm's RealmModel marker interface (see io.realm.Realm for the stand-in store).
package io.realm;

public interface RealmModel {
}

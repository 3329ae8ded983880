// Stand-in for Realm's RealmObject base class: a plain base for the app's stored beans (see io.realm.Realm).
package io.realm;

public abstract class RealmObject implements RealmModel {
}

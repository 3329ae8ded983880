// Stand-in for Realm's RealmSchema during a migration: get(className) gives the stored class schema;
// a class never stored gets one from the app's model class (empty when there is none).
package io.realm;

public class RealmSchema {
    private final Realm.Store store;

    RealmSchema(Realm.Store store) { this.store = store; }

    public RealmObjectSchema get(String className) {
        Realm.ClassData d = store.classes.get(className);
        if (d == null) {
            d = new Realm.ClassData();
            Class<?> c = Realm.modelClass(className, null);
            if (c != null) {
                d.type = c.getName();
                d.fields.addAll(Realm.declaredFields(c));
            }
            store.classes.put(className, d);
        }
        return new RealmObjectSchema(d);
    }
}

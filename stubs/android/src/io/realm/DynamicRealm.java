// Stand-in for Realm's DynamicRealm: handed to RealmMigration.migrate by the stand-in io.realm.Realm;
// its schema reads and changes the stored (JSON) schema and objects.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(Realm.Store store) {
        schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() { return schema; }
}

// Stand-in for Realm's DynamicRealm: handed to RealmMigration.migrate by the stand-in io.realm.Realm;
// its schema reads and changes the stored (JSON) schema and objects.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;
    private final long version;

    DynamicRealm(Realm.Store store) {
        schema = new RealmSchema(store);
        version = store.version;
    }

    public RealmSchema getSchema() { return schema; }

    public long getVersion() { return version; }
}

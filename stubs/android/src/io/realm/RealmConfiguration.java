// Stand-in for Realm's RealmConfiguration: name (the store is <filesDir>/<name>.json), schema version
// and migration for the stand-in io.realm.Realm.
package io.realm;

public class RealmConfiguration {
    private final String name;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder b) {
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
    }

    public String getRealmFileName() { return name; }
    public long getSchemaVersion() { return schemaVersion; }
    public RealmMigration getMigration() { return migration; }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        /**
         * Unlike Realm's builder, these setters accept a null or empty name, a negative version
         * and a null migration.
         */
        public Builder name(String name) { this.name = name; return this; }
        public Builder schemaVersion(long version) { this.schemaVersion = version; return this; }
        public Builder migration(RealmMigration migration) { this.migration = migration; return this; }
        public RealmConfiguration build() { return new RealmConfiguration(this); }
    }
}

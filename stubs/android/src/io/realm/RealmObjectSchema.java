// Stand-in for Realm's RealmObjectSchema during a migration: reads and changes one stored class's
// field list; addField also gives every stored object the new field with its default (0, false, null).
package io.realm;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class RealmObjectSchema {
    private final Realm.ClassData data;

    RealmObjectSchema(Realm.ClassData data) {
        this.data = data;
    }

    public boolean hasField(String fieldName) { return data.fields.contains(fieldName); }

    /** Adds the field to the stored schema and objects; as in Realm, a field that is already there is refused. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (data.fields.contains(fieldName)) throw new IllegalArgumentException("Field already exists: " + fieldName);
        data.fields.add(fieldName);
        for (JsonObject o : data.raw) {
            if (o.has(fieldName)) continue;
            if (fieldType == boolean.class) o.addProperty(fieldName, false);
            else if (fieldType.isPrimitive()) o.addProperty(fieldName, 0);
            else o.add(fieldName, JsonNull.INSTANCE);
        }
        return this;
    }
}

// Stand-in for Realm's RealmObjectSchema during a migration: reads and changes one stored class's
// field list; addField also gives every stored object the new field with its default (0, false, null).
package io.realm;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RealmObjectSchema {
    private final String className;
    private final Realm.ClassData data;

    RealmObjectSchema(String className, Realm.ClassData data) {
        this.className = className;
        this.data = data;
    }

    public String getClassName() { return className; }

    public List<String> getFieldNames() { return new ArrayList<>(data.fields); }

    public boolean hasField(String fieldName) { return data.fields.contains(fieldName); }

    /** Adds the field to the stored schema and objects; a field that is already there is left as it is. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (data.fields.contains(fieldName)) return this;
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

// Stand-in for Realm's FieldAttribute (accepted by RealmObjectSchema.addField, not enforced).
package io.realm;

public enum FieldAttribute { INDEXED, PRIMARY_KEY, REQUIRED }

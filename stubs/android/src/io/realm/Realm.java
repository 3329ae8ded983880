// Stand-in for Realm (io.realm.Realm): the Realm native engine cannot load in the JVM, so this keeps
// the objects per class in memory (one static store per file, shared by all instances) and writes the
// whole store as JSON (Gson) to <filesDir>/<configuration name>.json on every commit:
//   {"version":n,"classes":{"UserInfoBean":{"class":"<java class>","fields":[..],"objects":[{..}]}}}
// A stored version older than the configured schemaVersion runs the configured RealmMigration on the
// stored JSON (DynamicRealm) before the objects are read. copyToRealm stores a copy and returns it;
// findFirst/findAll return the stored instances, so changes made to them in a transaction are saved
// on commit. A transaction holds the store's write lock for its thread.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context appContext;
    private static RealmConfiguration defaultConfig;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Stored schema and objects of one class; raw holds JSON objects not (yet) read into a Java class. */
    static class ClassData {
        String type;
        List<String> fields = new ArrayList<>();
        List<Object> objects = new ArrayList<>();
        List<JsonObject> raw = new ArrayList<>();
    }

    static class Store {
        File file;
        long version;
        int depth;
        final java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();
        Map<String, ClassData> classes = new LinkedHashMap<>();
    }

    private final Store store;

    private Realm(Store store) { this.store = store; }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) { defaultConfig = configuration; }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfig != null ? defaultConfig : new RealmConfiguration.Builder().build());
    }

    private static synchronized Realm getInstance(RealmConfiguration config) {
        if (appContext == null) throw new IllegalStateException("Call Realm.init(Context) before using Realm");
        File file = new File(appContext.getFilesDir(), config.getRealmFileName() + ".json");
        Store s = STORES.get(file.getAbsolutePath());
        if (s == null) {
            s = load(file, config);
            STORES.put(file.getAbsolutePath(), s);
        }
        return new Realm(s);
    }

    private static Store load(File file, RealmConfiguration config) {
        Store s = new Store();
        s.file = file;
        s.version = config.getSchemaVersion();
        if (!file.exists()) return s;
        try {
            JsonObject root = GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            s.version = root.get("version").getAsLong();
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("classes").entrySet()) {
                JsonObject c = e.getValue().getAsJsonObject();
                ClassData d = new ClassData();
                d.type = c.has("class") && !c.get("class").isJsonNull() ? c.get("class").getAsString() : null;
                for (JsonElement f : c.getAsJsonArray("fields")) d.fields.add(f.getAsString());
                for (JsonElement o : c.getAsJsonArray("objects")) d.raw.add(o.getAsJsonObject());
                s.classes.put(e.getKey(), d);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        boolean migrated = s.version < config.getSchemaVersion();
        if (migrated) {
            if (config.getMigration() != null) {
                config.getMigration().migrate(new DynamicRealm(s), s.version, config.getSchemaVersion());
            }
            s.version = config.getSchemaVersion();
        }
        for (Map.Entry<String, ClassData> e : s.classes.entrySet()) {
            Class<?> c = modelClass(e.getKey(), e.getValue().type);
            if (c == null) continue;
            e.getValue().type = c.getName();
            for (JsonObject o : e.getValue().raw) e.getValue().objects.add(GSON.fromJson(o, c));
            e.getValue().raw.clear();
        }
        if (migrated) save(s);
        return s;
    }

    private static void save(Store s) {
        JsonObject root = new JsonObject();
        root.addProperty("version", s.version);
        JsonObject classes = new JsonObject();
        for (Map.Entry<String, ClassData> e : s.classes.entrySet()) {
            ClassData d = e.getValue();
            JsonObject c = new JsonObject();
            c.addProperty("class", d.type);
            JsonArray fields = new JsonArray();
            for (String f : d.fields) fields.add(f);
            c.add("fields", fields);
            JsonArray objects = new JsonArray();
            for (Object o : d.objects) objects.add(GSON.toJsonTree(o));
            for (JsonObject o : d.raw) objects.add(o);
            c.add("objects", objects);
            classes.add(e.getKey(), c);
        }
        root.add("classes", classes);
        try {
            s.file.getParentFile().mkdirs();
            Files.write(s.file.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + s.file, e);
        }
    }

    /** The Java model class for a stored class name: the recorded class, else the app's bean packages. */
    static Class<?> modelClass(String name, String recorded) {
        for (String n : new String[]{recorded, "com.jalbevex.smallears.bean." + name, "com.jalbevex.library.bean." + name}) {
            if (n == null) continue;
            try {
                return Class.forName(n, false, Realm.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
            }
        }
        return null;
    }

    /** Stored field names of a model class: its (and its superclasses') instance fields. */
    static List<String> declaredFields(Class<?> c) {
        List<String> out = new ArrayList<>();
        for (; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                out.add(f.getName());
            }
        }
        return out;
    }

    private ClassData data(Class<?> c) {
        ClassData d = store.classes.get(c.getSimpleName());
        if (d == null) {
            d = new ClassData();
            d.fields.addAll(declaredFields(c));
            store.classes.put(c.getSimpleName(), d);
        }
        if (d.type == null) {
            d.type = c.getName();
            for (String f : declaredFields(c)) if (!d.fields.contains(f)) d.fields.add(f);
        }
        return d;
    }

    @SuppressWarnings("unchecked")
    <E> List<E> objectsOf(Class<E> c) {
        store.lock.lock();
        try {
            ClassData d = store.classes.get(c.getSimpleName());
            return d == null ? new ArrayList<>() : new ArrayList<>((List<E>) d.objects);
        } finally {
            store.lock.unlock();
        }
    }

    /** Runs a change under the store's write lock; outside a transaction the store is saved at once. */
    private void write(Runnable change) {
        store.lock.lock();
        try {
            change.run();
            if (store.depth == 0) save(store);
        } finally {
            store.lock.unlock();
        }
    }

    public void close() {
    }

    /** Takes the store's write lock (held by this thread until commit or cancel), like Realm's writer lock. */
    private void beginTransaction() {
        store.lock.lock();
        store.depth++;
    }

    private void commitTransaction() {
        try {
            store.depth--;
            save(store);
        } finally {
            store.lock.unlock();
        }
    }

    /** Drops the changes since the last commit by reading the store file again. */
    private void cancelTransaction() {
        try {
            store.depth--;
            RealmConfiguration same = new RealmConfiguration.Builder().schemaVersion(store.version).build();
            store.classes = load(store.file, same).classes;
        } finally {
            store.lock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) { return new RealmQuery<>(this, clazz); }

    /** Stores a copy of the object. */
    public <E extends RealmModel> E copyToRealm(E object) {
        final E copy = copyFromRealm(object);
        write(() -> data(object.getClass()).objects.add(copy));
        return copy;
    }

    /** An unmanaged copy (Gson round trip). */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        return object == null ? null : (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    public void delete(Class<? extends RealmModel> clazz) {
        write(() -> {
            ClassData d = store.classes.get(clazz.getSimpleName());
            if (d != null) d.objects.clear();
        });
    }

    public void deleteAll() {
        write(() -> {
            for (ClassData d : store.classes.values()) {
                d.objects.clear();
                d.raw.clear();
            }
        });
    }
}

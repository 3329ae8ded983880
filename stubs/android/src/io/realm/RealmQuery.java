// Stand-in for Realm's RealmQuery: equality filters on the stored objects, compared by reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String field, String value) { conditions.add(new Object[]{field, value}); return this; }

    public RealmQuery<E> equalTo(String field, Integer value) { conditions.add(new Object[]{field, value}); return this; }

    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAll() {
        List<E> out = new ArrayList<>();
        for (E e : realm.objectsOf(clazz)) if (matches(e)) out.add(e);
        return new RealmResults<>(realm, out);
    }

    private boolean matches(Object o) {
        for (Object[] c : conditions) {
            Field f = Realm.findField(o.getClass(), (String) c[0]);
            if (f == null) return false;
            Object v;
            try {
                v = f.get(o);
            } catch (IllegalAccessException e) {
                return false;
            }
            boolean eq = (v instanceof Number && c[1] instanceof Number)
                    ? ((Number) v).longValue() == ((Number) c[1]).longValue()
                    : Objects.equals(v, c[1]);
            if (!eq) return false;
        }
        return true;
    }
}

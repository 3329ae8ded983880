// Stand-in for Realm's RealmResults: a snapshot list of query matches (see io.realm.Realm).
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override public E get(int index) { return items.get(index); }

    @Override public int size() { return items.size(); }

    public boolean deleteAllFromRealm() {
        boolean any = !items.isEmpty();
        realm.removeAll(items);
        items.clear();
        return any;
    }
}

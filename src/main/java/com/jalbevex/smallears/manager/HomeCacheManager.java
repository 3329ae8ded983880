/*
 * A singleton cache for the home page's banners and articles in the default Realm. Each getter
 * copies every stored object of its class into a plain list detached from Realm. Each setter
 * replaces all stored objects of that class inside one transaction.
 */
package com.jalbevex.smallears.manager;

import android.content.Context;

import com.jalbevex.smallears.bean.BannerBean;
import com.jalbevex.smallears.bean.MainArticleInfoBean;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页缓存：最近一次的轮播图和文章，保存在 Realm 中
 */
public class HomeCacheManager {
    private static HomeCacheManager instance;

    /**
     * The context is not used; every call returns the same instance.
     */
    public static synchronized HomeCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new HomeCacheManager();
        }
        return instance;
    }

    public List<BannerBean> getHomeBannerData() {
        return read(BannerBean.class);
    }

    public void setBannerData(List<BannerBean> list) {
        write(BannerBean.class, list);
    }

    public List<MainArticleInfoBean> getHomeNewsData() {
        return read(MainArticleInfoBean.class);
    }

    public void setNewsData(List<MainArticleInfoBean> list) {
        write(MainArticleInfoBean.class, list);
    }

    private <E extends RealmModel> List<E> read(Class<E> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<E> list = new ArrayList<>();
            for (E item : realm.where(clazz).findAll()) {
                // copyFromRealm detaches each object, so the list stays usable after the finally
                // block closes the Realm.
                list.add(realm.copyFromRealm(item));
            }
            return list;
        } finally {
            realm.close();
        }
    }

    /**
     * The stored list is replaced as a whole.
     */
    private <E extends RealmModel> void write(final Class<E> clazz, final List<E> list) {
        // A null list leaves the cache as it is, while an empty list clears it: delete runs and
        // nothing is copied.
        if (list == null) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(clazz);
                for (E item : list) {
                    realm.copyToRealm(item);
                }
            }
        });
        realm.close();
    }
}

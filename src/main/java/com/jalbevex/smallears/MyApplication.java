package com.jalbevex.smallears;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.jalbevex.smallears.push.umeng.PushHelper;
import com.jalbevex.smallears.realm.MyMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * 应用入口：友盟预初始化、Realm 配置，保存当前定位。
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private AMapLocation currentLocation;

    public static MyApplication instance() {
        return instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PushHelper.preInit(this);

        Realm.init(this);
        // A stored schema older than this version runs MyMigration.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("smallears.realm")
                .schemaVersion(2)
                .migration(new MyMigration())
                .build();
        Realm.setDefaultConfiguration(config);

        // The agreement was given on an earlier launch; the first launch starts push from
        // WelcomeActivity once the user agrees.
        if (!getSharedPreferences("data", MODE_PRIVATE).getBoolean("isFirstAgreeProtocol", true)) {
            PushHelper.init(this);
        }
    }

    public AMapLocation getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(AMapLocation currentLocation) {
        this.currentLocation = currentLocation;
    }
}

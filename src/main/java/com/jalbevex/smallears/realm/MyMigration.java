/*
 * Realm schema migration that adds any missing columns to UserInfoBean and NewsInfoBean. Neither
 * oldVersion nor newVersion is consulted. Each field is added only if absent, so the same steps
 * suit any older schema, and running them again changes nothing.
 */
package com.jalbevex.smallears.realm;

import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // The versions are only logged. No branch depends on them.
        Log.i("Realm",oldVersion+"-----"+newVersion);
        //获取schema模式
        RealmSchema schema = realm.getSchema();

        // Each field gets its own presence check, so a schema that already has some of these
        // columns still receives the rest.
        if (!schema.get("UserInfoBean").hasField("isPwd")){
            // A primitive int field is added as a required column, so existing rows read 0. String
            // fields are nullable, so existing rows read null.
            schema.get("UserInfoBean").addField("isPwd",int.class);
        }
        if (!schema.get("NewsInfoBean").hasField("isFlag")){
            schema.get("NewsInfoBean").addField("isFlag",int.class);
        }
        if (!schema.get("NewsInfoBean").hasField("financeId")){
            schema.get("NewsInfoBean").addField("financeId",String.class);
        }
        if (!schema.get("UserInfoBean").hasField("receiptObject")){
            schema.get("UserInfoBean").addField("receiptObject",String.class);
        }
        if (!schema.get("UserInfoBean").hasField("receiptChannel")){
            schema.get("UserInfoBean").addField("receiptChannel",String.class);
        }
        if (!schema.get("UserInfoBean").hasField("isWithdraw")){
            schema.get("UserInfoBean").addField("isWithdraw",int.class);
        }
        if (!schema.get("UserInfoBean").hasField("withdrawType")){
            schema.get("UserInfoBean").addField("withdrawType",String.class);
        }
        if (!schema.get("UserInfoBean").hasField("isBill")){
            schema.get("UserInfoBean").addField("isBill",int.class);
        }
        if (!schema.get("UserInfoBean").hasField("billType")){
            schema.get("UserInfoBean").addField("billType",int.class);
        }
        if (!schema.get("UserInfoBean").hasField("instructions")){
            schema.get("UserInfoBean").addField("instructions",int.class);
        }
        if (!schema.get("UserInfoBean").hasField("invitee")){
            schema.get("UserInfoBean").addField("invitee",String.class);
        }
        if (!schema.get("UserInfoBean").hasField("inviteeAvatarUrl")){
            schema.get("UserInfoBean").addField("inviteeAvatarUrl",String.class);
        }
        if (!schema.get("UserInfoBean").hasField("followCount")){
            schema.get("UserInfoBean").addField("followCount",int.class);
        }
        if (!schema.get("UserInfoBean").hasField("visitCount")){
            schema.get("UserInfoBean").addField("visitCount",int.class);
        }
        if (!schema.get("UserInfoBean").hasField("latelyIntegral")){
            schema.get("UserInfoBean").addField("latelyIntegral",int.class);
        }
        // A new column needs one more check-and-add block like these, placed inside this method.
        if (!schema.get("UserInfoBean").hasField("integral")){
            schema.get("UserInfoBean").addField("integral",int.class);
        }
    }
}

/*
 * Robolectric tests that app start upgrades a version-1 store, kept as smallears.realm.json in the
 * files directory, without losing its data. The first test seeds user, news and login rows and
 * checks that the managers read them after onCreate. It then reparses the file for the user and
 * news fields the upgrade added. The second test checks that news fields already present keep
 * their values.
 */
package com.jalbevex.smallears.realm;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalbevex.library.manager.AccountManager;
import com.jalbevex.smallears.AppTest;
import com.jalbevex.smallears.manager.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

public class MyMigrationTest extends AppTest {

    @Test
    public void olderStoreIsUpgradedAtAppStartAndKeepsData() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "smallears.realm.json");
        // Single quotes are turned into double quotes before writing, so the literal needs no
        // escaped quotes.
        Files.write(file.toPath(), ("{'version':1,'classes':{"
                + "'UserInfoBean':{'fields':['userAccount','userName','isPwd'],"
                + "'objects':[{'userAccount':'13700000009','userName':'老用户','isPwd':1}]},"
                + "'NewsInfoBean':{'fields':['title'],'objects':[{'title':'n1'}]},"
                + "'LoginBean':{'fields':['tokenId','account'],'objects':[{'tokenId':'tok','account':'13700000009'}]}}}")
                .replace('\'', '"').getBytes(UTF_8));
        // onCreate runs the upgrade before the managers read the store.
        app.onCreate();
        assertEquals("老用户", UserManager.getInstance(app).getCurUser().getUserName());
        assertEquals("tok", AccountManager.getInstance(app).getLoginBean().getTokenId());

        JsonObject classes = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), UTF_8))
                .getAsJsonObject().getAsJsonObject("classes");
        JsonObject user = classes.getAsJsonObject("UserInfoBean");
        // Passing the field name as the assertion message names any field that is missing.
        for (String f : new String[]{"receiptObject", "isWithdraw", "invitee", "latelyIntegral", "integral"}) {
            assertTrue(f, user.getAsJsonArray("fields").contains(new com.google.gson.JsonPrimitive(f)));
        }
        // The existing isPwd value of 1 survives the upgrade.
        assertEquals(1, user.getAsJsonArray("objects").get(0).getAsJsonObject().get("isPwd").getAsInt());
        JsonArray news = classes.getAsJsonObject("NewsInfoBean").getAsJsonArray("fields");
        assertTrue(news.toString(), news.toString().contains("\"isFlag\"") && news.toString().contains("\"financeId\""));
    }

    /** A later upgrade keeps the news fields that an earlier one added, with their values. */
    @Test
    public void laterUpgradeKeepsNewsFieldsAlreadyAdded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getFilesDir(), "smallears.realm.json");
        Files.write(file.toPath(), ("{'version':1,'classes':{'UserInfoBean':{'fields':['userAccount'],'objects':[]},"
                + "'NewsInfoBean':{'fields':['title','isFlag','financeId'],'objects':[{'title':'n1','isFlag':1,'financeId':'f1'}]}}}")
                .replace('\'', '"').getBytes(UTF_8));
        app.onCreate();
        // The current user is read before the file is parsed again; the result is not used.
        UserManager.getInstance(app).getCurUser();
        JsonObject news = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), UTF_8)).getAsJsonObject()
                .getAsJsonObject("classes").getAsJsonObject("NewsInfoBean").getAsJsonArray("objects").get(0).getAsJsonObject();
        assertEquals(1, news.get("isFlag").getAsInt());
        assertEquals("f1", news.get("financeId").getAsString());
    }
}

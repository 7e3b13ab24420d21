/*
 * Robolectric tests of UBSharedPreferencesHelper's static API over the running application's
 * preferences. They cover the connected user session and its tokens, the gateway and push tokens,
 * language choice with its fallbacks, cached centre JSON, the access token read from a separate
 * authorization file, and plain typed values. The assertions on defaults rely on each test
 * starting with empty preferences.
 */
package com.pritalia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.URApplication;
import com.google.gson.Gson;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.urw.proxyclient.ProxyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UBSharedPreferencesHelperTest {

    @Test
    public void userSession() {
        // Gson fills the private fields from this JSON, giving an empty customer and the tokens
        // "a" and "r".
        CognitoAuthentication auth = new Gson().fromJson(
                "{\"customer\":{},\"tokens\":{\"accessToken\":\"a\",\"refreshToken\":\"r\"}}",
                CognitoAuthentication.class);
        // connectUser stores the customer and both Cognito tokens, which the getters below read
        // back.
        UBSharedPreferencesHelper.connectUser(auth, URApplication.Companion.getInstance());
        assertNotNull(UBSharedPreferencesHelper.getConnectedUser());
        assertEquals("a", UBSharedPreferencesHelper.getCognitoAccessToken());
        assertEquals("r", UBSharedPreferencesHelper.getCognitoRefreshToken());

        UBSharedPreferencesHelper.setLocalFirebasePushToken("local");
        UBSharedPreferencesHelper.setRemoteFirebasePushToken("remote");
        UBSharedPreferencesHelper.setGatewayToken("gw");
        // disconnectUser clears the session, and connecting with a null auth afterwards restores
        // none of it.
        UBSharedPreferencesHelper.disconnectUser();
        UBSharedPreferencesHelper.connectUser(null, URApplication.Companion.getInstance());
        assertNull(UBSharedPreferencesHelper.getConnectedUser());
        assertNull(UBSharedPreferencesHelper.getCognitoAccessToken());
        assertNull(UBSharedPreferencesHelper.getCognitoRefreshToken());
        // Disconnecting drops the remote push token but keeps the local one and the gateway token.
        assertNull(UBSharedPreferencesHelper.getRemoteFirebasePushToken());
        assertEquals("local", UBSharedPreferencesHelper.getLocalFirebasePushToken());
        assertEquals("gw", UBSharedPreferencesHelper.getGatewayToken());
    }

    @Test
    public void tokensAndUrls() {
        // The gateway token defaults to an empty string, while the redirect URL defaults to null.
        assertEquals("", UBSharedPreferencesHelper.getGatewayToken());
        assertNull(UBSharedPreferencesHelper.getAuthRedirectInAppUrl());
        UBSharedPreferencesHelper.setAuthRedirectInAppUrl("pritalia://auth");
        assertEquals("pritalia://auth", UBSharedPreferencesHelper.getAuthRedirectInAppUrl());
    }

    @Test
    public void language() {
        // With no languages stored, the fallback is "en".
        assertEquals("en", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
        UBSharedPreferencesHelper.setLanguages("[{\"code\":\"fr-FR\",\"defaultLanguage\":false},"
                + "{\"code\":\"en-GB\",\"defaultLanguage\":true}]");
        // The entry flagged defaultLanguage wins over list order.
        assertEquals("en-GB", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
        UBSharedPreferencesHelper.setLanguages("[{\"code\":\"de-DE\"},{\"code\":\"fr-FR\"}]");
        // With no entry flagged, the first listed code is used.
        assertEquals("de-DE", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
        UBSharedPreferencesHelper.setLanguages("{");
        // Unparseable languages JSON falls back to "en" instead of throwing.
        assertEquals("en", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());

        // An explicit selection overrides the stored languages, its short form for "fr-FR" is
        // "fr", and the choice also reaches ProxyClient.
        UBSharedPreferencesHelper.setSelectedLanguage("fr-FR");
        assertEquals("fr-FR", UBSharedPreferencesHelper.getSelectedOrDefaultLanguage());
        assertEquals("fr", UBSharedPreferencesHelper.getSelectedOrDefaultLanguageShort());
        assertEquals("fr-FR", ProxyClient.INSTANCE.getLang());
    }

    @Test
    public void cachedCenterData() {
        // Both config and lexical read null while nothing is stored.
        assertNull(UBSharedPreferencesHelper.getConfig());
        assertNull(UBSharedPreferencesHelper.getLexical());
        UBSharedPreferencesHelper.setConfig("{}");
        UBSharedPreferencesHelper.setConfigLP("{}");
        UBSharedPreferencesHelper.setInfos("{}");
        UBSharedPreferencesHelper.setLexical("[1]");
        assertNotNull(UBSharedPreferencesHelper.getConfig());
        assertNotNull(UBSharedPreferencesHelper.getConfigLP());
        assertNotNull(UBSharedPreferencesHelper.getInfos());
        // Storing "[1]" still reads back a null lexical, whereas "{}" yields objects for the
        // config, config LP and infos.
        assertNull(UBSharedPreferencesHelper.getLexical());
    }

    @Test
    public void accessTokenFromAuthFile() {
        // The access token comes from a separate authorization preference file, not the helper's
        // own, and reads as an empty string when absent.
        assertEquals("", UBSharedPreferencesHelper.getAccessToken());
        URApplication.Companion.getInstance()
                .getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", Context.MODE_PRIVATE).edit()
                .putString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "t").apply();
        assertEquals("t", UBSharedPreferencesHelper.getAccessToken());
    }

    @Test
    public void typedPreferences() {
        // A null default comes back for an absent Boolean, and a stored false wins over a true
        // default.
        assertNull(UBSharedPreferencesHelper.getBoolean("b", null));
        UBSharedPreferencesHelper.putBoolean("b", false);
        assertEquals(false, UBSharedPreferencesHelper.getBoolean("b", true));
        UBSharedPreferencesHelper.putInt("i", 7);
        assertEquals(7, UBSharedPreferencesHelper.getInt("i", 0));
        UBSharedPreferencesHelper.putString("s", "v");
        // Removing the key makes the string getter answer the default "d".
        UBSharedPreferencesHelper.remove("s");
        assertEquals("d", UBSharedPreferencesHelper.getString("s", "d"));
    }
}

/*
 * Gives static access to one SharedPreferences file, reached through the application singleton and
 * BaseSharedPreferencesHelper. It holds session data (user JSON, Cognito tokens, push tokens,
 * gateway token), the language choice, and cached JSON blobs for config, loyalty config, center
 * infos and lexical. The blobs are stored raw and parsed with Gson on every read. connectUser and
 * disconnectUser write or remove the session keys as a group. setSelectedLanguage also pushes the
 * choice to the SDKs and to ProxyClient.
 */
package com.pritalia.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.URApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pritalia.datas.bean.CenterInfo;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.User;
import com.pritalia.injection.ApplicationContext;
import com.urw.proxyclient.ProxyClient;
import com.urw.proxyclient.model.remote.CenterLexical;
import com.urw.proxyclient.model.remote.CenterLoyaltyConfig;
import com.urw.proxyclient.model.remote.ConfigurationData;
import com.urw.proxyclient.model.remote.Language;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class UBSharedPreferencesHelper extends BaseSharedPreferencesHelper {

    /**
     * This is the same file name that OfferPreferencesHelper opens, so both classes see each
     * other's keys. The "burntOffers" key read by isOfferBurned is one of them.
     */
    private static final String APP_NAME = "com.pritalia.glories";
    private static final String SELECTED_LANGUAGE = "module_selected_language";
    private final static String LANGUAGES = "languages";
    private static final String INFOS_KEY = "infos";
    private static final String LEXICAL_KEY = "lexical";
    /**
     * The key carries a version string, so config stored under a different suffix is never read
     * back.
     */
    private static final String CONFIG_KEY = "config_5.86.8";
    private static final String CONFIG_LP = "config_lp";
    private static final String COGNITO_ACCESS_TOKEN = "cognito_access_token";
    private static final String COGNITO_REFRESH_TOKEN = "cognito_refresh_token";
    private static final String LOCAL_FIREBASE_PUSH_TOKEN = "local_firebase_push_token";
    private static final String REMOTE_FIREBASE_PUSH_TOKEN = "remote_firebase_push_token";
    private static final String AUTH_REDIRECT_IN_APP_URL = "auth_redirect_in_app_url";


    private static final Logger LOGGER = Logger.getLogger(UBSharedPreferencesHelper.class);


    private static final String TAG = UBSharedPreferencesHelper.class.getSimpleName();

    public static final String NEW_STORES_IDS = "new_stores_ids";
    public static final String NEW_RESTAURANTS_IDS = "new_restaurants_ids";
    public static final String NEW_STORES_SEEN_FLAG = "new_stores_flag";
    public static final String NEW_RESTAURANTS_SEEN_FLAG = "new_restaurants_flag";

    @Inject
    @ApplicationContext
    Context mContext;

    public static void setAuthRedirectInAppUrl(String url) {
        putString(AUTH_REDIRECT_IN_APP_URL, url);
    }

    public static String getAuthRedirectInAppUrl() {
        // Returns null when no URL has been set.
        return getString(AUTH_REDIRECT_IN_APP_URL, null);
    }

    public static void setGatewayToken(String token) {
        putString("gatewayJWT", token);
    }

    public static String getGatewayToken() {
        // Unlike the Cognito getters, this returns "" rather than null when absent.
        return getString("gatewayJWT", "");
    }

    /**
     * Removes the user JSON, both Cognito tokens and the remote push token. The local push token,
     * gateway token and language stay.
     */
    public static void disconnectUser() {
        remove("com.pritalia.fidelite.SHARED_PREF_USER");
        remove(COGNITO_ACCESS_TOKEN);
        remove(COGNITO_REFRESH_TOKEN);
        remove(REMOTE_FIREBASE_PUSH_TOKEN);
    }

    public static void connectUser(CognitoAuthentication auth, Context context) {
        // A null auth does nothing. A non-null auth must have non-null tokens, or the token calls
        // throw.
        if (auth != null) {
            UBSharedPreferencesHelper.setConnectedUser(auth.getCustomer());
            UBSharedPreferencesHelper.setCognitoAccessToken(auth.getTokens().getAccessToken());
            UBSharedPreferencesHelper.setCognitoRefreshToken(auth.getTokens().getRefreshToken());

            // The values are stored before the SDKs are told, and the SDKs get the same access
            // token that was just saved.
            SDKUtils.connectUser(
                    auth.getTokens().getAccessToken(),
                    auth.getCustomer(),
                    context
            );
        }
    }

    public static User getConnectedUser() {
        try {
            // This literal key must match the one in setConnectedUser and disconnectUser.
            String json = getString("com.pritalia.fidelite.SHARED_PREF_USER", null);

            if (json != null) {
                Gson gson = new Gson();
                return gson.fromJson(json, User.class);
            }
        } catch (Exception e) {
            // Any parse failure is logged and ends as null, the same result as when no user is
            // stored.
            LOGGER.e("Error converting stored json user to user object", e);
        }

        return null;
    }

    public static void setConnectedUser(User user) {
        try {
            Gson gson = new Gson();
            String json = gson.toJson(user);

            putString("com.pritalia.fidelite.SHARED_PREF_USER", json);
        } catch (Exception e) {
            LOGGER.e("Error converting user to json", e);
        }
    }

    public static String getCognitoAccessToken() {
        return getString(COGNITO_ACCESS_TOKEN, null);
    }

    public static void setCognitoAccessToken(String accessToken) {
        putString(COGNITO_ACCESS_TOKEN, accessToken);
    }

    public static String getCognitoRefreshToken() {
        return getString(COGNITO_REFRESH_TOKEN, null);
    }

    public static void setCognitoRefreshToken(String refreshToken) {
        putString(COGNITO_REFRESH_TOKEN, refreshToken);
    }

    public static void setLocalFirebasePushToken(String token) {
        putString(LOCAL_FIREBASE_PUSH_TOKEN, token);
    }

    public static String getLocalFirebasePushToken() {
        return getString(LOCAL_FIREBASE_PUSH_TOKEN, null);
    }

    public static void setRemoteFirebasePushToken(String token) {
        putString(REMOTE_FIREBASE_PUSH_TOKEN, token);
    }

    public static String getRemoteFirebasePushToken() {
        return getString(REMOTE_FIREBASE_PUSH_TOKEN, null);
    }

    public static String getLanguages() {
        return getString(LANGUAGES, null);
    }

    public static void setLanguages(String langs) {
        putString(LANGUAGES, langs);
    }

    private static String getSelectedLanguage() {
        return getString(SELECTED_LANGUAGE, null);
    }

    /**
     * The order is: SDKs first, then the stored value, then the ProxyClient language.
     */
    public static void setSelectedLanguage(String selectedLanguage) {
        SDKUtils.updateSdksLanguage(selectedLanguage);
        putString(SELECTED_LANGUAGE, selectedLanguage);
        ProxyClient.INSTANCE.setLang(selectedLanguage);
    }

    public static String getSelectedOrDefaultLanguageShort() {
        String code = getSelectedOrDefaultLanguage();
        // The code must have at least two characters. For example, "en-GB" becomes "en", while a
        // one-character code throws StringIndexOutOfBoundsException.
        return code.substring(0, 2);
    }

    /**
     * Parses the stored language list. A missing value (fromJson on null gives null) or an empty
     * list gives "en". Otherwise the first entry flagged as default wins, and if none is flagged,
     * the first entry is used. For example, [fr, de(default)] gives "de", and malformed JSON gives
     * "en".
     */
    private static String getDefaultLanguage() {
        // Get list of languages
        try {
            Type type = new TypeToken<ArrayList<Language>>() {
            }.getType();
            Gson gson = new Gson();
            List<Language> languages = gson.fromJson(getLanguages(), type);

            if (languages == null || languages.isEmpty()) {
                return "en";
            }

            for (Language language : languages) {
                if (language.getDefaultLanguage()) {
                    return language.getCode();
                }
            }
            return languages.get(0).getCode();
        } catch (JsonSyntaxException e) {
            LOGGER.e("No language found, or not in the good format", e);
        }
        return "en";
    }


    public static String getSelectedOrDefaultLanguage() {
        String selectedLanguage = getSelectedLanguage();
        // Only null falls back to the default. An empty stored string is returned as it is.
        if (selectedLanguage == null) {
            return getDefaultLanguage();
        }
        return selectedLanguage;
    }


    /**
     * A missing key gives null, because Gson returns null for null input. Malformed JSON prints
     * the stack trace and also gives null. getConfigLP, getInfos and getLexical behave the same
     * way.
     */
    public static ConfigurationData getConfig() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(CONFIG_KEY, null), ConfigurationData.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setConfig(String config) {
        putString(CONFIG_KEY, config);
    }

    public static CenterLoyaltyConfig getConfigLP() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(CONFIG_LP, null), CenterLoyaltyConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setConfigLP(String config) {
        putString(CONFIG_LP, config);
    }

    public static CenterInfo getInfos() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(INFOS_KEY, null), CenterInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setInfos(String infos) {
        putString(INFOS_KEY, infos);
    }

    public static String getAccessToken() {
        try {
            // This reads a different preferences file from APP_NAME. It returns "" when the key is
            // absent, and null only when the lookup throws.
            SharedPreferences sharedPreferences = URApplication.Companion.getInstance().getSharedPreferences("com.pritalia.fidelite.SHARED_PREF", Context.MODE_PRIVATE);
            return sharedPreferences.getString("com.pritalia.fidelite.SHARED_PREF_AUTHORIZATION", "");
        } catch (Exception e) {
            LOGGER.e("CATCH - Error getting access token");
            return null;
        }
    }

    public static CenterLexical getLexical() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(getString(LEXICAL_KEY, null), CenterLexical.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setLexical(String lexical) {
        putString(LEXICAL_KEY, lexical);
    }

    /**
     * These typed accessors pass the application instance and APP_NAME to the base helper, which
     * is how the static methods reach storage without a Context argument.
     */
    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return BaseSharedPreferencesHelper.getBoolean(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
    }

    public static void putBoolean(String key, Boolean val) {
        BaseSharedPreferencesHelper.putBoolean(URApplication.Companion.getInstance(), APP_NAME, key, val);
    }

    public static int getInt(String key, int defaultValue) {
        return BaseSharedPreferencesHelper.getInt(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
    }

    public static void putInt(String key, int val) {
        BaseSharedPreferencesHelper.putInt(URApplication.Companion.getInstance(), APP_NAME, key, val);
    }

    public static String getString(String key, String defaultValue) {
        return BaseSharedPreferencesHelper.getString(URApplication.Companion.getInstance(), APP_NAME, key, defaultValue);
    }

    public static void putString(String key, String val) {
        BaseSharedPreferencesHelper.putString(URApplication.Companion.getInstance(), APP_NAME, key, val);
    }

    public static void remove(String key) {
        BaseSharedPreferencesHelper.remove(URApplication.Companion.getInstance(), APP_NAME, key);
    }

    public static boolean isOfferBurned(String id) {
        // Uses the same key and split rule as OfferPreferencesHelper. Empty storage splits into
        // [""], so an empty id counts as burned.
        String ids = UBSharedPreferencesHelper.getString("burntOffers", "");
        List<String> burnedIds = new ArrayList<>(Arrays.asList(ids.split(";")));

        return burnedIds.contains(id);
    }


}

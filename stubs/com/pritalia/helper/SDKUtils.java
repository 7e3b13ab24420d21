package com.pritalia.helper;

import android.content.Context;

import com.pritalia.datas.bean.User;

/**
 * Stand-in for the third-party analytics and push SDKs, which are not in this build. It logs what
 * they would have been told.
 */
public class SDKUtils {

    private static final Logger LOGGER = Logger.getLogger(SDKUtils.class);

    public static void connectUser(String accessToken, User customer, Context context) {
        LOGGER.i("SDKs told of the connected user");
    }

    public static void updateSdksLanguage(String language) {
        LOGGER.i("SDKs told of language " + language);
    }
}

package com.pritalia.ui.activity;

import android.app.Activity;

import com.pritalia.helper.UBSharedPreferencesHelper;

public class ContainerActivity extends Activity {

    private static final String POLESTAR_DEBUG = "polestar_debug";

    /**
     * Polestar debug is on when the app's preference file holds true under "polestar_debug".
     */
    public static boolean hasPolestarDebug() {
        return UBSharedPreferencesHelper.getBoolean(POLESTAR_DEBUG, false);
    }
}

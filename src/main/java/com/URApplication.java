package com;

import android.app.Application;

/**
 * The app's Application. Keeps the running instance, which the preference helpers reach through
 * URApplication.Companion.getInstance().
 */
public class URApplication extends Application {

    private static URApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static final class Companion {

        private Companion() {
        }

        public static URApplication getInstance() {
            return sInstance;
        }
    }
}

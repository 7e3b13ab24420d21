/*
 * Wraps android.util.Log with a per-class tag and a single static level filter, and the debug
 * methods drop their messages. papertrail always emits an Android debug line. When
 * ContainerActivity reports its debug mode, it also writes a timestamped line to a local file and
 * forwards the message to an SLF4J logger.
 */
package com.pritalia.helper;

import android.content.Context;
import android.util.Log;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.slf4j.LoggerFactory;

public class Logger {

    private static final String TAG_PREFIX = "unibailv3-";
    /**
     * With the level at DEBUG (code 1), i, w and e log because 1 is at most 2, 3 and 4. v does not
     * log, because 1 is not at most 0.
     */
    private static LogLevel logLevel = LogLevel.DEBUG;

    /**
     * This is static, so every new Logger overwrites it. papertrail on any instance then goes to
     * the SLF4J logger of the class most recently passed to getLogger.
     */
    private static org.slf4j.Logger mLogger;
    private String mTag = null;

    /**
     * The constructor is private, so instances come only from getLogger, which builds the tag.
     */
    private Logger(Class cls, String tag) {
        mLogger = LoggerFactory.getLogger(cls);
        mTag = tag;
    }

    /* Debug messages are not logged */
    public void d(String msg) {
    }

    /* Debug messages are not logged */
    public void d(String msg, Throwable t) {
    }

    public void i(String msg, Throwable t) {
        if (logLevel.getCode() <= LogLevel.INFO.getCode()) {
            Log.i(mTag, msg, t);
        }
    }

    public void i(String msg) {
        if (logLevel.getCode() <= LogLevel.INFO.getCode()) {
            Log.i(mTag, msg);
        }
    }

    public void e(String msg, Throwable t) {
        if (logLevel.getCode() <= LogLevel.ERROR.getCode()) {
            Log.e(mTag, msg, t);
        }
    }
    public void e(String msg) {
        if (logLevel.getCode() <= LogLevel.ERROR.getCode()) {
            Log.e(mTag, msg);
        }
    }

    public void v(String msg, Throwable t) {
        if (logLevel.getCode() <= LogLevel.VERBOSE.getCode()) {
            Log.v(mTag, msg, t);
        }
    }

    public void v(String msg) {
        if (logLevel.getCode() <= LogLevel.VERBOSE.getCode()) {
            Log.v(mTag, msg);
        }
    }

    public void w(String msg, Throwable t) {
        if (logLevel.getCode() <= LogLevel.WARNING.getCode()) {
            Log.w(mTag, msg, t);
        }
    }

    public void w(String msg) {
        if (logLevel.getCode() <= LogLevel.WARNING.getCode()) {
            Log.w(mTag, msg);
        }
    }


    public static Logger getLogger(Class cls) {
        // For example, getLogger(Foo.class) yields the tag "unibailv3-Foo".
        return new Logger(cls, TAG_PREFIX + cls.getSimpleName());
    }

    public void papertrail(Context context, String message) {
        papertrail(context, message, "");
    }

    public void papertrail(Context context, String message, String tag) {
        Log.d(mTag, "Papertrail - " + message);
        if (ContainerActivity.hasPolestarDebug()) {
            logToFile(context, message, tag);
            // The app name comes from resources, followed by the fixed version text, the caller's
            // tag and the message.
            mLogger.debug(context.getString(R.string.pritalia_app_name) + " 5.86.8 " + tag + " " + message);
        }
    }

    private void logToFile(Context context, String message, String tag) {
        // The file write runs only when PROD's string form is not "release".
        if (!"release".equals(Const.BuildType.PROD.toString())) {
            // The file name depends on the app_scheme resource, so each scheme gets its own log
            // file.
            String filename = "logfile_" + context.getString(R.string.app_scheme) + ".txt";
            SimpleDateFormat logDateFormat = new SimpleDateFormat("dd/MM HH:mm:ss", Locale.getDefault());
            // Each entry is one line shaped like "[dd/MM HH:mm:ss / tag] message", using the
            // device's default locale.
            FileUtils.writeTextToFile(context, "[" + DateUtils.getReadableTime(System.currentTimeMillis(), logDateFormat) + " / " + tag + "] " + message + "\n", filename);
        }
    }

    /**
     * Codes rise with severity. A method logs only when the current level's code is at most its
     * own.
     */
    private enum LogLevel {
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        WARNING(3),
        ERROR(4);

        private int code;

        LogLevel(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}

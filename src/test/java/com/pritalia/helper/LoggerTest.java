/*
 * Robolectric tests of Logger that read captured logcat output through ShadowLog. They check which
 * levels reach the log under the tag derived from the class. They also check that papertrail
 * appends timestamped lines to a file, and echoes them at debug, only while the polestar_debug
 * preference is true.
 */
package com.pritalia.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.URApplication;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    /**
     * This is the tag that Logger.getLogger(LoggerTest.class) writes under, as the assertions rely
     * on.
     */
    private static final String TAG = "unibailv3-LoggerTest";

    /**
     * Renders each captured entry for a tag as its numeric priority and message, so Log.INFO (4)
     * with "i" gives "4 i".
     */
    private static List<String> lines(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.type + " " + l.msg).collect(Collectors.toList());
    }

    @Test
    public void levels() {
        Logger logger = Logger.getLogger(LoggerTest.class);
        logger.v("v");
        logger.d("d");
        logger.i("i");
        logger.w("w");
        logger.e("e");
        // Only the info, warn and error entries appear, so the verbose and debug calls leave
        // nothing under this tag.
        assertEquals(List.of(Log.INFO + " i", Log.WARN + " w", Log.ERROR + " e"), lines(TAG));
    }

    @Test
    public void papertrail() throws Exception {
        Context context = URApplication.Companion.getInstance();
        File file = new File(context.getFilesDir(), "logfile_pritalia.txt");
        UBSharedPreferencesHelper.putBoolean("polestar_debug", false);
        Logger logger = Logger.getLogger(LoggerTest.class);
        // Allows debug entries for the abbreviated tag, which is where the file-writing branch
        // echoes each line.
        ShadowLog.setLoggable("c*.p*.h*.LoggerTest", Log.DEBUG);

        // With polestar_debug false, papertrail only logs "Papertrail - off" at debug under the
        // class tag and creates no file.
        logger.papertrail(context, "off", "t");
        assertEquals(List.of(Log.DEBUG + " Papertrail - off"), lines(TAG));
        assertFalse(file.exists());

        UBSharedPreferencesHelper.putBoolean("polestar_debug", true);
        logger.papertrail(context, "one", "t");
        logger.papertrail(context, "two", "t");
        List<String> written = Files.readAllLines(file.toPath());
        assertEquals(2, written.size());
        // The first line starts with a stamp of two-digit day/month and hour:minute:second fields,
        // then " / t] " and the message.
        assertTrue(written.get(0).matches("\\[\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d / t] one"));
        assertTrue(written.get(1).endsWith(" / t] two"));
        // Each written line is also logged at debug under the abbreviated tag, prefixed with the
        // app name and version and then the tag "t".
        assertEquals(List.of(Log.DEBUG + " Pritalia 5.86.8 t one", Log.DEBUG + " Pritalia 5.86.8 t two"),
                lines("c*.p*.h*.LoggerTest"));
    }
}

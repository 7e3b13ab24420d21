/*
 * Appends UTF-8 text to a named file in the app's private files directory.
 */
package com.pritalia.ui.utils;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Appends the text to fileName in the app's files directory.
     */
    public static void writeTextToFile(Context context, String text, String fileName) {
        // MODE_APPEND keeps the earlier content. Try-with-resources closes the stream, and an
        // IOException is only printed, never rethrown to the caller.
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_APPEND)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

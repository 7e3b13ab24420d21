/*
 * Joins a list of strings with a separator via String.join.
 */
package com.pritalia.ui.utils;

import java.util.List;

public class StringUtils {

    public static String join(String separator, List<String> items) {
        return String.join(separator, items);
    }
}

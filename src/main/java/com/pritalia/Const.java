/*
 * Holds the build type enum, whose only value here is PROD.
 */
package com.pritalia;

public class Const {

    public enum BuildType {
        PROD
    }
}

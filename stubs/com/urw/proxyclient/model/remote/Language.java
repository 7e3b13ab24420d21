package com.urw.proxyclient.model.remote;

/**
 * Stand-in for the proxy client's language model, parsed by Gson from the stored languages JSON.
 */
public class Language {

    private String code;
    private boolean defaultLanguage;

    public String getCode() {
        return code;
    }

    public boolean getDefaultLanguage() {
        return defaultLanguage;
    }
}

package com.urw.proxyclient;

/**
 * Stand-in for the proxy API's client library, which is not served anywhere. It keeps the language
 * that requests would be made in.
 */
public class ProxyClient {

    public static final ProxyClient INSTANCE = new ProxyClient();

    private String mLang;

    private ProxyClient() {
    }

    public String getLang() {
        return mLang;
    }

    public void setLang(String lang) {
        mLang = lang;
    }
}

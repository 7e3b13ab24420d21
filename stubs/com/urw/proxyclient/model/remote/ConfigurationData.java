package com.urw.proxyclient.model.remote;

/**
 * Stand-in for the proxy client's centre configuration model, parsed by Gson from its stored JSON.
 */
public class ConfigurationData {
}

package com.urw.proxyclient.model.remote;

/**
 * Stand-in for the proxy client's centre loyalty programme configuration model, parsed by Gson
 * from its stored JSON.
 */
public class CenterLoyaltyConfig {
}

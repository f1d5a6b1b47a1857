// Stand-in of the maker's network library networklibs (not published): only what this app calls.
package com.bazooka.networklibs;

public class NetworkConfig {
    private static String sBaseUrl;

    public static void init(String baseUrl, boolean debug) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }
}

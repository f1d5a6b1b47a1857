// Stand-in of the maker's unpublished networklibs: called members only.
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

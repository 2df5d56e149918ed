package com.evlador.library.config;

/**
 * The backend's base URL, shared by ServiceFactory and the URLs the app builds by hand.
 */
public class ApiConfig {

    private static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }
}

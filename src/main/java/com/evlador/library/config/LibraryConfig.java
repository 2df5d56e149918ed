package com.evlador.library.config;

/**
 * Start-up configuration of the library: the initial base URL, which ServiceFactory.setBaseUrl
 * can change later.
 */
public class LibraryConfig {

    public static void init(String baseUrl) {
        ApiConfig.setBaseUrl(baseUrl);
    }
}

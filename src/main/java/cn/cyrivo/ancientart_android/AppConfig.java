/*
 * Compile-time constants for the build: its identity and version, a disabled debug and log flag,
 * server base addresses, and key strings for stored or bundled values. Java inlines static final
 * primitives and strings into the classes that use them, so changing one means recompiling those
 * classes.
 */
package cn.cyrivo.ancientart_android;

public final class AppConfig {
    public static final String APPLICATION_ID = "cn.cyrivo.ancientart_android";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String DEV_SERVER_URL = "http://192.168.1.107:8080/";
    public static final String FLAVOR = "c360";
    public static final String GRADLE_CONFIG_KEY = "GRADLE_CONFIG";
    public static final String GRADLE_FILE_NAME_KEY = "GRADLE_FILE_NAME";
    public static final String URL_KEY = "KEY_URL";
    public static final int VERSION_CODE = 201;
    public static final String VERSION_NAME = "2.0.1";
    public static final String RELEASE_SERVER_URL = "http://www.auction-server.example/gms/";

    /**
     * Holds the same value as RELEASE_SERVER_URL.
     */
    public static final String SERVER_URL = "http://www.auction-server.example/gms/";
    public static final boolean LOG_ENABLED = false;
    public static final String RECEIVABLES_BUNDLE_KEY = "RECEIVABLES_BUNDLE";
    public static final String TEST_SERVER_URL = "http://192.168.1.192:8080/gms/";
}

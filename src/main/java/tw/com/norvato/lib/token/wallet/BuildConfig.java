package tw.com.norvato.lib.token.wallet;

public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String FLAVOR_COMBINATION = "prodNormal";
    public static final String FLAVOR = "prod";
    public static final String FLAVOR_VARIANT = "normal";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "4.9.5";
    public static final String BUILD_TYPE = "release";
    public static final String SUFFIX = "";
}

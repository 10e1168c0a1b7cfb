package th.co.ixnovik.swr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "th.co.ixnovik.swr";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "dtcVersion";
    public static final int VERSION_CODE = 127;
    public static final String VERSION_NAME = "2.15.7";
    public static final String productBuild = "dtcVersion";
}

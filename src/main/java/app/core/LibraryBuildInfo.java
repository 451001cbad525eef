/*
 * Build constants for a release build with debugging off, version code 1, and the full version
 * equal to the version name.
 */
package app.core;

public final class LibraryBuildInfo {
    public final static String LIB_VERSION_NAME = "cobrandedLib_VISA_1.3.4";
    public final static String BUILD_TAG = "";
    public final static boolean DEBUG = false;
    public final static String FLAVOR = "";
    public final static String BUILD_TYPE = "release";
    public final static int VERSION_CODE = 1;
    public final static String FULL_VERSION = LIB_VERSION_NAME;
}

/*
 * Probes for two platform classes by name when the class loads, and reports an Android runtime
 * only when the first is found and the Robolectric class is not.
 */
package app.core;

@SuppressWarnings({"all"})
final class PlatformDetector {

    private static final Class<?> memoryClass = loadClass("libcore.io.Memory");
    private static final boolean isRobolectric = loadClass("org.robolectric.Robolectric") != null;


    /**
     * Returns {@code true} if this environment is an Android runtime.
     */
    static boolean isAndroidRuntime() {
        return memoryClass != null && !isRobolectric;
    }

    static Class<?> getMemoryClass() {return memoryClass;}

    @SuppressWarnings({"unchecked"})
    private static <T> Class<T> loadClass(String name) {
        try {
            return (Class<T>) Class.forName(name);
        } catch(Throwable e) {
            // Any failure, including linkage errors, counts as the class being absent.
            return null;
        }
    }
}

// Stand-in for the engine's native libraries: loads the small C library built from stubs/native.
package ui.data.common;

import java.io.File;

/**
 * Loads libuistubs.so, which holds the JNI functions of the first commit's native engine classes. It is looked for
 * under the path of the system property "ui.stubs.lib", else in native/ beside the program's classes or jar.
 */
public class NativeStubs {
    private static boolean ms_loaded = false;

    public static synchronized void load() {
        if (ms_loaded) {
            return;
        }
        String path = System.getProperty("ui.stubs.lib");
        if (path == null) {
            try {
                File code = new File(NativeStubs.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                path = new File(code.getParentFile(), "native/libuistubs.so").getPath();
            } catch (Exception e) {
                path = "target/native/libuistubs.so";
            }
        }
        if (new File(path).isFile()) {
            System.load(new File(path).getAbsolutePath());
            ms_loaded = true;
        }
    }
}

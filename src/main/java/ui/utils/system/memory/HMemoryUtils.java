package ui.utils.system.memory;

/**
 * Memory helpers.
 */
public class HMemoryUtils {

    /** Frees memory that is no longer used. */
    public static void trashcan() {
        System.gc();
    }
}

/*
 * Null-tolerant helpers that test collections, maps and arrays for content and copy iterables and
 * boxed collections into plain lists and arrays; each method stands alone and no state is shared.
 */
package ui.utils.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Helpers for collections and arrays.
 */
public class HCollectionUtils {

    /** A collection that is neither null nor empty. */
    public static boolean isValid(Collection<?> c) {
        return c != null && !c.isEmpty();
    }

    /** A map that is neither null nor empty. */
    public static boolean isValid(Map<?, ?> m) {
        return m != null && !m.isEmpty();
    }

    /** An array that is neither null nor empty. */
    public static boolean isValid(Object[] a) {
        return a != null && a.length > 0;
    }

    /**
     * A null array holds nothing and gives false; otherwise the scan stops at the first equal
     * value.
     */
    public static boolean contains(int[] values, int value) {
        if (values == null) {
            return false;
        }
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps iteration order; a null iterable gives an empty list rather than null.
     */
    public static <T> List<T> iterableToList(Iterable<? extends T> iterable) {
        List<T> list = new ArrayList<>();
        if (iterable != null) {
            for (T t : iterable) {
                list.add(t);
            }
        }
        return list;
    }

    public static int[] toIntArray(Collection<Integer> values) {
        if (values == null) {
            return new int[0];
        }
        int[] a = new int[values.size()];
        int i = 0;
        for (Integer v : values) {
            // A null element becomes 0 instead of failing on unboxing, so [3, null, 5] gives {3,
            // 0, 5}.
            a[i++] = v == null ? 0 : v;
        }
        return a;
    }

    public static String[] toStringArray(Collection<String> values) {
        // A null collection gives an empty array; toArray with a zero-length array allocates one
        // sized to the collection.
        return values == null ? new String[0] : values.toArray(new String[0]);
    }
}

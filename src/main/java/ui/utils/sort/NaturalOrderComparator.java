/*
 * Orders objects by their toString text, walking both strings with separate indexes. Digit runs
 * compare as whole numbers, first by length and then by digits; other characters compare one by
 * one, case ignored. Only when all of that matches do the leftover length and then the
 * case-sensitive order break the tie.
 */
package ui.utils.sort;

import java.util.Comparator;

/**
 * Compares the text of two objects in natural order: runs of digits compare by their value,
 * so "a2" comes before "a10". Letters compare ignoring case first. Nulls come first.
 */
public class NaturalOrderComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 == o2) {
            return 0;
        }
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        String a = o1.toString();
        String b = o2.toString();
        int i = 0;
        int j = 0;
        while (i < a.length() && j < b.length()) {
            char ca = a.charAt(i);
            char cb = b.charAt(j);
            if (Character.isDigit(ca) && Character.isDigit(cb)) {
                int si = i;
                int sj = j;
                while (i < a.length() && Character.isDigit(a.charAt(i))) {
                    i++;
                }
                while (j < b.length() && Character.isDigit(b.charAt(j))) {
                    j++;
                }
                // Leading zeros are dropped so that "007" and "7" have equal length; a run of only
                // zeros keeps its last zero and never becomes empty.
                String na = stripLeadingZeros(a.substring(si, i));
                String nb = stripLeadingZeros(b.substring(sj, j));
                // A longer stripped run is the larger number, so "10" beats "9" without parsing,
                // and long runs can't overflow.
                if (na.length() != nb.length()) {
                    return na.length() - nb.length();
                }
                int c = na.compareTo(nb);
                if (c != 0) {
                    return c;
                }
            } else {
                int c = Character.compare(Character.toLowerCase(ca), Character.toLowerCase(cb));
                if (c != 0) {
                    return c;
                }
                i++;
                j++;
            }
        }
        // For "a01" against "a1" both are used up with equal digits, so compareTo decides and puts
        // "a01" first, since '0' < '1'.
        int c = (a.length() - i) - (b.length() - j);
        return c != 0 ? c : a.compareTo(b);
    }

    private static String stripLeadingZeros(String s) {
        int k = 0;
        while (k < s.length() - 1 && s.charAt(k) == '0') {
            k++;
        }
        return s.substring(k);
    }
}

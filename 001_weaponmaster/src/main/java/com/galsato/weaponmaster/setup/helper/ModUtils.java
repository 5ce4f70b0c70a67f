package com.galsato.weaponmaster.setup.helper;

/**
 * Null-safe string helpers for the packets and screens.
 */
public class ModUtils {
    public static boolean stringExist(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean stringContains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    public static boolean stringEquals(String text, String other) {
        return text != null && text.equals(other);
    }

    /** The array holds at least n entries. */
    public static boolean arrayExist(String[] array, int n) {
        return array != null && array.length >= n;
    }
}

package com.galsato.weaponmaster.setup.helper;

/**
 * Packs colour channels into one int.
 */
public class FastColor {
    public static class ARGB32 {
        public static int color(int alpha, int red, int green, int blue) {
            return alpha << 24 | red << 16 | green << 8 | blue;
        }
    }
}

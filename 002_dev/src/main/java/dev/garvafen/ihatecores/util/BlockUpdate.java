/*
 * Holds one shared int constant, NO_UPDATE, in one place.
 */
package dev.garvafen.ihatecores.util;

public class BlockUpdate {
    public static final int NO_UPDATE = 144;
}

/*
 * crash throws an unchecked RuntimeException carrying the message, so callers need no throws
 * clause.
 */
package dev.sam.keys_and_leds_core.util;

public class GameCrasher {

  public static void crash(String message) {
    throw new RuntimeException(message);
  }
}

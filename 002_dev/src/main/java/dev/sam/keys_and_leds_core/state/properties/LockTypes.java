/*
 * Enum of lock kinds: NONE, DEBUG and sixteen colours each for iron and golden. Each constant
 * carries a lowercase string that is used by both toString and func_176610_l. getKey maps a
 * constant to its key item by looking up that string plus "_key" in KeysAndLedsCore.ITEMS.
 */
package dev.sam.keys_and_leds_core.state.properties;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.item.KeyItem;

import java.util.function.Function;

import net.minecraft.item.Item;
import net.minecraft.util.IStringSerializable;

import org.jetbrains.annotations.NotNull;

public enum LockTypes implements IStringSerializable {

  NONE("none"),
  IRON_WHITE("iron_white"),
  IRON_ORANGE("iron_orange"),
  IRON_MAGENTA("iron_magenta"),
  IRON_LIGHT_BLUE("iron_light_blue"),
  IRON_YELLOW("iron_yellow"),
  IRON_LIME("iron_lime"),
  IRON_PINK("iron_pink"),
  IRON_GRAY("iron_gray"),
  IRON_LIGHT_GRAY("iron_light_gray"),
  IRON_CYAN("iron_cyan"),
  IRON_PURPLE("iron_purple"),
  IRON_BLUE("iron_blue"),
  IRON_BROWN("iron_brown"),
  IRON_GREEN("iron_green"),
  IRON_RED("iron_red"),
  IRON_BLACK("iron_black"),
  GOLDEN_WHITE("golden_white"),
  GOLDEN_ORANGE("golden_orange"),
  GOLDEN_MAGENTA("golden_magenta"),
  GOLDEN_LIGHT_BLUE("golden_light_blue"),
  GOLDEN_YELLOW("golden_yellow"),
  GOLDEN_LIME("golden_lime"),
  GOLDEN_PINK("golden_pink"),
  GOLDEN_GRAY("golden_gray"),
  GOLDEN_LIGHT_GRAY("golden_light_gray"),
  GOLDEN_CYAN("golden_cyan"),
  GOLDEN_PURPLE("golden_purple"),
  GOLDEN_BLUE("golden_blue"),
  GOLDEN_BROWN("golden_brown"),
  GOLDEN_GREEN("golden_green"),
  GOLDEN_RED("golden_red"),
  GOLDEN_BLACK("golden_black"),
  DEBUG("debug");

  private final String name;
  /**
   * One of these is built per constant in the constructor, but ITEMS is read only when getKey
   * runs, not while the enum is initialised.
   */
  private final Function<String, KeyItem> item;

  LockTypes(String type) {
    this.name = type;
    this.item =
        (name) -> {
          Item item = KeysAndLedsCore.ITEMS.get(name + "_key");
          // A missing entry, or an item that is not a KeyItem, gives null, so callers of getKey
          // must handle null. For example, IRON_RED looks up "iron_red_key".
          if (item instanceof KeyItem) return (KeyItem) item;
          return null;
        };
  }

  public String toString() {
    return func_176610_l();
  }

  @NotNull
  public String func_176610_l() {
    return this.name;
  }

  public KeyItem getKey() {
    return item.apply(name);
  }
}

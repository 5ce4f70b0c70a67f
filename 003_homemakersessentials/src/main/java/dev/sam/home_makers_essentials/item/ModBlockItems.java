/*
 * Registers the electric lantern item, which places either the standalone lantern or its
 * wall-mount block through WallOrNotItem and is listed in the mod's creative tab.
 */
package dev.sam.home_makers_essentials.item;

import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.sam.home_makers_essentials.HomeMakersEssentials;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.item.Item;

public class ModBlockItems {

  public static void create(ItemMap items) {
    Supplier<Item.Properties> baseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_HOME_FURNITURE);
    items.put("electric_lantern", new WallOrNotItem(HomeMakersEssentials.BLOCKS.get("electric_lantern"), HomeMakersEssentials.BLOCKS.get("electric_lantern_wall_mount"), baseItem.get()) {
      @Nonnull
      public String func_77658_a() {
        // Reports the item's own default translation key instead of the one a block item would
        // take from its block.
        return this.func_195935_o();
      }
    });
  }
}

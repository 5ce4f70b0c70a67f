package dev.sam.home_makers_essentials.item;

import dev.sam.home_makers_essentials.HomeMakersEssentials;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class ModItemGroup {
  /**
   * Creative tab that every item in this file set is put into.
   */
  public static final ItemGroup MOD_HOME_FURNITURE = new ItemGroup("mod_home_furniture") {

    @NotNull
    @Override
    public ItemStack func_78016_d() {
      // The lookup runs each time the icon is requested, so "oak_shelf" must be in ITEMS by then.
      return new ItemStack(HomeMakersEssentials.ITEMS.get("oak_shelf"));
    } // This is the item shown as the icon of the creative tab
  };
}

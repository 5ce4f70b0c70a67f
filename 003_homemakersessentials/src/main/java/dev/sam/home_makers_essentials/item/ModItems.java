/*
 * Registers sixteen coloured wax items, one per dye colour, in the mod's creative tab. Each has
 * Items.field_151069_bo as its container item, so that item stays behind when the wax is used in
 * crafting.
 */
package dev.sam.home_makers_essentials.item;

import dev.garvafen.ihatecores.registration.items.ItemMap;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.Item;
import net.minecraft.item.Items;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModItems {

  public static void create(ItemMap items) {
    // Each supplier builds a new Properties on every call, so no two items share one mutable
    // builder.
    Supplier<Item.Properties> baseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_HOME_FURNITURE);
    // Sets the container item first and then the creative tab group; both calls act on the same
    // new Properties.
    Supplier<Item.Properties> bottleRemainder = () -> new Item.Properties().func_200919_a(Items.field_151069_bo).func_200916_a(ModItemGroup.MOD_HOME_FURNITURE);
    // Each colour calls bottleRemainder.get() again, so every wax item gets its own Properties
    // instance.
    items.put("white_wax", new Item(bottleRemainder.get()));
    items.put("orange_wax", new Item(bottleRemainder.get()));
    items.put("magenta_wax", new Item(bottleRemainder.get()));
    items.put("light_blue_wax", new Item(bottleRemainder.get()));
    items.put("yellow_wax", new Item(bottleRemainder.get()));
    items.put("lime_wax", new Item(bottleRemainder.get()));
    items.put("pink_wax", new Item(bottleRemainder.get()));
    items.put("gray_wax", new Item(bottleRemainder.get()));
    items.put("light_gray_wax", new Item(bottleRemainder.get()));
    items.put("cyan_wax", new Item(bottleRemainder.get()));
    items.put("purple_wax", new Item(bottleRemainder.get()));
    items.put("blue_wax", new Item(bottleRemainder.get()));
    items.put("brown_wax", new Item(bottleRemainder.get()));
    items.put("green_wax", new Item(bottleRemainder.get()));
    items.put("red_wax", new Item(bottleRemainder.get()));
    items.put("black_wax", new Item(bottleRemainder.get()));
  }
}

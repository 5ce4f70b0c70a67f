/*
 * Registers three block items that each take two blocks: the uranium ore, the rubber sign and the
 * smart redstone torch. Each Supplier builds a new Item.Properties on every get(), and stack16Item
 * also passes 16 to func_200917_a. Each anonymous subclass overrides func_77658_a to return
 * func_195935_o().
 */
package dev.sam.keys_and_leds_core.item;

import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.item.SignItem;
import net.minecraft.item.WallOrFloorItem;

import org.jetbrains.annotations.NotNull;

public class ModBlockItems {
    public static void create(ItemMap items) {
        // These are Suppliers, so each item gets its own Properties object instead of sharing one.
        Supplier<Item.Properties> materialItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_KEY_LED_MATERIAL);
        Supplier<Item.Properties> stack16Item = () -> new Item.Properties().func_200917_a(16).func_200916_a(ModItemGroup.MOD_KEY_LED_MATERIAL);
        Supplier<Item.Properties> electricalItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_KEY_LED_ELECTRICAL);

        //Uranium
        items.put("uranium_ore",
                new MultipleBlocksItem(materialItem.get(),
                        KeysAndLedsCore.BLOCKS.get("uranium_ore"),
                        KeysAndLedsCore.BLOCKS.get("exposed_uranium_ore")) {
                    // The two blocks, "uranium_ore" and "exposed_uranium_ore", are looked up in
                    // KeysAndLedsCore.BLOCKS when create runs.
                    @Override @NotNull
                    public String func_77658_a() {return func_195935_o();}
                });

        //Rubber
        items.put("rubber_sign", new SignItem(stack16Item.get(), KeysAndLedsCore.BLOCKS.get("rubber_sign"), KeysAndLedsCore.BLOCKS.get("rubber_wall_sign")) {
            @Override @NotNull
            public String func_77658_a() {return func_195935_o();}
        });

        //Electrical
        items.put("smart_redstone_torch",
                new WallOrFloorItem(KeysAndLedsCore.BLOCKS.get("smart_redstone_torch"),
                        KeysAndLedsCore.BLOCKS.get("smart_redstone_wall_torch"),
                        electricalItem.get()) {
                    @Override @NotNull
                    public String func_77658_a() {return func_195935_o();}
                });
    }
}

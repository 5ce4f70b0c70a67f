/*
 * Adds the "rubber_sapling" and "rubber_leaves" items from KeysAndLedsCore.ITEMS to
 * ComposterBlock.field_220299_b, each with the value 0.3f.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import net.minecraft.block.ComposterBlock;

public class Compostables {
    public static void create() {
        ComposterBlock.field_220299_b.put(KeysAndLedsCore.ITEMS.get("rubber_sapling"), 0.3f);
        ComposterBlock.field_220299_b.put(KeysAndLedsCore.ITEMS.get("rubber_leaves"), 0.3f);
    }
}

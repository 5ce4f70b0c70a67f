// Stand-in for Minecraft 1.16.5 (not the real code): an item made of a tool material (durability from the tier).
package net.minecraft.item;

public class TieredItem extends Item {
    public TieredItem(IItemTier tier, Properties properties) {
        super(properties.func_200915_b(tier.func_200926_a()));
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): an item made of a tool material (durability from the tier).
package net.minecraft.item;

public class TieredItem extends Item {
    private final IItemTier tier;

    public TieredItem(IItemTier tier, Properties properties) {
        super(properties.func_200915_b(tier.func_200926_a()));
        this.tier = tier;
    }

    public IItemTier func_200891_d() { return tier; }
}

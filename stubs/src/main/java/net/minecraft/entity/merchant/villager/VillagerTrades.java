// Stand-in for Minecraft 1.16.5 (not the real code): holder of the trade type.
package net.minecraft.entity.merchant.villager;

public class VillagerTrades {
    public interface ITrade {
    }
}

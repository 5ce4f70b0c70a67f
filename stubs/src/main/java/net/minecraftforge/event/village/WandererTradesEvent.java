// Stand-in for Forge (not the real code): collects the wandering trader's trades; listeners add to the lists.
package net.minecraftforge.event.village;

import java.util.List;

import net.minecraft.entity.merchant.villager.VillagerTrades;
import net.minecraftforge.eventbus.api.Event;

public class WandererTradesEvent extends Event {
    private final List<VillagerTrades.ITrade> generic;

    public WandererTradesEvent(List<VillagerTrades.ITrade> generic, List<VillagerTrades.ITrade> rare) {
        this.generic = generic;
    }

    public List<VillagerTrades.ITrade> getGenericTrades() { return generic; }
}

/*
 * Entry point of the mod, tied to MOD_ID by the @Mod annotation. The ITEMS, BLOCKS and
 * BLOCK_ENTITIES maps are built once, when the class loads, and each later map receives the one
 * before it. populateMaps fills the maps through the create methods of the Mod* classes.
 * registerMaps hands the three maps to the writer. addEventHandlers adds client-only event
 * handling.
 */
package dev.sam.home_makers_essentials;

import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import dev.garvafen.ihatecores.registration.block_entities.BlockEntityMap;
import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.events.EventHandlers;
import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.sam.home_makers_essentials.block.ModBlocks;
import dev.sam.home_makers_essentials.block_entities.ModBlockEntities;
import dev.sam.home_makers_essentials.event.ModClientEvents;
import dev.sam.home_makers_essentials.item.ModBlockItems;
import dev.sam.home_makers_essentials.item.ModItems;
import dev.sam.home_makers_essentials.stats.ModStats;

import java.util.Objects;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod(HomeMakersEssentials.MOD_ID)
public class HomeMakersEssentials extends IHateCoresIntegration {
    public final static String MOD_ID = "home_makers_essentials";

    public final static ItemMap ITEMS = new ItemMap();
    /**
     * Static fields are set in the order they appear, so ITEMS has to come before this line; if
     * the two were swapped, BlockMap would receive null.
     */
    public final static BlockMap BLOCKS = new BlockMap(ITEMS);
    /**
     * Takes BLOCKS for the same reason; its two other arguments are passed as null.
     */
    public final static BlockEntityMap BLOCK_ENTITIES = new BlockEntityMap(BLOCKS, null, null);

    public HomeMakersEssentials() {
        // Loading ModStats registers the mailbox stat, so it is there before any mailbox is used.
        Objects.requireNonNull(ModStats.INTERACT_WITH_MAILBOX);
    }

    @Override
    public String getModId() {
        return MOD_ID;
    }

    @Override
    public void addEventHandlers(EventHandlers ev) {
        ev.addIfOn(Dist.CLIENT, () -> ModClientEvents.class);
    }

    /**
     * Fills the registry maps with this mod's entries.
     *
     * @param writer The RegistryCreators object
     */
    @Override
    public void populateMaps(RegistryCreators writer) {
        // Items are written first, then blocks, and then block items, which go into the same ITEMS
        // map that ModItems fills.
        writer.add(ITEMS, ModItems::create);
        writer.add(BLOCKS, ModBlocks::create);
        writer.add(ITEMS, ModBlockItems::create);
        writer.add(BLOCK_ENTITIES, ModBlockEntities::create);
    }

    /**
     * Registers the maps themselves.
     *
     * @param writer The RegistryMaps object
     */
    @Override
    public void registerMaps(RegistryMaps writer) {
        writer.add(ITEMS, BLOCKS, BLOCK_ENTITIES);
    }
}

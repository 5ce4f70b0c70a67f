/*
 * Registers the signs_and_signals mod with Forge through the IHateCoresIntegration base class and
 * supplies what that base class asks for: the mod id, the event handler classes and the registry
 * maps. The constructor runs ModPropertyCyclers.create against the property cyclers held by
 * KeysAndLedsCore, then ModStats.create. The static maps exist before any instance method runs.
 * populateMaps pairs each map with a creator that fills it, and registerMaps hands the same seven
 * map objects over as one group.
 */
package dev.sam.signs_and_signals;

import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import dev.garvafen.ihatecores.registration.block_entities.BlockEntityMap;
import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.containers.ContainerMap;
import dev.garvafen.ihatecores.registration.events.EventHandlers;
import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.garvafen.ihatecores.registration.packets.PacketMap;
import dev.garvafen.ihatecores.registration.recipes.RecipeMap;
import dev.garvafen.ihatecores.registration.sounds.SoundEventMap;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.signs_and_signals.block.ModBlocks;
import dev.sam.signs_and_signals.block.ModPropertyCyclers;
import dev.sam.signs_and_signals.event.ModClientEvents;
import dev.sam.signs_and_signals.event.ModEvents;
import dev.sam.signs_and_signals.inventory.container.ModContainers;
import dev.sam.signs_and_signals.item.ModBlockItems;
import dev.sam.signs_and_signals.item.ModItems;
import dev.sam.signs_and_signals.packet.ModPackets;
import dev.sam.signs_and_signals.recipe.ModRecipes;
import dev.sam.signs_and_signals.stats.ModStats;
import dev.sam.signs_and_signals.tileentity.ModBlockEntities;
import dev.sam.signs_and_signals.util.ModSoundEvents;

import net.minecraftforge.fml.common.Mod;

@Mod("signs_and_signals")
public class SignsAndSignals extends IHateCoresIntegration {
    public static final String MOD_ID = "signs_and_signals";

    public SignsAndSignals() {
    	ModPropertyCyclers.create(KeysAndLedsCore.PROPERTY_CYCLERS);
    	ModStats.create();
    }

    @Override
    public String getModId() {
        return MOD_ID;
    }

    @Override
    public void addEventHandlers(EventHandlers handlers) {
    	handlers.add(ModClientEvents.class);
    	handlers.add(ModEvents.class);
    }

    /**
     * Later map constructors take earlier maps as arguments, so these fields are declared in
     * dependency order: BLOCKS after ITEMS, CONTAINERS after RECIPES, and BLOCK_ENTITIES after
     * BLOCKS, CONTAINERS and RECIPES. Java rejects using a static field by simple name before its
     * declaration, so moving a map above one it takes will not compile.
     */
    public static final ItemMap ITEMS = new ItemMap();

    public static final BlockMap BLOCKS = new BlockMap(ITEMS);

    public static final RecipeMap RECIPES = new RecipeMap();

    public static final ContainerMap CONTAINERS = new ContainerMap(RECIPES);

    public static final BlockEntityMap BLOCK_ENTITIES = new BlockEntityMap(BLOCKS, CONTAINERS, RECIPES);

    public static final SoundEventMap SOUNDS = new SoundEventMap();

    public static final PacketMap PACKETS = new PacketMap();

    @Override
    public void populateMaps(RegistryCreators registryCreators) {
        // ITEMS gets two creators: ModItems::create here, and ModBlockItems::create further down,
        // listed after the BLOCKS creator.
        registryCreators.add(ITEMS, ModItems::create);
        registryCreators.add(BLOCKS, ModBlocks::create);
        registryCreators.add(ITEMS, ModBlockItems::create);
        registryCreators.add(RECIPES, ModRecipes::create);
        registryCreators.add(CONTAINERS, ModContainers::create);
        registryCreators.add(BLOCK_ENTITIES, ModBlockEntities::create);
        registryCreators.add(SOUNDS, ModSoundEvents::create);
        registryCreators.add(PACKETS, ModPackets::create);
    }

    @Override
    public void registerMaps(RegistryMaps maps) {
        // Passes one of each map that populateMaps filled; ITEMS appears once here even though it
        // has two creators.
        maps.add(ITEMS, BLOCKS, RECIPES, CONTAINERS, BLOCK_ENTITIES, SOUNDS, PACKETS);
    }
}

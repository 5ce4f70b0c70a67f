/*
 * Mod entry point built on IHateCoresIntegration. It holds the mod's registry maps and common
 * config as static fields and hands them to the base class through the overridden hooks. The
 * constructor fills the wood-type and property-cycler maps and runs the compostable and stat
 * setup. populateMaps attaches creator functions to the maps, registerMaps and registerConfigs
 * list what gets registered, and addEventHandlers names the event classes. The order in which
 * these hooks run is decided by the base class.
 */
package dev.sam.keys_and_leds_core;

import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import dev.garvafen.ihatecores.registration.block_entities.BlockEntityMap;
import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.blocks.PropertyCyclerMap;
import dev.garvafen.ihatecores.registration.blocks.WoodTypeMap;
import dev.garvafen.ihatecores.registration.config.Config;
import dev.garvafen.ihatecores.registration.config.ConfigMaps;
import dev.garvafen.ihatecores.registration.containers.ContainerMap;
import dev.garvafen.ihatecores.registration.effects.EffectMap;
import dev.garvafen.ihatecores.registration.entities.EntityMap;
import dev.garvafen.ihatecores.registration.events.EventHandlers;
import dev.garvafen.ihatecores.registration.features.FeatureMap;
import dev.garvafen.ihatecores.registration.features.categories.FeatureCategoryMap;
import dev.garvafen.ihatecores.registration.features.old.ores.FeatureMapOLD;
import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.garvafen.ihatecores.registration.recipes.RecipeMap;
import dev.garvafen.ihatecores.registration.sounds.SoundEventMap;
import dev.sam.keys_and_leds_core.block.ModBlocks;
import dev.sam.keys_and_leds_core.block.ModPropertyCyclers;
import dev.sam.keys_and_leds_core.block.ModWoodType;
import dev.sam.keys_and_leds_core.block_entities.ModBlockEntities;
import dev.sam.keys_and_leds_core.config.BuildConfig;
import dev.sam.keys_and_leds_core.entity.ModEntities;
import dev.sam.keys_and_leds_core.event.ModClientEvents;
import dev.sam.keys_and_leds_core.event.ModEvents;
import dev.sam.keys_and_leds_core.inventory.container.ModContainers;
import dev.sam.keys_and_leds_core.item.Compostables;
import dev.sam.keys_and_leds_core.item.HammerItem;
import dev.sam.keys_and_leds_core.item.ModBlockItems;
import dev.sam.keys_and_leds_core.item.ModItems;
import dev.sam.keys_and_leds_core.potion.ModEffects;
import dev.sam.keys_and_leds_core.recipe.ModRecipes;
import dev.sam.keys_and_leds_core.stats.ModStats;
import dev.sam.keys_and_leds_core.util.ModSoundEvents;
import dev.sam.keys_and_leds_core.world.gen.feature.ModFeatureCategories;
import dev.sam.keys_and_leds_core.world.gen.feature.ModFeatures;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(KeysAndLedsCore.MOD_ID)
public class KeysAndLedsCore extends IHateCoresIntegration {

    @Override
    public String getModId() {
        // Same constant the @Mod annotation uses, so the two ids stay equal.
        return KeysAndLedsCore.MOD_ID;
    }

    @Override
    public void addEventHandlers(EventHandlers handlers) {
        // The client events class is passed as a supplier, so it is only touched if the supplier
        // is called.
        handlers.addIfOn(Dist.CLIENT, () -> ModClientEvents.class);
        handlers.add(ModEvents.class);
        handlers.add(HammerItem.SpeedEvent.class);
        handlers.add(KeysAndLedsCore.WOODTYPES);
        // The outer supplier is only called on the client, so the inner runnable, and with it the
        // ENTITIES::bindRenderers reference, is only created there.
        DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> {
                    // Client-only listeners go on the mod event bus here.
                    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
                    modBus.addListener(KeysAndLedsCore.ENTITIES::bindRenderers);
                }
        );
    }

    /**
     * A compile-time constant, so the class annotation above may use it even though it is declared
     * later.
     */
    public static final String MOD_ID = "keys_and_leds_core";

    /**
     * Shared by FEATURES and OLD_FEATURES, filled by buildConfigs and listed in registerConfigs.
     */
    public static final Config.Common COMMON_CONFIG = new Config.Common();

    /**
     * Static fields are set in textual order before the constructor runs, so every map here exists
     * when the constructor and hooks use it, and each map must stay below the maps its constructor
     * takes, as BLOCKS stays below ITEMS.
     */
    public static final ItemMap ITEMS = new ItemMap();
    public static final BlockMap BLOCKS = new BlockMap(ITEMS);
    public static final WoodTypeMap WOODTYPES = new WoodTypeMap(MOD_ID);
    public static final RecipeMap RECIPES = new RecipeMap();
    public static final ContainerMap CONTAINERS = new ContainerMap(RECIPES);
    public static final BlockEntityMap BLOCK_ENTITIES = new BlockEntityMap(BLOCKS, CONTAINERS, RECIPES);

    public static final EntityMap ENTITIES = new EntityMap();
    public static final SoundEventMap SOUNDS = new SoundEventMap();
    public static final EffectMap EFFECTS = new EffectMap();

    public static final FeatureCategoryMap FEATURE_CATEGORIES = new FeatureCategoryMap();
    public static final FeatureMap FEATURES = new FeatureMap(COMMON_CONFIG, FEATURE_CATEGORIES);

    public static final FeatureMapOLD OLD_FEATURES = new FeatureMapOLD(BLOCKS, COMMON_CONFIG);

    public static final PropertyCyclerMap PROPERTY_CYCLERS = new PropertyCyclerMap();

    /**
     * Runs after the static maps are built, so WOODTYPES and PROPERTY_CYCLERS are ready to be
     * filled.
     */
    public KeysAndLedsCore() {
        Compostables.create();
        ModStats.create();
        ModWoodType.create(WOODTYPES);
        ModPropertyCyclers.create(PROPERTY_CYCLERS);
    }

    @Override
    public void populateMaps(RegistryCreators registryCreators) {
        // ITEMS gets two creators, ModItems::create and ModBlockItems::create, with the BLOCKS
        // creator listed between them; how that order is used is up to RegistryCreators.
        registryCreators.add(KeysAndLedsCore.ITEMS, ModItems::create);
        registryCreators.add(KeysAndLedsCore.BLOCKS, ModBlocks::create);
        registryCreators.add(KeysAndLedsCore.ITEMS, ModBlockItems::create);
        registryCreators.add(KeysAndLedsCore.RECIPES, ModRecipes::create);
        registryCreators.add(KeysAndLedsCore.CONTAINERS, ModContainers::create);
        registryCreators.add(KeysAndLedsCore.BLOCK_ENTITIES, ModBlockEntities::create);
        registryCreators.add(KeysAndLedsCore.ENTITIES, ModEntities::create);
        registryCreators.add(KeysAndLedsCore.SOUNDS, ModSoundEvents::create);
        registryCreators.add(KeysAndLedsCore.EFFECTS, ModEffects::create);
        registryCreators.add(KeysAndLedsCore.FEATURE_CATEGORIES, ModFeatureCategories::create);
        registryCreators.add(KeysAndLedsCore.FEATURES, ModFeatures::create);
        // The same ModFeatures::create reference is given for both feature maps, so it must fit
        // each map's creator type.
        registryCreators.add(KeysAndLedsCore.OLD_FEATURES, ModFeatures::create);
    }

    @Override
    public void buildConfigs() {
        BuildConfig.build(KeysAndLedsCore.COMMON_CONFIG);
    }

    @Override
    public void registerMaps(RegistryMaps maps) {
        // WOODTYPES and PROPERTY_CYCLERS are not in this list; the first goes to the event
        // handlers and the second is only filled in the constructor.
        maps.add(
                KeysAndLedsCore.ITEMS,
                KeysAndLedsCore.BLOCKS,
                KeysAndLedsCore.RECIPES,
                KeysAndLedsCore.CONTAINERS,
                KeysAndLedsCore.BLOCK_ENTITIES,
                KeysAndLedsCore.ENTITIES,
                KeysAndLedsCore.SOUNDS,
                KeysAndLedsCore.EFFECTS,
                KeysAndLedsCore.FEATURE_CATEGORIES,
                KeysAndLedsCore.FEATURES,
                KeysAndLedsCore.OLD_FEATURES
        );
    }

    @Override
    public void registerConfigs(ConfigMaps configs) {
        configs.add(KeysAndLedsCore.COMMON_CONFIG);
    }
}

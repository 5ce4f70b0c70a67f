/*
 * Drives one registration pass end to end for the mod id "tc". Seven maps are grouped in a
 * RegistryMaps, and each gets one entry from a creator. Registration.register then wires them to a
 * mod context, and RegistryEvent.Register is posted by hand on that context's bus for every active
 * Forge registry. The assertions read each entry back from the game registries under tc:name. They
 * then check that a name already taken is refused, both by the map that holds it and by a second
 * map of the same class.
 */
package dev.garvafen.ihatecores.registration;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import dev.garvafen.ihatecores.registration.biome.BiomeMap;
import dev.garvafen.ihatecores.registration.config.ConfigMaps;
import dev.garvafen.ihatecores.registration.effects.EffectMap;
import dev.garvafen.ihatecores.registration.entities.EntityMap;
import dev.garvafen.ihatecores.registration.entities.ModBoatEntity;
import dev.garvafen.ihatecores.registration.fluids.FluidMap;
import dev.garvafen.ihatecores.registration.sounds.SoundEventMap;
import dev.garvafen.ihatecores.registration.surface_builders.SurfaceBuilderCategoryMap;
import dev.garvafen.ihatecores.registration.surface_builders.SurfaceBuilderMap;
import net.minecraft.entity.EntityClassification;
import net.minecraft.fluid.Fluid;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.surfacebuilders.ISurfaceBuilderConfig;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraftforge.common.BiomeManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class RegistryMapsTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /**
     * Builds tc:name, the key every map here is expected to register under once setModId("tc") has
     * been applied to the group.
     */
    static ResourceLocation tc(String name) { return new ResourceLocation("tc", name); }

    /** A mod "tc" puts one entry in each map; after the registry events each is registered as tc:name. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void putRegistersUnderModIdAndName() {
        BiomeMap biomes = new BiomeMap();
        FluidMap fluids = new FluidMap();
        SurfaceBuilderCategoryMap categories = new SurfaceBuilderCategoryMap();
        // The surface builder map is given the category map, and its creator refers to a category
        // only by the name "top" that the categories creator puts.
        SurfaceBuilderMap surfaces = new SurfaceBuilderMap(categories);
        EffectMap effects = new EffectMap();
        SoundEventMap sounds = new SoundEventMap();
        EntityMap entities = new EntityMap();
        RegistryMaps maps = new RegistryMaps().add(biomes, fluids, categories, surfaces, effects, sounds, entities);
        // The mod id is set on the whole group before registration, so each of the seven maps
        // registers under tc.
        maps.setModId("tc");

        Biome marsh = new Biome();
        Fluid oil = new Fluid();
        SurfaceBuilder<ISurfaceBuilderConfig> top = new SurfaceBuilder<>(null) {};
        Effect glow = new Effect(EffectType.BENEFICIAL, 1) {};
        RegistryCreators creators = new RegistryCreators()
                .add(biomes, m -> m.put("marsh", marsh, BiomeManager.BiomeType.WARM, 10))
                .add(fluids, m -> m.put("oil", oil))
                .add(categories, m -> m.put("top", top))
                .add(surfaces, m -> m.put("marsh", "top", new ISurfaceBuilderConfig() {}))
                .add(effects, m -> m.put("glow", glow))
                .add(sounds, m -> m.put("beep"))
                .add(entities, m -> m.put("raft", "textures/entity/raft", ModBoatEntity::new, EntityClassification.MISC));
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext("tc");
        // The context is current only around register and is cleared right after, so whatever
        // register attaches to the mod bus goes to this context, whose bus the test posts to
        // below.
        ModLoadingContext.set(context);
        Registration.register("tc", maps, creators, List.of(), new ConfigMaps());
        ModLoadingContext.set(null);
        // Each Forge registry in RegistryManager.ACTIVE gets its own Register event on the
        // context's mod bus, and the registry lookups below are made only after all of them.
        RegistryManager.ACTIVE.all().forEach(r -> context.getModEventBus().post(new RegistryEvent.Register((ForgeRegistry) r)));

        assertSame(marsh, Registry.BIOMES.func_82594_a(tc("marsh")));
        // The biome must also appear among the WARM biome entries with weight 10, as passed to its
        // put.
        assertTrue(BiomeManager.getBiomes(BiomeManager.BiomeType.WARM).stream()
                .anyMatch(e -> e.getKey().func_240901_a_().equals(tc("marsh")) && e.itemWeight == 10));
        assertSame(oil, Registry.field_212619_h.func_82594_a(tc("oil")));
        assertSame(top, Registry.SURFACE_BUILDERS.func_82594_a(tc("top")));
        // The surfaces put takes names and a config rather than a ready object, so the registered
        // value is compared with what surfaces.get returns.
        assertSame(surfaces.get("marsh"), WorldGenRegistries.field_243651_c.func_82594_a(tc("marsh")));
        assertSame(glow, Registry.field_212631_t.func_82594_a(tc("glow")));
        // The sound map's put takes only a name, so the registered event is checked through its
        // text form, tc:beep.
        assertEquals("tc:beep", Registry.field_212633_v.func_82594_a(tc("beep")).toString());
        assertSame(entities.get("raft"), Registry.field_212629_r.func_82594_a(tc("raft")));

        // A name already taken under tc, in this map or another of its class, is refused and the argument returned.
        Fluid other = new Fluid();
        assertSame(other, fluids.put("oil", other));
        FluidMap second = new FluidMap();
        second.setModId("tc");
        // second has had no puts of its own, yet it refuses oil and returns the argument while get
        // still gives the first oil, because names are found across maps of the class under one
        // mod id.
        assertSame(other, second.put("oil", other));
        assertSame(oil, second.get("oil"));
    }
}

/*
 * Creates wood types namespaced by the given modid, remembers them by id, and registers them with
 * the game during setup events. Each put must run before FMLCommonSetupEvent and
 * FMLClientSetupEvent fire, since those handlers register only the types already in the map.
 */
package dev.garvafen.ihatecores.registration.blocks;

import dev.garvafen.ihatecores.registration.events.StartupEventHandler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.WoodType;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class WoodTypeMap implements StartupEventHandler {
    protected final String modid;
    protected final Map<String, WoodType> map = new HashMap<>();

    public WoodTypeMap(String modid) {
        this.modid = modid;
    }

    public WoodType put(String id) {
        // An id such as maple becomes the name modid:maple, using this map's modid.
        WoodType woodType = WoodType.create(this.modid + ":" + id);
        // On the client only, the sign texture for this type is added to Atlases.field_228750_i_
        // right away, ahead of the setup events.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> Atlases.field_228750_i_.put(woodType, ClientOnly.signTexture(woodType)));

        // A repeated id replaces the stored entry, but the earlier WoodType was already created
        // and its texture entry stays.
        this.map.put(id, woodType);
        return woodType;
    }

    public WoodType get(String id) {
        return this.map.get(id);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        this.map.forEach((id, woodType) -> WoodType.func_227047_a_(woodType));
    }

    @SubscribeEvent
    public void clientSetup(FMLClientSetupEvent event) {
        this.map.forEach((id, woodType) -> Atlases.addWoodType(woodType));
    }

    public static class ClientOnly {
        public static RenderMaterial signTexture(WoodType woodType) {
            ResourceLocation woodId = new ResourceLocation(woodType.func_227048_b_());
            String modid = woodId.func_110624_b();
            ResourceLocation signsAtlasTexture = new ResourceLocation(modid, "textures/atlas/signs.png");
            ResourceLocation texture = new ResourceLocation(modid, "entity/signs/" + woodId.func_110623_a());
            return new RenderMaterial(signsAtlasTexture, texture);
        }
    }
}

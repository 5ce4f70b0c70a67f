// Stand-in for Forge (not the real code): the Forge registries, the same stores as the vanilla Registry fields.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.potion.Effect;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;

public class ForgeRegistries {
    /**
     * In this stub each field casts the vanilla Registry object to ForgeRegistry, unlike Forge,
     * which gets each of these from its own registry manager.
     */
    public static final IForgeRegistry<Block> BLOCKS = (ForgeRegistry<Block>) Registry.field_212618_g;
    public static final IForgeRegistry<Item> ITEMS = (ForgeRegistry<Item>) Registry.field_212630_s;
    public static final IForgeRegistry<EntityType<?>> ENTITIES = (ForgeRegistry<EntityType<?>>) Registry.field_212629_r;
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = (ForgeRegistry<TileEntityType<?>>) Registry.field_212626_o;
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = (ForgeRegistry<ContainerType<?>>) Registry.field_218366_G;
    public static final IForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = (ForgeRegistry<IRecipeSerializer<?>>) Registry.field_218368_I;
    public static final IForgeRegistry<Effect> POTIONS = (ForgeRegistry<Effect>) Registry.field_212631_t;
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = (ForgeRegistry<SoundEvent>) Registry.field_212633_v;
    public static final IForgeRegistry<Biome> BIOMES = (ForgeRegistry<Biome>) Registry.BIOMES;

    static void init() {}

    public static class Keys {
        public static final RegistryKey<Registry<Biome>> BIOMES = RegistryKey.func_240904_a_(new net.minecraft.util.ResourceLocation("worldgen/biome"));
    }
}

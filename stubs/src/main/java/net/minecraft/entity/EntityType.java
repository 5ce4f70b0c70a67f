// Stand-in for Minecraft 1.16.5 (not the real code): a kind of entity with its factory and size; the vanilla
// types the code names register themselves as minecraft:<name>.
package net.minecraft.entity;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tags.ITag;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Unlike Minecraft, the constructor keeps no classification, and mob makes the ocelot, the parrot
 * and the monsters in the static block plain LivingEntity instances rather than each mob's own
 * entity class.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    public static final EntityType<PlayerEntity> field_200729_aH = register("player", Builder.<PlayerEntity>func_220322_a(null, EntityClassification.MISC).func_220321_a(0.6F, 1.8F));
    public static final EntityType<ItemEntity> field_200765_E = register("item", Builder.<ItemEntity>func_220322_a(null, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<LivingEntity> field_200781_U = register("ocelot", mob(EntityClassification.CREATURE, 0.6F, 0.7F));
    public static final EntityType<LivingEntity> field_200783_W = register("parrot", mob(EntityClassification.CREATURE, 0.5F, 0.9F));

    static {
        register("creeper", mob(EntityClassification.MONSTER, 0.6F, 1.7F));
        register("zombie", mob(EntityClassification.MONSTER, 0.6F, 1.95F));
        register("ravager", mob(EntityClassification.MONSTER, 1.95F, 2.2F));
        register("silverfish", mob(EntityClassification.MONSTER, 0.4F, 0.3F));
        register("enderman", mob(EntityClassification.MONSTER, 0.6F, 2.9F));
        register("ghast", mob(EntityClassification.MONSTER, 4.0F, 4.0F));
    }

    private final IFactory<T> factory;
    final float width, height;

    private EntityType(IFactory<T> factory, EntityClassification classification, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return Registry.func_218325_a(Registry.field_212629_r, name, builder.func_206830_a(name));
    }

    private static Builder<LivingEntity> mob(EntityClassification classification, float width, float height) {
        return Builder.<LivingEntity>func_220322_a(LivingEntity::new, classification).func_220321_a(width, height);
    }

    /** A new entity of this type in the world; null for types made otherwise (player, item). */
    public T func_200721_a(World world) {
        return factory == null ? null : factory.create(this, world);
    }

    public boolean func_220341_a(ITag<EntityType<?>> tag) { return tag.func_230235_a_(this); }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private float width = 0.6F, height = 1.8F;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory, classification);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(factory, classification, width, height);
        }
    }
}

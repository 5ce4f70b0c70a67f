/*
 * Boat entity that carries a configurable item, returned by getPickedResult and by one overridden
 * getter. It spawns through NetworkHooks so clients can create the custom type. Its three-argument
 * constructor matches IEntityFactory, so EntityMap can build it. Because it implements
 * ITextureRenderFactory, EntityMap's probe registers a ModBoatRenderer using the registered
 * texture.
 */
package dev.garvafen.ihatecores.registration.entities;

import dev.garvafen.ihatecores.registration.entities.renderers.ModBoatRenderer;
import dev.garvafen.ihatecores.util.GenericsUtil;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkHooks;

public class ModBoatEntity extends BoatEntity implements ITextureRenderFactory<ModBoatEntity> {
    /**
     * Set from the constructor argument. The factory's item argument may be null.
     */
    protected Item pickItem;

    public ModBoatEntity(EntityType<?> type, World world, Item pickItem) {
        super((EntityType<? extends BoatEntity>) GenericsUtil.castOrNull(type), world);
        this.pickItem = pickItem;
    }

    /**
     * Places the boat at the given coordinates: the values go to the inherited position setter and
     * into three inherited fields, and an inherited vector is set to a constant.
     */
    public ModBoatEntity(EntityType<?> type, World world, double x, double y, double z, Item pickItem) {
        this(type, world, pickItem);
        this.func_70107_b(x, y, z);
        this.func_213317_d(Vector3d.field_186680_a);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    @Nonnull
    @Override
    public Item func_184455_j() {
        return pickItem;
    }

    @Override
    public ItemStack getPickedResult(RayTraceResult target) {
        return new ItemStack(pickItem);
    }

    @Nonnull
    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * The renderer is only constructed on the client. On other sides this returns null, so
     * client-only classes never load there.
     */
    @Override
    public EntityRenderer<? super ModBoatEntity> createRenderFor(EntityRendererManager manager, ResourceLocation texture) {
        return DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> new ModBoatRenderer(manager, texture));
    }
}

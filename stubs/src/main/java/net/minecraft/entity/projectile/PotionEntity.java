// Stand-in for Minecraft 1.16.5 (not the real code): a thrown potion, gone once it hits something.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * A hit block is told, then the potion is removed. Minecraft's potion also splashes its effects or
 * water on impact; this stub applies none.
 */
public class PotionEntity extends ThrowableEntity {
    private static final EntityType<PotionEntity> TYPE = EntityType.Builder.<PotionEntity>func_220322_a(null, EntityClassification.MISC).func_220321_a(0.25F, 0.25F).func_206830_a("potion");
    private ItemStack item = ItemStack.field_190927_a;

    public PotionEntity(World world, LivingEntity shooter) { super(TYPE, shooter, world); }

    public ItemStack func_184543_l() { return item; }

    public void func_213884_b(ItemStack stack) { this.item = stack.func_77946_l(); }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        func_70106_y();
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) { item = ItemStack.func_199557_a(nbt.func_74775_l("Item")); }

    @Override
    protected void func_213281_b(CompoundNBT nbt) { nbt.func_218657_a("Item", item.func_77955_b(new CompoundNBT())); }

    @Override
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }
}

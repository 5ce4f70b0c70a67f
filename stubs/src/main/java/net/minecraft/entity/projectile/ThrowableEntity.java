// Stand-in for Minecraft 1.16.5 (not the real code): a thrown projectile flying straight along its motion (no drag or
// gravity); each tick it traces its path through the block shapes and, unless the Forge event cancels it, hits.
package net.minecraft.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

public abstract class ThrowableEntity extends ProjectileEntity {
    /** Thrown by the shooter from just below its eyes. */
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, LivingEntity shooter, World world) {
        super(type, world);
        func_70107_b(shooter.func_226277_ct_(), shooter.func_174824_e(1.0F).field_72448_b - 0.1D, shooter.func_226281_cx_());
        func_212361_a(shooter);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vector3d from = func_213303_ch(), to = from.func_178787_e(func_213322_ci());
        RayTraceResult hit = field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, this));
        if (hit.func_216346_c() != RayTraceResult.Type.MISS) {
            to = hit.func_216347_e();
            if (!ForgeEventFactory.onProjectileImpact(this, hit)) func_70227_a(hit);
        }
        func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
    }
}

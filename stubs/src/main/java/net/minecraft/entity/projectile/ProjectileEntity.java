// Stand-in for Minecraft 1.16.5 (not the real code): an entity shot by another; a block it hits is told so.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
    @Nullable
    private Entity shooter;

    protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) { super(type, world); }

    public void func_212361_a(@Nullable Entity shooter) { this.shooter = shooter; }

    @Nullable
    public Entity func_234616_v_() { return shooter; }

    /** The hit: a block hit goes to the block (onProjectileCollision). */
    protected void func_70227_a(RayTraceResult result) {
        if (result.func_216346_c() == RayTraceResult.Type.BLOCK) {
            BlockRayTraceResult hit = (BlockRayTraceResult) result;
            BlockState state = field_70170_p.func_180495_p(hit.func_216350_a());
            state.func_177230_c().func_220066_a(field_70170_p, state, hit, this);
        }
    }
}

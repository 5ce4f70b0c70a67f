/*
 * Abstract entity base that leaves three inherited methods for subclasses to implement. It also
 * overrides two inherited methods that only delegate to the superclass, so their behaviour is
 * unchanged. The constructor accepts any wildcard type and casts it for the superclass.
 */
package dev.garvafen.ihatecores.registration.entities;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.TeleportationRepositioner;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class JankEntity extends Entity {
    /**
     * The cast lets subclasses pass an EntityType<?> straight through without adding their own
     * cast.
     */
    public JankEntity(EntityType<?> type, World world) {
        super((EntityType<? extends Entity>) type, world);
    }

    @Override
    public abstract void func_70088_a();

    @Override
    public abstract void func_70037_a(CompoundNBT p0);

    @Override
    public abstract void func_213281_b(CompoundNBT p0);

    @Override
    public Vector3d func_241839_a(Direction.Axis axis, TeleportationRepositioner.Result result) {
        return super.func_241839_a(axis, result);
    }

    @Override
    public void func_184200_o(Entity entity) {
        super.func_184200_o(entity);
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): a boat (it does not sail in the stand-in).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

public abstract class BoatEntity extends Entity {
    public BoatEntity(EntityType<? extends BoatEntity> type, World world) {
        super(type, world);
        field_70156_m = true;
    }

    public abstract Item func_184455_j();

    public enum Type {
        OAK
    }

    @Override
    public boolean func_70067_L() { return !field_70128_L; }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
    }
}

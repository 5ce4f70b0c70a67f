// Stand-in for Minecraft 1.16.5 (not the real code): the base of a falling block (the project's subclass does the work).
package net.minecraft.entity.item;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class FallingBlockEntity extends Entity {
    protected static final DataParameter<BlockPos> field_184532_d = new DataParameter<>();
    public int field_145812_b;
    public boolean field_145813_c = true;
    public CompoundNBT field_145810_d;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, World world) {
        super(type, world);
    }

    public abstract void func_184530_a(BlockPos origin);

    public abstract BlockPos func_184531_j();

    public abstract void func_145806_a(boolean hurtEntities);

    public abstract BlockState func_195054_l();
}

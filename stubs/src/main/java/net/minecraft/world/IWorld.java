// Stand-in for Minecraft 1.16.5 (not the real code): a world that blocks can be read from, written to and ticked in.
package net.minecraft.world;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.IWorldGenerationBaseReader;
import net.minecraft.fluid.Fluid;

public interface IWorld extends IWorldReader, IWorldGenerationBaseReader {
    boolean func_180501_a(BlockPos pos, BlockState state, int flags);

    boolean func_217377_a(BlockPos pos, boolean isMoving);

    boolean func_217376_c(Entity entity);

    ITickList<Block> func_205220_G_();

    ITickList<Fluid> func_205219_F_();

    Random func_201674_k();

    void func_184133_a(@Nullable PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch);

    void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data);

    default void func_217379_c(int type, BlockPos pos, int data) { func_217378_a(null, type, pos, data); }
}

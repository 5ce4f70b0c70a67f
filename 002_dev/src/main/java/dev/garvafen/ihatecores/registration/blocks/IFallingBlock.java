/*
 * Hooks a block can implement to react when a ModFallingBlockEntity hits a block or is about to
 * land; by default a collision does nothing and landing is allowed by returning true.
 */
package dev.garvafen.ihatecores.registration.blocks;

import dev.garvafen.ihatecores.registration.entities.ModFallingBlockEntity;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IFallingBlock {
    default void onCollideWithBlock(World world, BlockPos pos, BlockState newState, BlockState oldState, ModFallingBlockEntity entity) {}
    default boolean onAboutToLand(World world, BlockPos pos, BlockState newState, BlockState oldState, ModFallingBlockEntity entity) { return true; }
}

/*
 * Describes a block tint callback whose world and position may be null, and get adapts it to the
 * game's IBlockColor by method reference.
 */
package dev.garvafen.ihatecores.registration.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public interface IBlockColorWrapper {
    int getColor(BlockState state, @Nullable IBlockDisplayReader world, @Nullable BlockPos pos, int tintIndex);

    default IBlockColor get() {
        return this::getColor;
    }
}

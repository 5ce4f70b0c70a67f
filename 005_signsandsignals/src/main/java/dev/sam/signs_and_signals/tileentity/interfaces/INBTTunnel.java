/*
 * Copies NBT data between block entities at two positions. Block entities take part by
 * implementing the nested BlockEntity interface. The nested Block interface finds them by
 * position, then copies data from the neighbour at pos.func_177977_b() into the entity at pos, or
 * clears data.
 */
package dev.sam.signs_and_signals.tileentity.interfaces;

import java.util.Optional;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface INBTTunnel {
    public interface BlockEntity {
        CompoundNBT getData();
        void clearData();
    }

    public interface Block {
        static Optional<BlockEntity> tryGetBlockEntity(World world, BlockPos pos) {
            TileEntity blockEntity = world.func_175625_s(pos);
            // instanceof is also false for null, so a position with no block entity gives
            // Optional.empty().
            if (!(blockEntity instanceof BlockEntity)) {
                return Optional.empty();
            }

            return Optional.of((BlockEntity) blockEntity);
        }

        default boolean tryPullDataUp(World world, BlockPos pos) {
            Optional<BlockEntity> blockEntityBelow = tryGetBlockEntity(world, pos.func_177977_b());
            Optional<BlockEntity> blockEntity = tryGetBlockEntity(world, pos);

            // Both positions must hold a participating block entity.
            if (blockEntityBelow.isPresent() && blockEntity.isPresent()) {
                BlockEntity source = blockEntityBelow.get();
                BlockEntity destination = blockEntity.get();
                // The destination is cleared before the source data goes in, so the result starts
                // from whatever clearData leaves.
                destination.clearData();
                destination.getData().func_197643_a(source.getData());
                return true;
            }

            // If either side is missing, nothing is touched and the caller gets false.
            return false;
        }

        default void tryClearData(World world, BlockPos pos) {
            tryGetBlockEntity(world, pos).ifPresent(INBTTunnel.BlockEntity::clearData);
        }


        static Optional<CompoundNBT> tryGetData(World world, BlockPos pos) {
            return tryGetBlockEntity(world, pos).map(BlockEntity::getData);
        }
    }


}

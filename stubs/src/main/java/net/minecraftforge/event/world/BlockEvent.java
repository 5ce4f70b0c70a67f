// Stand-in for Forge (not the real code): events about a block of a world (broken by a player, placed by an entity).
package net.minecraftforge.event.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final BlockPos pos;

    /** The block (in that state) at pos of the world. */
    public BlockEvent(IWorld world, BlockPos pos, BlockState state) { this.pos = pos; }

    public BlockPos getPos() { return pos; }

    /** A player is about to break the block; cancel to keep it. */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final PlayerEntity player;

        public BreakEvent(IWorld world, BlockPos pos, BlockState state, PlayerEntity player) {
            super(world, pos, state);
            this.player = player;
        }

        public PlayerEntity getPlayer() { return player; }
    }

    /** An entity has placed the block. */
    @Cancelable
    public static class EntityPlaceEvent extends BlockEvent {
        @Nullable
        private final Entity entity;

        public EntityPlaceEvent(IWorld world, BlockPos pos, BlockState placed, @Nullable Entity entity) {
            super(world, pos, placed);
            this.entity = entity;
        }

        @Nullable
        public Entity getEntity() { return entity; }
    }
}

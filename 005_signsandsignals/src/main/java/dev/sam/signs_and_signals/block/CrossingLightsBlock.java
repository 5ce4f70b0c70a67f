/*
 * Crossing light block that hangs on the block behind it, faces one of four horizontal directions,
 * and keeps a boolean state flag (read as lit) in step with func_175640_z at its position.
 * Placement takes the facing from the clicked face and the flag from current power. A neighbor
 * update turns the flag on at once but only schedules a tick four ticks out to turn it off, and
 * that tick clears it only if power is still gone. The same update removes the block once the
 * block behind fails func_200015_d.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.blocks.BlockWithCustomItem;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.item.CrossingLightItem;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class CrossingLightsBlock extends HorizontalBlock implements BlockWithCustomItem {
    /**
     * Kept only so getItem can build the item with it; the Block constructor takes just the block
     * properties.
     */
    private final Item.Properties properties;

    public CrossingLightsBlock(AbstractBlock.Properties builder, Item.Properties properties) {
        super(builder);
        this.properties = properties;
        func_180632_j(this.func_176223_P().func_206870_a(field_185512_D, Direction.NORTH).func_206870_a(BlockStateProperties.field_208190_q, Boolean.valueOf(false)));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Each shape is full width, y 8 to 15 and 4 units deep, on the side opposite the facing:
        // SOUTH at z 0 to 4, WEST at x 12 to 16, EAST at x 0 to 4, and NORTH or any other value at
        // z 12 to 16.
        switch (state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return VoxelShapes.func_216384_a(func_208617_a(0, 8, 0, 16, 15, 4));
            case WEST:
                return VoxelShapes.func_216384_a(func_208617_a(12, 8, 0, 16, 15, 16));
            case EAST:
                return VoxelShapes.func_216384_a(func_208617_a(0, 8, 0, 4, 15, 16));
            case NORTH:
            default:
                return VoxelShapes.func_216384_a(func_208617_a(0, 8, 12, 16, 15, 16));
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
        state.func_206894_a(field_185512_D, BlockStateProperties.field_208190_q);
    }

    /**
     * Uses the clicked face when it is horizontal; example: clicking the east side of a wall gives
     * EAST, while clicking the top or bottom of a block gives the opposite of func_195992_f.
     */
    protected Direction getClickedHorizontalFace(ItemUseContext context) {
        Direction clickedFace = context.func_196000_l();
        Direction horizontalFacing = context.func_195992_f().func_176734_d();
        boolean isClickedFaceVertical = clickedFace == Direction.UP || clickedFace == Direction.DOWN;
        return isClickedFaceVertical ? horizontalFacing : clickedFace;
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        // The flag starts at the current power, so a light placed on a powered spot is lit at once
        // without waiting for a neighbor update.
        return this.func_176223_P().func_206870_a(field_185512_D, this.getClickedHorizontalFace(use))
                .func_206870_a(BlockStateProperties.field_208190_q, Boolean.valueOf(use.func_195991_k().func_175640_z(use.func_195995_a())));
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos,
            boolean isMoving) {
        // Only the server changes the flag; the survival check below runs on both sides.
        if (!world.field_72995_K) {
            boolean lit = state.func_177229_b(BlockStateProperties.field_208190_q);
            if (lit != world.func_175640_z(pos)) {
                // Turning off is delayed: a set flag with no power schedules func_225534_a_ four
                // ticks later, while an unset flag with power is toggled on at once with update
                // flag 2.
                if (lit) {
                    world.func_205220_G_().func_205360_a(pos, this, 4);
                } else {
                    world.func_180501_a(pos, state.func_235896_a_(BlockStateProperties.field_208190_q), 2);
                }
            }
        }
        // Runs on every neighbor update, so a light whose support is removed gets func_220075_c
        // and is cleared even when the flag did not change.
        if (!func_196260_a(state, world, pos)) {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, isMoving);
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rando) {
        // Power is checked again at tick time, so a pulse that returns within the four-tick delay
        // leaves the light lit.
        if (state.func_177229_b(BlockStateProperties.field_208190_q)
                && !world.func_175640_z(pos)) {
            world.func_180501_a(pos, state.func_235896_a_(BlockStateProperties.field_208190_q), 2);
        }
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        // The support is one step opposite the facing; for example, a light facing NORTH checks
        // the block one step south, which is the side its shape sits against.
        BlockPos wallPos = pos.func_177972_a(state.func_177229_b(field_185512_D).func_176734_d());
        BlockState wall = world.func_180495_p(wallPos);
        return wall.func_200015_d(world, wallPos);
    }

    @Override
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType path) {
        // Answers false for every PathType it is asked about.
        return false;
    }

    @Override
    public CrossingLightItem getItem() {
        // A new CrossingLightItem is built on each call; the post block is passed as a method
        // reference, so the BLOCKS lookup runs only when the item calls it rather than when
        // getItem runs.
        return new CrossingLightItem(this, this::getPostBlock, properties);
    }

    protected Block getPostBlock() {
        return SignsAndSignals.BLOCKS.get("steel_post_crossing_lights");
    }
}

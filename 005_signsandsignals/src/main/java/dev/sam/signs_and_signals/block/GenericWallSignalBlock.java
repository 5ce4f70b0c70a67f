/*
 * Base for wall-mounted signals that face one horizontal direction, can hold water, and track the
 * strongest adjacent redstone power as a stored power level and a lit flag. On a neighbour change,
 * a rise from zero power goes straight through the subclass's getLightPosition. Any other change
 * schedules a tick four game ticks later, and that tick rewrites only lit and power. The signal
 * breaks and drops when the block behind it loses its sturdy face towards it. Each block also
 * supplies its own SignalItem, built from this block, the subclass's post block and the item
 * properties given to the constructor.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.blocks.BlockWithCustomItem;
import dev.sam.signs_and_signals.item.SignalItem;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class GenericWallSignalBlock extends HorizontalBlock implements BlockWithCustomItem {
    // A simple boolean for is waterlogged
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
    // The properties for the item associated with the custom block
    private final Item.Properties properties;

    /**
     * Default state is facing north, power 0, unlit and not waterlogged.
     */
    public GenericWallSignalBlock(AbstractBlock.Properties builder, Item.Properties properties) {
        super(builder);
        func_180632_j(func_176223_P()
            .func_206870_a(field_185512_D, Direction.NORTH)
            .func_206870_a(BlockStateProperties.field_208136_ak, 0)
            .func_206870_a(BlockStateProperties.field_208190_q, false) // False for off by default
            .func_206870_a(WATERLOGGED, false)); // not waterlogged by default
        // Used only by getItem, which builds a new SignalItem from it.
        this.properties = properties;
    }

    // Wall mount against the supporting block plus the signal head in front of it
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Each case joins two boxes. One is a mount 4.5 by 6.5 pixels and 1 pixel thick against
        // the supporting side. The other is a head 15.5 by 15.5 pixels and 4.5 deep in front of
        // it. The supporting side is opposite the facing, so a NORTH signal sits at z 15 to 16.
        switch(state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return VoxelShapes.func_197872_a(
                        func_208617_a(5.75D,  4.75D,  0D,  10.25D,  11.25D,  1D),
                        func_208617_a( 0.25D,  0.25D,  1D,  15.75D,  15.75D,  5.5D));
            case EAST:
                return VoxelShapes.func_197872_a(
                        func_208617_a(0, 4.75D,  5.75D,  1D,  11.25D,  10.25D),
                        func_208617_a(1D,  0.25D, 0.25D,  5.5D,  15.75D, 15.75D));
            case WEST:
                return VoxelShapes.func_197872_a(
                        func_208617_a(15, 4.75D,  5.75D,  16,  11.25D,  10.25D),
                        func_208617_a(10.5D,  0.25D,  0.25D,  15D,  15.75D,  15.75D));
            case NORTH:
            // Any other facing value falls back to the north shape.
            default:
                return VoxelShapes.func_197872_a(
                        func_208617_a(5.75D,  4.75D,  15D,  10.25D,  11.25D,  16D),
                        func_208617_a(0.25D,  0.25D,  10.5D,  15.75D,  15.75D,  15D));
        }
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // These must be the same four properties the constructor's default state sets, or with()
        // would fail there.
        builder.func_206894_a(field_185512_D, BlockStateProperties.field_208136_ak, BlockStateProperties.field_208190_q, WATERLOGGED);
    }

    // The horizontal face to attach to when placing the block
    protected Direction getClickedHorizontalFace(ItemUseContext context) {
        Direction clickedFace = context.func_196000_l();
        Direction horizontalFacing = context.func_195992_f().func_176734_d();
        boolean isClickedFaceVertical = clickedFace == Direction.UP || clickedFace == Direction.DOWN;
        // Clicking a top or bottom face falls back to the opposite of the placer's horizontal
        // facing. For example, clicking a floor while looking east gives WEST. Clicking a side
        // face returns that face unchanged.
        return isClickedFaceVertical ? horizontalFacing : clickedFace;
    }

    // Scheduled tick: refresh the lit and power state from the neighbours
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rando) {
        int neighborSignal = getNeighborSignal(world, pos);
        // Flag 2 sends the change to clients. Unlike getLightPosition, this writes only lit and
        // power.
        world.func_180501_a(pos, state
                .func_206870_a(BlockStateProperties.field_208190_q, (neighborSignal > 0))
                .func_206870_a(BlockStateProperties.field_208136_ak, neighborSignal), 2);
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        int neighborSignal = getNeighborSignal(world, pos);
        int signal = state.func_177229_b(BlockStateProperties.field_208136_ak);
        if (signal != neighborSignal) {
            if (signal == 0) {
                // Quick update if the previous state was 0 (this signal was off)
                world.func_180501_a(pos, getLightPosition(state, neighborSignal), 2);
            } else {
                // Tick update if the previous state was other than 0 (this signal was not 0)
                world.func_205220_G_().func_205360_a(pos, this, 4);
            }
        }
        // This runs even when the power is unchanged, so removing the supporting block drops the
        // signal at the next neighbour update.
        if (!func_196260_a(state, world, pos)) {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, isMoving);
        }
    }

    /**
     * Maps a power level of 0 to 15 onto the state; it is used for the immediate update when power
     * rises from zero.
     */
    protected abstract BlockState getLightPosition(BlockState state, int signal);

    protected int getNeighborSignal(World world, BlockPos pos) {
        // One reading per side, taken in the order north, east, south, west, up, down.
        int[] signals = new int[6];
        // Look in each direction present around the host block
        signals[0] = world.func_175651_c(pos.func_177978_c(), Direction.NORTH);
        signals[1] = world.func_175651_c(pos.func_177974_f(), Direction.EAST);
        signals[2] = world.func_175651_c(pos.func_177968_d(), Direction.SOUTH);
        signals[3] = world.func_175651_c(pos.func_177976_e(), Direction.WEST);
        signals[4] = world.func_175651_c(pos.func_177984_a(), Direction.UP);
        signals[5] = world.func_175651_c(pos.func_177977_b(), Direction.DOWN);

        // Starting at 0 gives 0 when no neighbour is powered and never a negative result.
        int max = 0;
        for (int i : signals) {
            if (max < i) {
                max = i;
            }
        }
        // Return the strongest signal around the device
        return max;
    }

    // The block behind the signal must have a sturdy face towards it
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        // For example, a signal facing NORTH checks the block to its south and asks whether that
        // block's north face is sturdy.
        Direction direction = state.func_177229_b(field_185512_D);
        BlockPos blockpos = pos.func_177972_a(direction.func_176734_d());
        BlockState blockstate = world.func_180495_p(blockpos);
        return blockstate.func_224755_d(world, blockpos, direction);
    }

    @Override
    public FluidState func_204507_t(BlockState state) {
        // A waterlogged signal reports a still water source; otherwise it uses the parent's fluid.
        return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
    }

    // Making the block "waterloggable"
    // Schedule a water tick so the contained water keeps flowing
    @Override
    public BlockState func_196271_a(BlockState state, Direction direction, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        if (state.func_177229_b(WATERLOGGED)) {
            world.func_205219_F_().func_205360_a(pos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
        }
        // The water tick is scheduled before the parent's update is returned, so water keeps
        // flowing from a waterlogged signal.
        return super.func_196271_a(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public SignalItem getItem() {
        // Each call creates a new item. The post block is passed as a method reference, so
        // getPostBlock runs only when that supplier is called, not here.
        return new SignalItem(this, this::getPostBlock, properties);
    }

    /**
     * Supplies the block that getItem hands to the item through a supplier.
     */
    protected abstract Block getPostBlock();

    public PushReaction func_149656_h(BlockState state) {
        // Pistons cannot move this block.
        return PushReaction.BLOCK;
    }

    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType path) {
        // Mob path-finding treats the block as not passable for every path type.
        return false;
    }
}

package dev.sam.keys_and_leds_core.block;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.WallTorchBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

/**
 * Custom redstone wall torch block.
 *
 * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
 * @see dev.sam.keys_and_leds_core.block.SmartRedstoneTorchBlock SmartRedstoneTorchBlock
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SmartRedstoneWallTorchBlock extends SmartRedstoneTorchBlock {

    /**
     * Construct a new SmartRedstoneWallTorch block with the given properties.
     *
     * @param properties properties of this block.
     */
    public SmartRedstoneWallTorchBlock(AbstractBlock.Properties properties) {
        super(properties);
        // These are the same defaults as the floor torch, plus the facing, which exists only in
        // this class's state container.
        this.func_180632_j(
                this.func_176223_P().func_206870_a(BlockStateProperties.field_208188_o, false)
                        .func_206870_a(BlockStateProperties.field_208136_ak, 15)
                        .func_206870_a(field_196528_a, true)
                        .func_206870_a(HorizontalBlock.field_185512_D, Direction.NORTH)
        );
    }

    /**
     * Get the collision/outline shape of the block.
     *
     * @param state state of access.
     * @param reader world of access.
     * @param pos position of access.
     * @param context shape context.
     * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
     * @see net.minecraft.block.WallTorchBlock WallTorchBlock
     */
    @Override
    @SuppressWarnings("deprecated")
    public VoxelShape func_220053_a(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
        // The shape depends on the facing and is taken from WallTorchBlock.
        return WallTorchBlock.func_220289_j(state);
    }

    /**
     * Manage properties.
     *
     * @param state state manager.
     */
    @Override
    protected void func_206840_a(@Nullable StateContainer.Builder<Block, BlockState> state) {
        if(state == null) return;
        // The facing has to be registered in addition to the three torch properties, because
        // placement and the shape read it.
        state.func_206894_a(
                BlockStateProperties.field_208188_o,
                BlockStateProperties.field_208136_ak,
                field_196528_a,
                HorizontalBlock.field_185512_D
        );
    }

    /**
     * Determine the default state based on placement context.
     *
     * @param context placement context.
     * @return default state.
     */
    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        // Blocks.field_196591_bQ decides both whether this spot is valid and which facing to use.
        // A null result refuses the placement.
        BlockState state = Blocks.field_196591_bQ.func_196258_a(context);
        BlockState stateDefault = this.func_176223_P();
        if(state == null) return null;
        int signal = getTorchSignal(stateDefault.func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D)), world, pos);
        // Only the facing is copied from the state returned by Blocks.field_196591_bQ. Every other
        // property is built on this block's default.
        return this.func_176223_P().func_206870_a(
                field_196528_a,
                signal > 0
        ).func_206870_a(BlockStateProperties.field_208136_ak, signal)
                .func_206870_a(HorizontalBlock.field_185512_D, state.func_177229_b(HorizontalBlock.field_185512_D));
    }

    /**
     * Description ID
     *
     * @return description ID of this block.
     * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
     */
    @Override
    @SuppressWarnings("deprecated")
    public String func_149739_a() {
        return this.func_199767_j().func_77658_a();
    }

    /**
     * Determine the redstone power applied to this block.
     *
     * @param state state of access.
     * @param world world of access.
     * @param pos position of access.
     * @return redstone signal applied to this block.
     * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
     */
    @Override
    protected int getNeighborSignal(@Nullable BlockState state, @Nullable World world, @Nullable BlockPos pos) {
        if(state == null || world == null || pos == null) return 0;
        int signal = 0;
        List<Direction> dirs = new ArrayList<>(Arrays.asList(Direction.values()));
        // attachPos is derived from the facing in the same way as in func_176597_g. The facing
        // direction itself is left out of the maximum, as UP is left out for the floor torch.
        dirs.remove(state.func_177229_b(HorizontalBlock.field_185512_D));
        BlockPos attachPos = pos.func_177972_a(state.func_177229_b(HorizontalBlock.field_185512_D).func_176734_d());
        for(Direction dir : dirs) {
            signal = Math.max(signal, world.func_175651_c(attachPos, dir));
        }
        return signal;
    }

    /**
     * Determine if the block is valid at the given position.
     *
     * @param state state of access.
     * @param world world of access.
     * @param pos position of access.
     * @return validity of block at the given position.
     * @see net.minecraft.block.TorchBlock TorchBlock
     */
    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        // Survival follows Blocks.field_196591_bQ's rule, applied to this torch's state.
        return Blocks.field_196591_bQ.func_196260_a(state, world, pos);
    }

    /**
     * Handle a change in neighbor.
     *
     * @param state state of access.
     * @param dir face of change.
     * @param neighborState neighbor state.
     * @param world world of access.
     * @param pos position of access.
     * @param neighborPos neighbor position.
     * @see net.minecraft.block.TorchBlock TorchBlock
     */
    @Override
    public BlockState func_196271_a(BlockState state, Direction dir, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        // Neighbour updates use Blocks.field_196591_bQ's result directly, including whatever state
        // it returns when the support changes.
        return Blocks.field_196591_bQ.func_196271_a(state, dir, neighborState, world, pos, neighborPos);
    }

    /**
     * Determine if the correct attach is made.
     *
     * @param world world of access.
     * @param pos position of access.
     * @param state state of access.
     * @return validity of attach.
     * @see net.minecraft.block.TorchBlock TorchBlock
     */
    protected boolean func_176597_g(World world, BlockPos pos, BlockState state) {
        // This checks the same neighbour that getNeighborSignal reads as attachPos.
        Direction direction = state.func_177229_b(HorizontalBlock.field_185512_D).func_176734_d();
        return world.func_175709_b(pos.func_177972_a(direction), direction);
    }

    /**
     * Handle rotation change.
     *
     * @param state state of access.
     * @param rotation rotation type via {@link net.minecraft.util.Rotation Rotation}.
     * @return rotated state.
     * @see net.minecraft.block.TorchBlock TorchBlock
     */
    @Override
    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        // Rotation is delegated so that the facing turns with Blocks.field_196591_bQ's rules.
        return Blocks.field_196591_bQ.func_185499_a(state, rotation);
    }

    /**
     * Handle mirror change.
     *
     * @param state state of access.
     * @param mirror mirror type via {@link net.minecraft.util.Mirror Mirror}.
     * @return mirrored state.
     * @see net.minecraft.block.TorchBlock TorchBlock
     */
    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        // Mirroring is delegated for the same reason as rotation.
        return Blocks.field_196591_bQ.func_185471_a(state, mirror);
    }

}

/*
 * Base for free-standing dwarf signals whose rotation, power, lit flag and render flag live in the
 * block state, while subclasses map power to aspects through getLightPosition. Placement reads the
 * strongest adjacent redstone power, builds the state through getLightPosition, adds a
 * sixteen-step rotation taken from the player's yaw, and schedules a re-check one tick later. The
 * tick itself rewrites only lit and power from getNeighborSignal. Every block carries a tile
 * entity made from the "us_prr_dwarf_signal" entry, needs a sturdy face below it, refuses piston
 * pushes and reports itself as impassable to mob path-finding.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class GenericUSPRRDwarfSignalBlock extends HorizontalBlock {
    // A simple boolean for is waterlogged
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

    public GenericUSPRRDwarfSignalBlock(AbstractBlock.Properties builder) {
        super(builder);
        // Defaults are rotation 0, power 0, unlit and RENDERER false.
        func_180632_j(func_176223_P()
                .func_206870_a(ModBlockStateProperties.field_208138_am, 0)
                .func_206870_a(ModBlockStateProperties.field_208136_ak, 0)
                .func_206870_a(ModBlockStateProperties.field_208190_q, false) // False for off by default
                .func_206870_a(ModBlockStateProperties.RENDERER, false) // False for don't render by default
        );
    }

    /**
     * Sizes are in pixels, 0 to 16 per block. A 2-high plate, a 1.5-high foot and 2.5-high legs
     * are joined into FACING_X. FACING_N adds a head 10 wide, 10 high and 6 deep on top of them.
     */
    public static final VoxelShape BASE_FACING_X = func_208617_a(0, 0, 6, 16, 2, 10);
    public static final VoxelShape FEET_FACING_X = func_208617_a(1, 2, 7, 15, 3.5, 9);
    public static final VoxelShape LEGS_FACING_X = func_208617_a(3, 3.5, 7, 13, 6, 9);
    public static final VoxelShape FACING_X = VoxelShapes.func_216384_a(BASE_FACING_X, FEET_FACING_X, LEGS_FACING_X);

    public static final VoxelShape HEAD_N = func_208617_a(3, 6, 4, 13, 16, 10);
    public static final VoxelShape FACING_N = VoxelShapes.func_197872_a(FACING_X, HEAD_N);

    /**
     * The outline ignores state and rotation. It is a full 16x2x16 plate plus a centred column 10
     * wide that runs from height 2 to the top.
     */
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        VoxelShape base = Block.func_208617_a(0, 0, 0, 16, 2, 16);
        VoxelShape signal = Block.func_208617_a(3, 2, 3, 13, 16, 13);
        return VoxelShapes.func_197872_a(base, signal);
    }

    /**
     * Registers exactly these four properties. A subclass that adds more must call this first, as
     * the position signal does.
     */
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(ModBlockStateProperties.field_208138_am, ModBlockStateProperties.field_208136_ak, ModBlockStateProperties.field_208190_q, ModBlockStateProperties.RENDERER);
    }

    /**
     * Maps a power level of 0 to 15 onto the lit flag, the stored power and whatever aspect
     * properties a subclass defines.
     */
    protected abstract BlockState getLightPosition(BlockState state, int signal);

    @Override
    @Nullable
    public BlockState func_196258_a(BlockItemUseContext use) {
        int signal = getNeighborSignal(use.func_195991_k(), use.func_195995_a());
        PlayerEntity player = use.func_195999_j();
        // A placement without a player uses yaw 0, which gives rotation 0.
        float yRot = player == null ? 0.0F : player.field_70177_z;
        // Yaw is scaled to sixteenths of a turn, rounded and wrapped with & 15. Yaw 90 gives
        // floor(4 + 0.5) = 4. Yaw -22.5 gives floor(-1 + 0.5) = -1, which & 15 turns into 15.
        int rotation = MathHelper.func_76128_c(yRot * 16.0F / 360.0F + 0.5D) & 15;
        BlockState state = getLightPosition(this.func_176223_P(), signal).func_206870_a(ModBlockStateProperties.field_208138_am, rotation);
        // Schedule a tick to re-check the neighbouring signal after placement
        use.func_195991_k().func_205220_G_().func_205360_a(use.func_195995_a(), state.func_177230_c(),1);
        return state;
    }

    /**
     * Every state of this block has a tile entity.
     */
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each call looks the type up by name and creates a new instance.
        return SignsAndSignals.BLOCK_ENTITIES.get("us_prr_dwarf_signal").func_200968_a();
    }

    // Scheduled tick: refresh the lit and power state from the neighbours
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rando) {
        int neighborSignal = getNeighborSignal(world, pos);
        // Flag 2 sends the change to clients. Aspect and rotation properties keep their current
        // values here.
        world.func_180501_a(pos, state
                .func_206870_a(ModBlockStateProperties.field_208190_q, (neighborSignal > 0))
                .func_206870_a(ModBlockStateProperties.field_208136_ak, neighborSignal), 2);
    }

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

    // Checks if this block can be placed at a location by ensuring the block below it has a support.
    public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos) {
        // The block below must present a sturdy top face.
        return Block.func_220055_a(worldReader, pos.func_177977_b(), Direction.UP);
    }

    public PushReaction func_149656_h(BlockState state) {
        // Pistons cannot move this block.
        return PushReaction.BLOCK;
    }

    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType path) {
        // Mob path-finding treats the block as not passable for every path type.
        return false;
    }
}

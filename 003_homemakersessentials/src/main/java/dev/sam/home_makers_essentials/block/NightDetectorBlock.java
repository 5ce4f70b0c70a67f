/*
 * Defines a block that hangs from one side of a neighbour and keeps one flag, field_208194_u. The
 * flag is set once, at placement, by shouldBePowered, and func_180656_a answers 15 while the flag
 * is set and 0 otherwise. field_208155_H decides both the side the block hangs from and the only
 * direction func_176211_b answers for. A neighbour change drops the block once func_196260_a finds
 * no support. Replacing a flagged detector with another block notifies neighbours through
 * updateNeighbours. Each block also gets a tile entity looked up in BLOCK_ENTITIES under
 * "night_detector".
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.home_makers_essentials.HomeMakersEssentials;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.LightType;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class NightDetectorBlock extends Block {

    public NightDetectorBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Every detector starts at DOWN with field_208194_u false. These are the same two
        // properties func_206840_a registers, which setting them on the default state relies on.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(BlockStateProperties.field_208155_H, Direction.DOWN)
                .func_206870_a(BlockStateProperties.field_208194_u, false)
        );
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Each case is a plate one unit thick with a 5-to-11 span on the other two axes, and the
        // direction picks the thin side. For example, EAST keeps x in 0 to 1 and DOWN keeps y in
        // 15 to 16. Any unlisted value falls to the DOWN shape.
        switch (state.func_177229_b(BlockStateProperties.field_208155_H)) {
            case EAST:
                return func_208617_a(0.0D, 5.0D, 5.0D, 1.0D, 11.0D, 11.0D);
            case NORTH:
                return func_208617_a(5.0D, 5.0D, 15.0D, 11.0D, 11.0D, 16.0D);
            case SOUTH:
                return func_208617_a(5.0D, 5.0D, 0.0D, 11.0D, 11.0D, 1.0D);
            case WEST:
                return func_208617_a(15.0D, 5.0D, 5.0D, 16.0D, 11.0D, 11.0D);
            case UP:
                return func_208617_a(5.0D, 0.0D, 5.0D, 11.0D, 1.0D, 11.0D);
            case DOWN:
            default:
                return func_208617_a(5.0D, 15.0D, 5.0D, 11.0D, 16.0D, 11.0D);
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
        // Registers exactly the two properties this class reads and writes. Reading any other
        // property from these states would fail.
        state.func_206894_a(BlockStateProperties.field_208155_H, BlockStateProperties.field_208194_u);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        Direction direction = use.func_196000_l();
        BlockState blockstate = use.func_195991_k().func_180495_p(use.func_195995_a().func_177972_a(direction.func_176734_d()));

        // The neighbour read above sits at the placement position offset by func_176734_d of the
        // clicked face. If that neighbour is another detector whose field_208155_H equals the
        // clicked face, the new one takes the reversed direction; otherwise it takes the clicked
        // face. For example, a NORTH click against a NORTH detector gives func_176734_d of NORTH,
        // and against any other block gives NORTH. Both branches take field_208194_u from
        // shouldBePowered at the new position.
        BlockState placed = blockstate.func_203425_a(this) && blockstate.func_177229_b(BlockStateProperties.field_208155_H) == direction ?
                this.func_176223_P()
                        .func_206870_a(BlockStateProperties.field_208155_H, direction.func_176734_d())
                        .func_206870_a(BlockStateProperties.field_208194_u,
                                shouldBePowered(use.func_195991_k(), use.func_195995_a())) :
                this.func_176223_P()
                        .func_206870_a(BlockStateProperties.field_208155_H, direction)
                        .func_206870_a(BlockStateProperties.field_208194_u,
                                shouldBePowered(use.func_195991_k(), use.func_195995_a()));

        if (placed.func_196955_c(use.func_195991_k(), use.func_195995_a())) {
            return placed;
        } else {
            // Null refuses the placement when the new detector would have no support.
            return null;
        }
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean broken) {
        // Runs on every neighbour change, but acts only when func_196260_a fails. func_220075_c
        // gets the old state first, and then func_217377_a is called at pos with the incoming
        // broken flag.
        if (!this.func_196260_a(state, world, pos)) {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, broken);
        }
    }

    // Powered at night (ticks 12500 to 23500 of the day cycle), while raining, or under low sky light
    public static Boolean shouldBePowered(World world, BlockPos pos) {
        // The modulo folds the running func_72820_D count into one 24000-tick day. For example,
        // 36500 becomes 12500, which is inside the window, while 36000 becomes 12000, which is
        // not.
        long worldTime = world.func_72820_D() % 24000;
        // Both ends are inclusive: 12500 and 23500 count, but 12499 and 23501 do not.
        boolean isNight = 11880+620 <= worldTime && worldTime <= 23360+140;
        // Any one of the three tests is enough. The light test includes 7 itself, so level 7
        // powers the detector and level 8 does not.
        return isNight || world.func_72896_J() || world.func_226658_a_(LightType.SKY, pos) <= 7;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only a replacement by a different block reaches the notify and super calls. A move, or a
        // change of this block's own state such as flipping field_208194_u, skips both.
        if (!isMoving && !state.func_203425_a(newState.func_177230_c())) {
            // Neighbours are notified only when the removed detector had field_208194_u set.
            if (state.func_177229_b(BlockStateProperties.field_208194_u)) {
                updateNeighbours(state, world, pos);
            }
            // super receives false for isMoving, which matches the condition already checked
            // above.
            super.func_196243_a(state, world, pos, newState, false);
        }
    }

    @Override
    public int func_180656_a(BlockState state, IBlockReader worldIn, BlockPos pos, Direction direction) {
        // Gives the same value toward every direction: 15 when field_208194_u is set, 0 otherwise.
        return state.func_177229_b(BlockStateProperties.field_208194_u) ? 15 : 0;
    }

    @Override
    public int func_176211_b(BlockState state, IBlockReader worldIn, BlockPos pos, Direction direction) {
        // Returns 15 only when the detector is powered and the queried direction equals
        // field_208155_H. For example, a powered detector at DOWN gives 15 for DOWN and 0 for the
        // other five directions.
        return state.func_177229_b(BlockStateProperties.field_208194_u) && state.func_177229_b(BlockStateProperties.field_208155_H) == direction ? 15 : 0;
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        // Returns true for every state, powered or not.
        return true;
    }

    public static void updateNeighbours(BlockState state, World world, BlockPos pos) {
        // Notifies at the detector's own position and at pos offset by func_176734_d of
        // field_208155_H, the same position func_196260_a tests for support.
        world.func_195593_d(pos, state.func_177230_c());
        world.func_195593_d(pos.func_177972_a(state.func_177229_b(BlockStateProperties.field_208155_H).func_176734_d()), state.func_177230_c());
    }

    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        Direction direction = state.func_177229_b(BlockStateProperties.field_208155_H);
        // The block at pos offset by func_176734_d of the facing is checked with func_220055_a,
        // using the facing itself as the side.
        return func_220055_a(world, pos.func_177972_a(direction.func_176734_d()), direction);
    }

    @Override
    public VoxelShape func_230335_e_(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Returns VoxelShapes.func_197880_a() for every state, whatever the facing.
        return VoxelShapes.func_197880_a();
    }

    @Override
    public PushReaction func_149656_h(BlockState state) {
        // A piston push destroys the detector instead of moving it, so the move path in
        // func_196243_a is not reached through pushing.
        return PushReaction.DESTROY;
    }

    @Override
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType path) {
        // Returns false for every path type.
        return false;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // The key must match the entry's name in BLOCK_ENTITIES, and func_200968_a on that entry
        // builds a new instance for each block.
        return HomeMakersEssentials.BLOCK_ENTITIES.get("night_detector").func_200968_a();
    }
}

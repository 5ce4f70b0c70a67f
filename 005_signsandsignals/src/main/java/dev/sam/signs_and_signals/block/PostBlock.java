/*
 * A thin vertical post block that can hold water, stack into columns and be turned into a sign
 * post. Using it with one specific item swaps it in place for the sign post block looked up by
 * name in the mod's block registry, spending one of that item outside creative mode. Smashing a
 * post through the shared smashing interface breaks every post stacked directly above it and keeps
 * the smashed one. The smash speed slows as that stack grows, as measured by getPostLength. The
 * WATERLOGGED flag is set on placement from the fluid already in the cell, and fluid ticks are
 * scheduled on neighbour updates.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.keys_and_leds_core.block.interfaces.ISmashable;
import dev.sam.signs_and_signals.SignsAndSignals;

import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class PostBlock extends Block implements ISmashable, IWaterLoggable {

    /**
     * Shared waterlogged flag; a subclass that rebuilds its state definition must list it again,
     * as SignPostBlock does.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
    /**
     * Looked up on each use rather than at construction, so the sign post block only has to be
     * registered by the time a player first uses a post.
     */
    protected final Supplier<SignPostBlock> signPost;

    public PostBlock(
            String signPostName,
            AbstractBlock.Properties builder)
    {
        super(builder);
        signPost = () -> SignsAndSignals.BLOCKS.get(signPostName);
        // Posts start dry; placement decides the real value.
        this.func_180632_j(
                func_176223_P()
                        .func_206870_a(WATERLOGGED, false));
    }

    /**
     * A 2 by 16 by 2 pixel column centred in the block, from 7 to 9 on both horizontal axes,
     * returned as the shape for every state.
     */
    protected static final VoxelShape SHAPE =
            func_208617_a(7, 0, 7, 9, 16, 9);

    @Override
    public VoxelShape func_220053_a(
            BlockState state,
            IBlockReader worldIn,
            BlockPos pos,
            ISelectionContext context)
    {
        return SHAPE;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(WATERLOGGED);
    }

    @Override
    public BlockState func_196258_a(
            BlockItemUseContext use)
    {
        // Reads the fluid already in the target cell, so placing into water gives a waterlogged
        // post, and any other fluid or none gives a dry one.
        FluidState fluidstate = use.func_195991_k()
                .func_204610_c(use.func_195995_a());
        return func_176223_P()
                .func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
    }

    /**
     * Turns the post into a sign post when used with the one item checked below; any other held
     * item returns PASS so normal item use goes on.
     */
    public ActionResultType func_225533_a_(
            BlockState state,
            World world,
            BlockPos pos,
            PlayerEntity player,
            Hand hand,
            BlockRayTraceResult result)
    {
        ItemStack heldItem = player.func_184586_b(hand);
        if (heldItem.func_77973_b() != Items.field_191525_da)
            return ActionResultType.PASS;
        // The context is at the post itself, not at the cell beyond the clicked face.
        BlockItemUseContext context = new BlockItemUseContext(player, hand, heldItem, result) { @Override public BlockPos func_195995_a() { return pos; } };
        // The sign post's placement takes its rotation from the player's yaw and its water flag
        // from the fluid at the context position, which is why that position is pinned to the
        // post; a null result leaves the post unchanged.
        BlockState signPostState = signPost.get().func_196258_a(context);
        if (signPostState == null)
            return ActionResultType.PASS;
        world.func_175656_a(pos, signPostState);
        world.func_184148_a(
                player,
                player.func_226277_ct_(),
                player.func_226278_cu_(),
                player.func_226281_cx_(),
                SoundEvents.field_187772_dn,
                SoundCategory.BLOCKS,
                1f,
                1f);
        // Creative players keep the item; screwing a sign post back into a post in SignPostBlock
        // hands the same item back.
        if (!player.func_184812_l_())
            heldItem.func_190918_g(1);
        return ActionResultType.CONSUME;
    }

    @Override
    public FluidState func_204507_t(
            BlockState state)
    {
        // Waterlogged posts report still water, so they act as a water source block.
        return state.func_177229_b(WATERLOGGED) ?
                Fluids.field_204546_a.func_207204_a(false) :
                super.func_204507_t(state);
    }

    @Override
    public BlockState func_196271_a(
            BlockState state,
            Direction direction,
            BlockState neighborState,
            IWorld world,
            BlockPos pos,
            BlockPos neighborPos)
    {
        // Schedules a water tick so water around a waterlogged post keeps flowing after a
        // neighbour changes.
        if (state.func_177229_b(WATERLOGGED))
            world.func_205219_F_().func_205360_a(
                    pos,
                    Fluids.field_204546_a,
                    Fluids.field_204546_a.func_205569_a(world));
        return super.func_196271_a(
                state,
                direction,
                neighborState,
                world,
                pos,
                neighborPos);
    }

    /**
     * Counts this post plus every post block stacked contiguously above it, stopping at the first
     * other block; a post with two posts above it and air above those gives 3.
     */
    protected int getPostLength(
            World world,
            BlockPos pos)
    {
        int length = 1;
        pos = pos.func_177984_a();
        // The counter i, not the position's height, is what the height limit is checked against.
        for (int i = 1; !World.func_217405_b(i); i++) { //at most a build height's worth of blocks
            Block nextBlock = world.func_180495_p(pos).func_177230_c();
            if (!(nextBlock instanceof PostBlock))
                break;
            length++;
            pos = pos.func_177984_a();
        }
        return length;
    }

    @Override
    public float getSmashSpeed(
            PlayerEntity player,
            BlockPos pos,
            BlockState state,
            float originalSpeed)
    {
        int length = getPostLength(player.field_70170_p, pos);
        float extraDurationPercentPerBlock = 0.2f;
        // Each extra post adds 20% to the break time: a stack of length 3 gives a divisor of 0.2 ×
        // 2 + 1 = 1.4, so a speed of 7 becomes 5, while a lone post keeps its original speed.
        return originalSpeed / (extraDurationPercentPerBlock * (length - 1) + 1);
    }

    /**
     * Breaks one block as if the player mined it with no tool.
     */
    protected void destroyBlock(
            PlayerEntity player,
            BlockPos pos)
    {
        World world = player.field_70170_p;
        // State and block entity are read before removal, since afterwards the cell holds air and
        // the harvest step would have nothing to drop from.
        BlockState state = world.func_180495_p(pos);
        TileEntity blockEntity = world.func_175625_s(pos);
        // Removes the block without default drops; the harvest call below produces the drops
        // instead, crediting the player with an empty tool stack.
        world.func_225521_a_(pos, false, player);
        state.func_177230_c().func_180657_a(
                world,
                player,
                pos,
                state,
                blockEntity,
                ItemStack.field_190927_a);
    }

    @Override
    public boolean smash(
            PlayerEntity player,
            BlockPos pos)
    {
        World world = player.field_70170_p;
        // Starts one above the smashed post and walks upward, breaking posts until the first
        // non-post block, so the smashed post itself stays.
        pos = pos.func_177984_a();
        Function<BlockPos, Block> blockAt = possPos -> world.func_180495_p(possPos).func_177230_c();
        for (; blockAt.apply(pos) instanceof PostBlock; pos = pos.func_177984_a())
            destroyBlock(player, pos);
        return false; //don't destroy this post
    }

    /**
     * Can't be pushed by pistons, it blocks them
     */
    @Override
    public PushReaction func_149656_h(
            BlockState state)
    {
        return PushReaction.BLOCK;
    }

    /**
     * Not pathfindable
     */
    @Override
    public boolean func_196266_a(
            BlockState state,
            IBlockReader worldIn,
            BlockPos pos,
            PathType path)
    {
        return false;
    }
}

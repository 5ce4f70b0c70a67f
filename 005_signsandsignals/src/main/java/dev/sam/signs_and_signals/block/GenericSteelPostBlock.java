/*
 * Abstract base for steel post segments that stack into vertical columns, each segment holding a
 * block entity that passes data up the column. Placement puts a separate base block at the bottom
 * of a column and schedules a tick. That tick, and later changes from the block below, pull data
 * from the segment underneath or clear it, then copy the stored IndicatorOn flag into ON. Forge
 * place and break events rerun placement on the cell above so bases and plain posts stay
 * consistent. Screwing cycles INDICATOR, the func_225533_a_ interaction turns a post into a sign
 * post, smashing removes every post stacked above, and smash speed falls with column height.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.events.InGameEventHandler;
import dev.sam.keys_and_leds_core.block.interfaces.IScrewable;
import dev.sam.keys_and_leds_core.block.interfaces.ISmashable;
import dev.sam.keys_and_leds_core.util.SafeBlockState;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.tileentity.interfaces.INBTTunnel;

import java.util.Random;
import java.util.function.BiPredicate;
import java.util.function.Function;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.DirectionalPlaceContext;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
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
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class GenericSteelPostBlock extends Block implements IScrewable, ISmashable, INBTTunnel.Block, InGameEventHandler {
    /**
     * The same library property object as in the other waterlogged blocks, so shared water
     * handling checks one flag.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;

    /**
     * @param properties Block Properties
     */
    public GenericSteelPostBlock(AbstractBlock.Properties properties) {
        super(properties);
        // All three properties start false. Each must be registered in func_206840_a for these
        // setValue calls to apply to the default state.
        this.func_180632_j(SafeBlockState.of(this.func_176223_P())
                .setValue(ModBlockStateProperties.INDICATOR, false)
                .setValue(ModBlockStateProperties.ON, false)
                .setValue(WATERLOGGED, false)
                .get());
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Every state uses the same thin column: x and z from 6 to 10 sixteenths and the full
        // height of the block.
        return func_208617_a(6, 0, 6, 10, 16, 10);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(ModBlockStateProperties.INDICATOR, ModBlockStateProperties.ON, WATERLOGGED);
    }

    @Nullable
    protected BlockState getBase(BlockItemUseContext use) {
        // Placement is handed to the block registered as steel_post_base, and WATERLOGGED is then
        // overwritten from the fluid at the target. That block's placed state must therefore carry
        // this WATERLOGGED property.
        FluidState fluidstate = use.func_195991_k().func_204610_c(use.func_195995_a());
        return SignsAndSignals.BLOCKS.get("steel_post_base").func_196258_a(use)
                .func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        // Only the block directly below decides the outcome. Anything that is not a
        // GenericSteelPostBlock (air, ground, any other block) yields the base, while a post or
        // any subclass below yields this block's own default state.
        boolean shouldPlaceBase = !(world.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof GenericSteelPostBlock);
        FluidState fluidstate = use.func_195991_k().func_204610_c(use.func_195995_a());

        BlockState state = shouldPlaceBase ? getBase(use) : this.func_176223_P()
                .func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
        // A null result from the base's placement cancels the placement and schedules no tick.
        if (state == null) return null;

        // Schedule a tick for the placed block
        world.func_205220_G_()
            .func_205360_a(pos, state.func_177230_c(), 1);

        // The tick is tied to the chosen block, which may be the base rather than this class, with
        // a delay of 1. For a plain post it reaches func_225534_a_.
        return state;
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Passing the position below as the neighbour guarantees that the guard in tryPullDataUp
        // passes, so a newly placed post always pulls or clears its data before ON is set.
        this.tryPullDataUp(state, world, pos, pos.func_177977_b());
        this.updateIndicator(state, world, pos);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Every state has a block entity, since the data chain and the indicator both read from
        // it.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each segment, whatever subclass it is, gets a new entity of the type registered as
        // steel_post.
        return SignsAndSignals.BLOCK_ENTITIES.get("steel_post").func_200968_a();
    }

    /**
     * Acts only on the cell above pos. A null entity or a rejecting predicate stops here.
     * Otherwise the given block's placement runs at that cell with the entity's facing and an
     * empty stack, and a non-null result replaces whatever is there. The world is taken from the
     * entity, not from the event.
     */
    protected void onStateChanged(@Nullable Entity entity, Block block, BlockPos pos, BiPredicate<Entity, BlockPos> predicate) {
        if (entity == null) return;
        BlockPos abovePos = pos.func_177984_a();
        World world = entity.field_70170_p;

        if (!predicate.test(entity, abovePos)) return;

        Direction direction = entity.func_174811_aO();
        DirectionalPlaceContext context = new DirectionalPlaceContext(world, abovePos, direction, ItemStack.field_190927_a, direction);
        BlockState updated = block.func_196258_a(context);

        if (updated == null) return;
        world.func_175656_a(abovePos, updated);
    }

    @SubscribeEvent
    public void onEntityPlace(BlockEvent.EntityPlaceEvent event) {
        // After an entity places a block, a steel_post_base directly on top of it is run through
        // steel_post's placement. That placement yields a plain post if the block now below is a
        // post, and a base again otherwise.
        this.onStateChanged(event.getEntity(), SignsAndSignals.BLOCKS.get("steel_post"), event.getPos(), (entity, abovePos) -> {
            Block base = SignsAndSignals.BLOCKS.get("steel_post_base");
            return entity.field_70170_p.func_180495_p(abovePos).func_177230_c().func_235332_a_(base);
        });
    }

    @SubscribeEvent
    public void onEntityBreak(BlockEvent.BreakEvent event) {
        // When a player breaks a block, a steel_post directly above it is run through
        // steel_post_base's placement. A null player skips all of this.
        this.onStateChanged(event.getPlayer(), SignsAndSignals.BLOCKS.get("steel_post_base"), event.getPos(), (entity, abovePos) -> {
            Block post = SignsAndSignals.BLOCKS.get("steel_post");
            return entity.field_70170_p.func_180495_p(abovePos).func_177230_c().func_235332_a_(post);
        });
    }

    protected void tryPullDataUp(BlockState state, World world, BlockPos pos, BlockPos neighborPos) {
        // Only a change coming from directly below passes data; a change from any other neighbour
        // does nothing here.
        if (!neighborPos.equals(pos.func_177977_b())) return;

        BlockState neighborState = world.func_180495_p(neighborPos);
        if (neighborState.func_177230_c() instanceof GenericSteelPostBlock) {
            this.tryPullDataUp(world, pos);
        } else {
            this.tryClearData(world, pos);
        }

        // The block above is notified with this position as the source. If that block is a post,
        // its own guard sees its lower neighbour and repeats the pull, so data climbs the column
        // one segment at a time.
        world.func_190524_a(pos.func_177984_a(), state.func_177230_c(), pos);
    }

    protected void updateIndicator(BlockState state, World world, BlockPos pos) {
        // Missing data counts as false. The block is written back even when ON is unchanged, and
        // that write starts from the state passed in, not a fresh read.
        boolean on = INBTTunnel.Block.tryGetData(world, pos)
                        .map(data -> data.func_74767_n("IndicatorOn"))
                        .orElse(false);

        world.func_175656_a(pos, SafeBlockState.of(state).setValue(ModBlockStateProperties.ON, on).get());
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
        // The data pull only acts on a change from below, but the indicator is refreshed on a
        // change from any side.
        this.tryPullDataUp(state, world, pos, neighborPos);

        this.updateIndicator(state, world, pos);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result) {
        ItemStack heldItem = player.func_184586_b(hand);
        // Any other held item returns PASS so that normal interaction carries on.
        if (heldItem.func_77973_b() != Items.field_191525_da)
            return ActionResultType.PASS;

        // If the block can't be placed we don't want any hand animation
        // The context is at the post itself, not at the cell beyond the clicked face.
        BlockItemUseContext context = new BlockItemUseContext(player, hand, heldItem, result) { @Override public BlockPos func_195995_a() { return pos; } };
        BlockState signPostState = SignsAndSignals.BLOCKS.get("steel_sign_post").func_196258_a(context);

        if (signPostState == null) return ActionResultType.PASS;
        // steel_sign_post takes the post's own position. The sound plays at the player's
        // coordinates, and one item is used up unless func_184812_l_ is true for the player.
        world.func_175656_a(pos, signPostState);

        world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1f, 1f);

        if (!player.func_184812_l_())
            heldItem.func_190918_g(1);

        return ActionResultType.CONSUME;
    }

    @Override
    public FluidState func_204507_t(BlockState state) {
        // Same rule as the sign block: a waterlogged state reports a func_207204_a(false) state of
        // Fluids.field_204546_a.
        return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction direction, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        if (state.func_177229_b(WATERLOGGED)) {
            // While waterlogged, each shape update schedules a fluid tick using the fluid's own
            // delay.
            world.func_205219_F_()
                    .func_205360_a(pos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
        }

        return super.func_196271_a(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public void screw(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        // The current world state is read here, so each call flips INDICATOR. ON stays as it is
        // until the next tick or neighbour update.
        BlockState updated = SafeBlockState.of(state).cycle(ModBlockStateProperties.INDICATOR).get();
        world.func_175656_a(pos, updated);
    }

    /**
     * Counts this block plus each GenericSteelPostBlock directly above in an unbroken run. For
     * example, two posts with air on top give 3. The loop also ends once World.func_217405_b holds
     * for the step counter i.
     */
    protected int getPostLength(World world, BlockPos pos) {
        int length = 1;
        BlockPos nextPos = pos.func_177984_a();

        for (int i=1; !World.func_217405_b(i); i++) {
            Block nextBlock = world.func_180495_p(nextPos).func_177230_c();
            if (!(nextBlock instanceof GenericSteelPostBlock)) break;

            length++;
            nextPos = nextPos.func_177984_a();
        }

        return length;
    }

    //
    // Smashable
    //
    @Override
    public float getSmashSpeed(PlayerEntity player, BlockPos pos, BlockState state, float originalSpeed) {
        int length = this.getPostLength(player.field_70170_p, pos);
        float extraDurationPercentPerBlock = 0.2f;
        // Each extra segment adds 20% to the break time: the divisor is 0.2 × (length − 1) + 1. A
        // single post keeps originalSpeed, and a 3-tall column gives originalSpeed / 1.4.
        return originalSpeed / (extraDurationPercentPerBlock * (length - 1) + 1f);
    }

    protected void destroyBlock(PlayerEntity player, BlockPos pos) {
        World world = player.field_70170_p;
        // State and block entity are read before func_225521_a_ (called with false) changes the
        // position, because the later func_180657_a call needs them. When func_184812_l_ is true
        // that call is skipped.
        BlockState state = world.func_180495_p(pos);
        TileEntity blockEntity = world.func_175625_s(pos);
        world.func_225521_a_(pos, false, player);

        if (player.func_184812_l_()) return;
        state.func_177230_c().func_180657_a(world, player, pos, state, blockEntity, ItemStack.field_190927_a);
    }

    @Override
    public boolean smash(PlayerEntity player, BlockPos pos) {
        // When func_225608_bj_ is true for the player, nothing above is removed.
        if (player.func_225608_bj_()) return false;

        World world = player.field_70170_p;
        BlockPos nextPos = pos.func_177984_a();
        Function<BlockPos, Block> blockAt = ((checkPos) -> world.func_180495_p(checkPos).func_177230_c());

        // Removes every post in the unbroken run above pos, bottom to top, stopping at the first
        // non-post. The smashed position itself is left to the caller.
        while (blockAt.apply(nextPos) instanceof GenericSteelPostBlock) {
            this.destroyBlock(player, nextPos);
            nextPos = nextPos.func_177984_a();
        }

        // Return false here so that the base block doesn't get smashed also
        return false;
    }

    protected void addItemToPlayerInventory(PlayerEntity player, Hand hand, ItemStack stack) {
        // An empty hand receives the stack. Otherwise the inventory is tried, and if func_70441_a
        // returns false the stack goes to func_71019_a.
        if (player.func_184586_b(hand).func_190926_b()) { player.func_184611_a(hand, stack); }
        else if (!player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
    }

    @Override
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        // Every segment, subclasses included, returns a steel_post stack here.
        return new ItemStack(SignsAndSignals.BLOCKS.get("steel_post"));
    }
}

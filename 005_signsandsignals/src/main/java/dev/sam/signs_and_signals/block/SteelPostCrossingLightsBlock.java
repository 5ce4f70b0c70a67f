/*
 * Manages a steel post carrying up to four crossing lights, one per horizontal side, each stored
 * as a boolean direction flag in the block state. Placement and crouching screwdriver use add or
 * remove single lights, and the post turns back into a plain steel post once no light is left.
 * Start and Run values are read through the INBTTunnel data of the block below or of this
 * position, and from them the lit flag is derived. When BEFORE_ONLY is set, the lit flag is Start
 * XOR Run; otherwise it follows Start alone. Each data refresh then notifies the block above, so
 * the values travel up the post.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.keys_and_leds_core.util.SafeBlockState;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.tileentity.interfaces.INBTTunnel;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.DirectionalPlaceContext;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.loot.LootContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelPostCrossingLightsBlock extends GenericSteelPostBlock {
    public SteelPostCrossingLightsBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Every light flag, the mode flags and the lit flag start false, so a fresh state shows no
        // lights until placement or copying sets them.
        this.func_180632_j(this.func_176223_P()
            .func_206870_a(BlockStateProperties.field_208151_D, false)
            .func_206870_a(BlockStateProperties.field_208152_E, false)
            .func_206870_a(BlockStateProperties.field_208153_F, false)
            .func_206870_a(BlockStateProperties.field_208154_G, false)
            .func_206870_a(ModBlockStateProperties.X_TOP, false)
            .func_206870_a(ModBlockStateProperties.BEFORE_ONLY, false)
            .func_206870_a(ModBlockStateProperties.START, false)
            .func_206870_a(ModBlockStateProperties.RUN, false)
            .func_206870_a(BlockStateProperties.field_208190_q, false));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The post core is a 4x4 column centred in the block at x and z 6 to 10, running the full
        // height.
        VoxelShape middle = func_208617_a(6.D, 0.D, 6.D, 10.D, 16.D, 10.D);
        List<VoxelShape> lights = new ArrayList<>();

        Boolean north = state.func_177229_b(BlockStateProperties.field_208151_D);
        Boolean east = state.func_177229_b(BlockStateProperties.field_208152_E);
        Boolean south = state.func_177229_b(BlockStateProperties.field_208153_F);
        Boolean west = state.func_177229_b(BlockStateProperties.field_208154_G);
        // X_TOP decides which pair of lights sits on the upper half. When it is set, the north and
        // south boxes use y 8 to 15 and the east and west boxes use y 0 to 7. When it is clear,
        // the two pairs swap halves, so lights on crossing axes never overlap.
        if (state.func_177229_b(ModBlockStateProperties.X_TOP)) {
            if (north) lights.add(func_208617_a(0.D, 8.D, 0.5D, 16.D, 15.D, 4.5D));
            if (east) lights.add(func_208617_a(11.5D, 0.D, 0.D, 15.5D, 7.D, 16.D));
            if (south) lights.add(func_208617_a(0.D, 8.D, 11.5D, 16.D, 15.D, 15.5D));
            if (west) lights.add(func_208617_a(.5D, 0.D, 0D, 4.5D, 7.D, 16.D));
        } else {
            if (north) lights.add(func_208617_a(0.D, 0.D, 0.5D, 16.D, 7.D, 4.5D));
            if (east) lights.add(func_208617_a(11.5D, 8.D, 0.D, 15.5D, 15.D, 16.D));
            if (south) lights.add(func_208617_a(0.D, 0.D, 11.5D, 16.D, 7.D, 15.5D));
            if (west) lights.add(func_208617_a(.5D, 8.D, 0.D, 4.5D, 15.D, 16.D));
        }

        // The core is merged with each enabled light box. With no flags set, the array is empty
        // and only the core remains.
        return VoxelShapes.func_216384_a(middle, lights.toArray(new VoxelShape[0]));
    }

    public boolean func_220074_n(BlockState state) {
        return true;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // WATERLOGGED is registered here next to the light, mode and lit properties, so every
        // state this class builds may carry it.
        builder.func_206894_a(BlockStateProperties.field_208151_D, BlockStateProperties.field_208152_E,
            BlockStateProperties.field_208153_F, BlockStateProperties.field_208154_G, ModBlockStateProperties.X_TOP,
            ModBlockStateProperties.BEFORE_ONLY, ModBlockStateProperties.START, ModBlockStateProperties.RUN,
            BlockStateProperties.field_208190_q, WATERLOGGED);
    }

    /**
     * Carries the four direction flags and X_TOP from whatever state was at the position into the
     * new state. A flag the old state does not yield falls back to false, so replacing a block
     * without these properties starts with no lights.
     */
    protected BlockState tryCopyLightsFrom(BlockState oldState, BlockState newState) {
        SafeBlockState safeOldState = SafeBlockState.of(oldState);
        boolean north = safeOldState.getValue(BlockStateProperties.field_208151_D).orElse(false);
        boolean east = safeOldState.getValue(BlockStateProperties.field_208152_E).orElse(false);
        boolean south = safeOldState.getValue(BlockStateProperties.field_208153_F).orElse(false);
        boolean west = safeOldState.getValue(BlockStateProperties.field_208154_G).orElse(false);
        boolean xTop = safeOldState.getValue(ModBlockStateProperties.X_TOP).orElse(false);

        return newState.func_206870_a(BlockStateProperties.field_208151_D, north).func_206870_a(BlockStateProperties.field_208152_E, east).func_206870_a(BlockStateProperties.field_208153_F, south).func_206870_a(BlockStateProperties.field_208154_G, west).func_206870_a(ModBlockStateProperties.X_TOP, xTop);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        // Start and Run come from the data below, the same way tryPullDataUp reads them. The lit
        // flag starts equal to Start, because a newly built state has BEFORE_ONLY false.
        boolean start = INBTTunnel.Block.tryGetData(world, pos.func_177977_b()).map(d -> d.func_74767_n("Start")).orElse(false);
        boolean run = INBTTunnel.Block.tryGetData(world, pos.func_177977_b()).map(d -> d.func_74767_n("Run")).orElse(false);
        // The block is waterlogged only when the fluid at the position is water.
        FluidState fluidstate = use.func_195991_k().func_204610_c(use.func_195995_a());

        BlockState state = this.func_176223_P()
            .func_206870_a(ModBlockStateProperties.START, start)
            .func_206870_a(ModBlockStateProperties.RUN, run)
            .func_206870_a(BlockStateProperties.field_208190_q, start)
            .func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
        Direction direction = use.func_196000_l().func_176734_d();

        // Reading the state already at the position before adding a light lets a second placement
        // on existing crossing lights add another side instead of replacing the ones already
        // there.
        BlockState oldState = world.func_180495_p(pos);
        state = tryCopyLightsFrom(oldState, state);

        // The light goes on the side opposite the context direction. A sound plays only when that
        // side was previously off, so placing on an existing side changes nothing and makes no
        // sound.
        switch(direction) {
            case EAST:
                if (!state.func_177229_b(BlockStateProperties.field_208152_E)) {
                    state = state.func_206870_a(BlockStateProperties.field_208152_E, true);
                    world.func_184133_a(null, pos, SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.F, 1.F);
                }
                break;
            case SOUTH:
                if (!state.func_177229_b(BlockStateProperties.field_208153_F)) {
                    state = state.func_206870_a(BlockStateProperties.field_208153_F, true);
                    world.func_184133_a(null, pos, SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.F, 1.F);
                }
                break;
            case WEST:
                if (!state.func_177229_b(BlockStateProperties.field_208154_G)) {
                    state = state.func_206870_a(BlockStateProperties.field_208154_G, true);
                    world.func_184133_a(null, pos, SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.F, 1.F);
                }
                break;
            // North and any non-horizontal direction both fall here, so they set the north light.
            default:
                if (!state.func_177229_b(BlockStateProperties.field_208151_D)) {
                    state = state.func_206870_a(BlockStateProperties.field_208151_D, true);
                    world.func_184133_a(null, pos, SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.F, 1.F);
                }
        }
        return state;
    }

    @Override
    public boolean tryPullDataUp(World world, BlockPos pos) {
        // The superclass call runs first and its result is returned unchanged. The Start and Run
        // values are then read from this position's own data, not from the block below.
        boolean hasData = super.tryPullDataUp(world, pos);
        boolean start = INBTTunnel.Block.tryGetData(world, pos).map(d -> d.func_74767_n("Start")).orElse(false);
        boolean run = INBTTunnel.Block.tryGetData(world, pos).map(d -> d.func_74767_n("Run")).orElse(false);
        BlockState state = world.func_180495_p(pos);
        // Example: with BEFORE_ONLY set, Start true and Run false give lit true, and Start true
        // with Run true give lit false. With BEFORE_ONLY clear, lit simply copies Start.
        boolean lit = state.func_177229_b(ModBlockStateProperties.BEFORE_ONLY) ? start ^ run : start;
        world.func_175656_a(pos, state
            .func_206870_a(ModBlockStateProperties.START, start)
            .func_206870_a(ModBlockStateProperties.RUN, run)
            .func_206870_a(BlockStateProperties.field_208190_q, lit));
        // The block above is notified after the state is written, so a block stacked on this post
        // can pull the values it now holds.
        world.func_190524_a(pos.func_177984_a(), state.func_177230_c(), pos);
        return hasData;
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
        // Neighbor changes are passed to the inherited four-argument tryPullDataUp, which takes
        // the changing neighbour's position.
        tryPullDataUp(state, world, pos, neighborPos);
    }

    /**
     * Writes the state with one light removed, then swaps in the plain post state if all four
     * flags are now false. The removed light comes back as one crossing_lights item, which is
     * skipped when the player's func_184812_l_ check is true.
     */
    protected void updateBlock(World world, BlockPos pos, PlayerEntity player, Hand hand, BlockState updated, BlockState postState) {
        world.func_175656_a(pos, updated);
        boolean noLights = !updated.func_177229_b(BlockStateProperties.field_208151_D) &&
            !updated.func_177229_b(BlockStateProperties.field_208152_E) &&
            !updated.func_177229_b(BlockStateProperties.field_208153_F) &&
            !updated.func_177229_b(BlockStateProperties.field_208154_G);
        if (noLights) { // No lights left; replace whole thing with post
            world.func_175656_a(pos, postState);
        }
        world.func_184133_a(null, pos, SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.F, 1.F);
        ItemStack light = new ItemStack(SignsAndSignals.BLOCKS.get("crossing_lights"));
        if (!player.func_184812_l_()) {
            addItemToPlayerInventory(player, hand, light);
        }
    }

    @Override
    protected void addItemToPlayerInventory(PlayerEntity player, Hand hand, ItemStack stack) {
        // An empty hand takes the stack directly. Otherwise the stack goes into the inventory, and
        // it is dropped into the world only when the inventory cannot take it.
        if (player.func_184586_b(hand).func_190926_b()) {
            player.func_184611_a(hand, stack);
        } else if (!player.field_71071_by.func_70441_a(stack)) {
            player.func_71019_a(stack, false);
        }
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        List<ItemStack> stacks = super.func_220076_a(state, builder);
        // The stack starts at count 0 and gains one per lit side. Example: north and west lights
        // give a count of 2, while a state with no lights adds a stack of count 0.
        ItemStack signal = new ItemStack(SignsAndSignals.BLOCKS.get("crossing_lights"), 0);
        if (state.func_177229_b(BlockStateProperties.field_208151_D)) signal.func_190917_f(1);
        if (state.func_177229_b(BlockStateProperties.field_208152_E)) signal.func_190917_f(1);
        if (state.func_177229_b(BlockStateProperties.field_208153_F)) signal.func_190917_f(1);
        if (state.func_177229_b(BlockStateProperties.field_208154_G)) signal.func_190917_f(1);
        stacks.add(signal);
        return stacks;
    }

    protected void screwStanding(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        // Flips BEFORE_ONLY and recomputes lit from the stored Start and Run with the same rule as
        // tryPullDataUp, so the mode change shows at once without waiting for new data.
        BlockState updated = state.func_235896_a_(ModBlockStateProperties.BEFORE_ONLY);
        boolean start = updated.func_177229_b(ModBlockStateProperties.START);
        boolean run = updated.func_177229_b(ModBlockStateProperties.RUN);
        boolean lit = updated.func_177229_b(ModBlockStateProperties.BEFORE_ONLY) ? start ^ run : start;
        world.func_175656_a(pos, updated.func_206870_a(BlockStateProperties.field_208190_q, lit));
    }

    protected void screwCrouching(ItemUseContext use) {
        PlayerEntity player = use.func_195999_j();
        // The context's player can be null, and updateBlock needs a player to give back the item,
        // so nothing happens without one.
        if (player == null) return;
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        Hand hand = use.func_221531_n();
        Direction direction = use.func_195992_f().func_176734_d();
        // The steel_post block is asked for the state it would place here, facing opposite the use
        // direction. That state becomes the replacement if this removal leaves no lights, and the
        // whole action stops if it yields null.
        DirectionalPlaceContext context = new DirectionalPlaceContext(world, pos, direction, use.func_195996_i(), direction);
        BlockState postState = SignsAndSignals.BLOCKS.get("steel_post").func_196258_a(context);
        if (postState == null) return;
        // Only the light on the chosen side is removed, and only if it is present. Removing an
        // absent side does nothing, with no sound and no item.
        switch (direction) {
            case EAST:
                if (state.func_177229_b(BlockStateProperties.field_208152_E))
                    updateBlock(world, pos, player, hand, state.func_206870_a(BlockStateProperties.field_208152_E, false), postState);
                break;
            case SOUTH:
                if (state.func_177229_b(BlockStateProperties.field_208153_F))
                    updateBlock(world, pos, player, hand, state.func_206870_a(BlockStateProperties.field_208153_F, false), postState);
                break;
            case WEST:
                if (state.func_177229_b(BlockStateProperties.field_208154_G))
                    updateBlock(world, pos, player, hand, state.func_206870_a(BlockStateProperties.field_208154_G, false), postState);
                break;
            default:
                if (state.func_177229_b(BlockStateProperties.field_208151_D))
                    updateBlock(world, pos, player, hand, state.func_206870_a(BlockStateProperties.field_208151_D, false), postState);
        }
    }

    @Override
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        return new ItemStack(SignsAndSignals.BLOCKS.get("crossing_lights"));
    }

    @Override
    public void screw(ItemUseContext use) {
        PlayerEntity player = use.func_195999_j();
        // Without a player, crouching cannot be checked, so the use is ignored.
        if (player == null) return;

        if (player.func_225608_bj_()) {
            screwCrouching(use);
        } else {// Toggle before-only mode
            screwStanding(use);
        }
    }
}

/*
 * Keeps a post-mounted signal's shown state in step with an integer "Power" read from the data of
 * the block beneath, while each subclass picks the displayed form through getLightPosition.
 * Placement stores the player's yaw as a 16-step rotation and the power below, then schedules a
 * tick. The tick and each neighbour change recompute the shown state and call the inherited data
 * pull. tryPullDataUp copies this block's own "Power" into SIGNAL_POWER and notifies the block
 * above, so a block of this type stacked there repeats the process. Sneaking with the screw action
 * swaps the block back for the registered "steel_post".
 */
package dev.sam.signs_and_signals.block;

import dev.sam.keys_and_leds_core.util.EpilepsyUtil;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.tileentity.interfaces.INBTTunnel;

import java.util.Random;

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
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class GenericSteelPostSignalBlock extends GenericSteelPostBlock {
    /**
     * The default state has rotation 0, SIGNAL_POWER 0 and field_208190_q false, the same values
     * placement gives when there is no player and no data below.
     */
    public GenericSteelPostSignalBlock(AbstractBlock.Properties builder) {
        super(builder);
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(ModBlockStateProperties.field_208138_am, 0)
                .func_206870_a(ModBlockStateProperties.SIGNAL_POWER, 0)
                .func_206870_a(BlockStateProperties.field_208190_q, false));
    }

    /**
     * super is not called, so every property the states of this block use, including the inherited
     * WATERLOGGED, has to be listed here.
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
        state.func_206894_a(ModBlockStateProperties.field_208138_am, ModBlockStateProperties.SIGNAL_POWER,
                BlockStateProperties.field_208190_q, WATERLOGGED);
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // The tile entity type is looked up by name in the mod registry.
        return SignsAndSignals.BLOCK_ENTITIES.get("steel_post_position_signal").func_200968_a();
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();

        // If tryGetData finds nothing for the position below, the signal starts at power 0.
        int signalPower = INBTTunnel.Block.tryGetData(world, pos.func_177977_b()).map(d -> d.func_74762_e("Power")).orElse(0);

        FluidState fluidState = use.func_195991_k().func_204610_c(use.func_195995_a());
        PlayerEntity player = use.func_195999_j();
        float yRot = player == null ? 0 : player.field_70177_z;
        // Yaw maps to sixteen steps of 22.5 degrees, rounded to the nearest step and wrapped by &
        // 15. Yaw 90 gives floor(4.5)=4. Yaw -90 gives floor(-3.5)=-4, which masks to 12. Yaw 350
        // gives floor(16.06)=16, which masks to 0.
        int rotation = MathHelper.func_76128_c(yRot * 16.0F / 360.0F + 0.5) & 15;

        // field_208190_q is true exactly when the power below is positive. The waterlogged flag is
        // set when the fluid already at the position is Fluids.field_204546_a.
        BlockState state = this.func_176223_P()
                .func_206870_a(ModBlockStateProperties.field_208138_am, rotation)
                .func_206870_a(ModBlockStateProperties.SIGNAL_POWER, signalPower)
                .func_206870_a(BlockStateProperties.field_208190_q, signalPower > 0)
                .func_206870_a(WATERLOGGED, fluidState.func_206886_c() == Fluids.field_204546_a);

        // The returned state has not passed through getLightPosition. The tick scheduled here lets
        // func_225534_a_ apply it once the block is in the world.
        world.func_205220_G_().func_205360_a(pos, state.func_177230_c(), 1);
        return state;
    }

    /**
     * Writes the getLightPosition state for the current power below, then calls the four-argument
     * tryPullDataUp with the position below. The state passed there is the one from before the
     * write.
     */
    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int signalPowerBelow = INBTTunnel.Block.tryGetData(world, pos.func_177977_b()).map(data -> data.func_74762_e("Power")).orElse(0);

        world.func_180501_a(pos, this.getLightPosition(state, signalPowerBelow), 2);

        this.tryPullDataUp(state, world, pos, pos.func_177977_b());
    }

    /**
     * The EpilepsyUtil update is skipped when the stored SIGNAL_POWER already equals the power
     * below. Its delay condition is false only when the stored power is 0. Stored 0 and below 5 is
     * neither skipped nor delayed. Stored 5 and below 0 is flagged for delay.
     */
    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
        int signalPower = state.func_177229_b(ModBlockStateProperties.SIGNAL_POWER);
        int signalPowerBelow = INBTTunnel.Block.tryGetData(world, pos.func_177977_b()).map(data -> data.func_74762_e("Power")).orElse(0);

        // field_208190_q is set from the power below on top of whatever getLightPosition returns.
        EpilepsyUtil.BlockUpdater.of(world, pos, this.getLightPosition(state, signalPowerBelow)
                        .func_206870_a(BlockStateProperties.field_208190_q, signalPowerBelow > 0), 4)
                .shouldSkipIf(signalPower == signalPowerBelow)
                .shouldDelayIf(signalPower != 0)
                .run();

        // This runs on every neighbour change, even when the visual update was skipped, and passes
        // the changed neighbour's position along.
        this.tryPullDataUp(state, world, pos, neighborPos);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result) {
        // Returning PASS leaves the click unhandled by this block.
        return ActionResultType.PASS;
    }

    @Override
    public boolean tryPullDataUp(World world, BlockPos pos) {
        // The inherited transfer runs first, so the "Power" read next reflects whatever it
        // changed. Its result is returned unchanged.
        boolean hasData = super.tryPullDataUp(world, pos);

        int signalPower = INBTTunnel.Block.tryGetData(world, pos).map(data -> data.func_74762_e("Power")).orElse(0);
        BlockState state = world.func_180495_p(pos);
        // SIGNAL_POWER mirrors this block's own "Power" (0 without data). The block above then
        // gets a neighbour change, so a block of this type there runs func_220069_a and pulls the
        // value further up.
        world.func_175656_a(pos, state.func_206870_a(ModBlockStateProperties.SIGNAL_POWER, signalPower));
        world.func_190524_a(pos.func_177984_a(), state.func_177230_c(), pos);

        return hasData;
    }

    @Override
    public void tryClearData(World world, BlockPos pos) {
        super.tryClearData(world, pos);

        BlockState state = world.func_180495_p(pos);
        // After the inherited clear, SIGNAL_POWER drops to 0 so the state stops reporting the
        // removed data.
        world.func_175656_a(pos, state.func_206870_a(ModBlockStateProperties.SIGNAL_POWER, 0));
    }

    /**
     * Returns the state to show for the given signal power.
     */
    protected abstract BlockState getLightPosition(BlockState state, int signalPower);

    @Override
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType type) {
        // Returns false for every path type, so path checks never treat the block as passable.
        return false;
    }

    /**
     * The block whose item screw gives back when the signal is removed.
     */
    public abstract Block getSignalBlock();

    public abstract Property<?> getSignalProperty();

    @Override
    public void screw(ItemUseContext use) {
        PlayerEntity player = use.func_195999_j();
        if (player == null || !player.func_225608_bj_()) {
            return; // Only allow removing the signal while sneaking
        }

        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();

        Direction direction = player.func_174811_aO();
        // The post's own placement logic chooses its state as if it were placed facing the
        // player's direction. A null result leaves the signal in place.
        DirectionalPlaceContext context = new DirectionalPlaceContext(world, pos, direction, use.func_195996_i(), direction);

        Block postBlock = SignsAndSignals.BLOCKS.get("steel_post");
        BlockState postState = postBlock.func_196258_a(context);
        if (postState == null) {
            return;
        }
        // The signal is replaced in place and a tick is scheduled for the new post.
        world.func_175656_a(pos, postState);
        world.func_205220_G_().func_205360_a(pos, postState.func_177230_c(), 0);

        // When player.func_184812_l_() is true no item is returned. Otherwise the signal block's
        // item goes to the player through addItemToPlayerInventory, using the hand from use.
        if (player.func_184812_l_()) {
            return;
        }
        addItemToPlayerInventory(player, use.func_221531_n(), new ItemStack(this.getSignalBlock()));
    }
}

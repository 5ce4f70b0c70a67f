/*
 * A steel post that can carry one sign. The sign lives in a SteelSignPostBlockEntity and the
 * facing is stored as a 16-step rotation. On placement the rotation comes from the player's yaw
 * and a tick is scheduled; that tick and any neighbor change both hand off to tryPullDataUp.
 * Right-clicking with a SignItem attaches a sign if none is present, a crouching click takes it
 * back, and onRightClick lets crouching clicks reach the block. Using a screwdriver through screw
 * turns the block back into the registered steel_post and hands the player an item.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.keys_and_leds_core.item.ScrewdriverItem;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.item.SignItem;
import dev.sam.signs_and_signals.stats.ModStats;
import dev.sam.signs_and_signals.tileentity.SteelSignPostBlockEntity;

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
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelSignPostBlock extends GenericSteelPostBlock {
    public SteelSignPostBlock(AbstractBlock.Properties properties) {
        super(properties);
        // The default faces rotation 0. func_196258_a replaces it on placement.
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208138_am, 0));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // super is not called, so the state holds only the rotation property and WATERLOGGED.
        builder.func_206894_a(BlockStateProperties.field_208138_am, WATERLOGGED);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        // The fluid already at the target position decides WATERLOGGED below.
        FluidState fluidstate = use.func_195991_k().func_204610_c(use.func_195995_a());

        PlayerEntity player = use.func_195999_j();

        // When there is no player, the yaw falls back to 0, which gives rotation 0.
        float yRot = player == null ? 0 : player.field_70177_z;

        double scaledRot = yRot * 16.0F / 360.0F + 0.5D;

        // The yaw is scaled to 16 steps, rounded by adding 0.5 and flooring, then masked into
        // 0..15. For example, 90 gives 4.5, which becomes 4. A yaw of -90 gives -3.5, which floors
        // to -4, and the mask turns that into 12. A yaw of 350 gives 16.06, which becomes 16 and
        // wraps to 0.
        int rotation = MathHelper.func_76128_c(scaledRot) & 15;

        // WATERLOGGED is true only when the fluid type equals Fluids.field_204546_a.
        BlockState state = this.func_176223_P().func_206870_a(BlockStateProperties.field_208138_am, rotation).func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);

        // Schedules this block at the placement position with a delay of 1. The later
        // func_225534_a_ then pulls data up from the position below.
        use.func_195991_k().func_205220_G_().func_205360_a(use.func_195995_a(), state.func_177230_c(), 1);

        return state;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // A new block entity is built from the type registered under steel_sign_post.
        return SignsAndSignals.BLOCK_ENTITIES.get("steel_sign_post").func_200968_a();
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        tryPullDataUp(state, world, pos, pos.func_177977_b());
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
        // The position of whichever neighbor changed is passed on, not always the one below.
        tryPullDataUp(state, world, pos, neighborPos);
    }

    /**
     * Fires for right-clicks on any block. Reading the state at the clicked position is what
     * limits it to this block.
     */
    @SubscribeEvent
    public void onRightClick(final PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        PlayerEntity player = event.getPlayer();
        BlockState state = world.func_180495_p(pos);
        // ALLOW is set only when a crouching player targets this block, the case useCrouching
        // handles; a screwdriver's own use (screwCrouching) runs instead.
        if (state.func_177230_c().func_235332_a_(this) && player.func_225608_bj_()
                && !(event.getItemStack().func_77973_b() instanceof ScrewdriverItem))
            event.setUseBlock(Event.Result.ALLOW);
    }

    /**
     * Attaches the held sign. It returns PASS when the held item is not a SignItem, when the block
     * entity is missing or of the wrong type, or when a sign is already attached.
     */
    protected ActionResultType useStanding(World world, BlockPos pos, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);

        Item item = stack.func_77973_b();

        if (!(item instanceof SignItem))
            return ActionResultType.PASS;

        Block signBlock = ((SignItem) item).func_179223_d();

        TileEntity blockEntity = world.func_175625_s(pos);

        if (!(blockEntity instanceof SteelSignPostBlockEntity))
            return ActionResultType.PASS;

        SteelSignPostBlockEntity signPostBlockEntity = (SteelSignPostBlockEntity) blockEntity;

        if (signPostBlockEntity.getSignBlock().isPresent())
            return ActionResultType.PASS;

        signPostBlockEntity.setSignBlock(signBlock, false);

        // The stack shrinks by one unless the player check func_184812_l_ is true.
        if (!player.func_184812_l_())
            stack.func_190918_g(1);

        world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.0F, 1.0F);

        // The SIGNS_PLACED stat grows only after a sign has actually been attached.
        player.func_195066_a(ModStats.SIGNS_PLACED);

        return ActionResultType.CONSUME;
    }

    /**
     * Gives any attached sign back to the player and clears it. It returns CONSUME even when there
     * was no sign.
     */
    protected ActionResultType useCrouching(World world, BlockPos pos, PlayerEntity player, Hand hand) {
        TileEntity blockEntity = world.func_175625_s(pos);

        if (!(blockEntity instanceof SteelSignPostBlockEntity))
            return ActionResultType.PASS;

        SteelSignPostBlockEntity signPostBlockEntity = (SteelSignPostBlockEntity) blockEntity;

        signPostBlockEntity.getSignBlock().ifPresent(signBlock -> {
            addItemToPlayerInventory(player, hand, new ItemStack(signBlock));
        });

        signPostBlockEntity.setSignBlock(null, false);

        return ActionResultType.CONSUME;
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result) {
        // The crouch check picks removal, otherwise the method tries to attach a sign.
        if (player.func_225608_bj_())
            return useCrouching(world, pos, player, hand);
        else
            return useStanding(world, pos, player, hand);
    }

    /**
     * Replaces this block with the placement state of the registered steel_post. It does nothing
     * when there is no player or that block refuses placement, in which case no sound is played
     * either.
     */
    protected void setPostInWorld(ItemUseContext use) {
        PlayerEntity player = use.func_195999_j();

        if (player == null)
            return;

        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();

        Direction direction = player.func_174811_aO();

        // The player's facing serves both as the placement direction and as the face passed to the
        // context.
        DirectionalPlaceContext context = new DirectionalPlaceContext(world, pos, direction, use.func_195996_i(), direction);

        // The registered steel post decides its own placement state.
        BlockState postState = SignsAndSignals.BLOCKS.get("steel_post").func_196258_a(context);

        if (postState == null)
            return;

        world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.0F, 1.0F);

        world.func_175656_a(pos, postState);
    }

    /**
     * Refused while a sign is attached, so the sign is never lost when the block is swapped for
     * the post.
     */
    protected void screwStanding(ItemUseContext use, SteelSignPostBlockEntity signPostBlockEntity, PlayerEntity player) {
        if (signPostBlockEntity.getSignBlock().isPresent())
            return;

        World world = use.func_195991_k();

        world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.0F, 1.0F);

        // One Items.field_191525_da is handed over before the block is replaced.
        addItemToPlayerInventory(player, use.func_221531_n(), new ItemStack(Items.field_191525_da));

        setPostInWorld(use);
    }

    /**
     * Removes any sign into the player's inventory first, then proceeds like the standing case.
     * This way it also works on a post that carries a sign.
     */
    protected void screwCrouching(ItemUseContext use, SteelSignPostBlockEntity signPostBlockEntity, PlayerEntity player) {
        Hand hand = use.func_221531_n();

        signPostBlockEntity.getSignBlock().ifPresent(signBlock -> {
            addItemToPlayerInventory(player, hand, new ItemStack(signBlock));
            signPostBlockEntity.setSignBlock(null, false);
        });

        World world = use.func_195991_k();

        world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.0F, 1.0F);

        addItemToPlayerInventory(player, hand, new ItemStack(Items.field_191525_da));

        setPostInWorld(use);
    }

    /**
     * Returns null when the position has no block entity or one of another type.
     */
    @Nullable
    protected SteelSignPostBlockEntity getBlockEntity(IBlockReader world, BlockPos pos) {
        TileEntity blockEntity = world.func_175625_s(pos);

        if (!(blockEntity instanceof SteelSignPostBlockEntity))
            return null;

        return (SteelSignPostBlockEntity) blockEntity;
    }

    @Nullable
    protected SteelSignPostBlockEntity getBlockEntity(ItemUseContext use) {
        return getBlockEntity(use.func_195991_k(), use.func_195995_a());
    }

    /**
     * Nothing happens without a player or a matching block entity. The crouch check then picks
     * which screw path runs.
     */
    @Override
    public void screw(ItemUseContext use) {
        PlayerEntity player = use.func_195999_j();

        if (player == null)
            return;

        SteelSignPostBlockEntity blockEntity = getBlockEntity(use);

        if (blockEntity == null)
            return;

        if (use.func_195999_j().func_225608_bj_())
            screwCrouching(use, blockEntity, player);
        else
            screwStanding(use, blockEntity, player);
    }

    /**
     * With a sign attached, the stack is that sign's block. Otherwise it is this post.
     */
    @Override
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        SteelSignPostBlockEntity blockEntity = getBlockEntity(world, pos);

        if (blockEntity == null || !blockEntity.getSignBlock().isPresent())
            return new ItemStack(this);

        return new ItemStack(blockEntity.getSignBlock().get());
    }
}

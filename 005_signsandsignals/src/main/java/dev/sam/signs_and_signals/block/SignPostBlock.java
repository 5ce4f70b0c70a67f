/*
 * A post that can carry one sign, whose attached sign block lives in a SignPostBlockEntity created
 * for every state. Using it while standing with a sign item attaches that sign if none is there;
 * using it while crouched takes the sign back, and a Forge right-click handler lets that crouched
 * use reach the block at all. The screw interface turns it back into the plain post registered
 * under postName and returns the item PostBlock spent: standing only works with no sign attached,
 * crouched returns the sign first. Items handed back go to the used hand if empty, else the
 * inventory, else the ground.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.events.InGameEventHandler;
import dev.sam.keys_and_leds_core.block.interfaces.IScrewable;
import dev.sam.keys_and_leds_core.item.ScrewdriverItem;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.item.SignItem;
import dev.sam.signs_and_signals.stats.ModStats;
import dev.sam.signs_and_signals.tileentity.SignPostBlockEntity;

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
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SignPostBlock extends PostBlock implements IScrewable, InGameEventHandler {

    /**
     * Registry name of the plain post this block reverts to when screwed.
     */
    protected final String postName;

    public SignPostBlock(
            String postName,
            AbstractBlock.Properties properties)
    {
        super(null, properties);
        this.postName = postName;
        // Starts at rotation 0 and dry; placement sets both.
        this.func_180632_j(
                this.func_176223_P()
                        .func_206870_a(BlockStateProperties.field_208138_am, 0)
                        .func_206870_a(WATERLOGGED, false));
    }

    @Override
    protected void func_206840_a(
            StateContainer.Builder<Block, BlockState> builder)
    {
        // Replaces PostBlock's state definition rather than extending it, so WATERLOGGED has to be
        // listed again; without it the constructors' calls setting WATERLOGGED would throw.
        builder.func_206894_a(BlockStateProperties.field_208138_am, WATERLOGGED);
    }

    @Override
    public @Nullable BlockState func_196258_a(
            BlockItemUseContext use)
    {
        FluidState fluidstate = use.func_195991_k()
                .func_204610_c(use.func_195995_a());
        PlayerEntity player = use.func_195999_j();
        // With no player the sign post gets rotation 0.
        float playerRot = player == null ? 0 : player.field_70177_z;
        // Maps yaw to one of 16 steps of 22.5 degrees, rounding to nearest and wrapping with & 15:
        // yaw 90 gives floor(4.5) = 4, and yaw -90 gives floor(-3.5) = -4, which wraps to 12.
        int rotation = MathHelper.func_76128_c((playerRot * 16f) / 360F + 0.5) & 15;
        BlockState state = this.func_176223_P()
                .func_206870_a(BlockStateProperties.field_208138_am, rotation)
                .func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
        use.func_195991_k().func_205220_G_().func_205360_a( //schedule a block tick on placement
                use.func_195995_a(),
                state.func_177230_c(),
                1);
        return state;
    }

    @Override
    public boolean hasTileEntity(
            BlockState state)
    {
        return true;
    }

    @Override
    public @Nullable TileEntity createTileEntity(
            BlockState state,
            IBlockReader world)
    {
        // Each sign post gets a fresh block entity from the registry entry keyed sign_post; the
        // attached sign is stored there, not in the block state.
        return SignsAndSignals.BLOCK_ENTITIES.get("sign_post").func_200968_a();
    }

    /**
     * Block use is normally skipped when a sneaking player holds an item; forcing ALLOW for this
     * block lets crouched clicks reach useCrouching, while screwdriver clicks are left to their
     * normal handling.
     */
    @SubscribeEvent
    public void onRightClick(
            PlayerInteractEvent.RightClickBlock e)
    {
        World world = e.getWorld();
        BlockPos pos = e.getPos();
        PlayerEntity player = e.getPlayer();
        if (world.func_180495_p(pos).func_177230_c().func_235332_a_(this) && player.func_225608_bj_()
                && !(e.getItemStack().func_77973_b() instanceof ScrewdriverItem))
            e.setUseBlock(Event.Result.ALLOW);
    }

    /**
     * Attaches the held sign item's block to an empty sign post; returns PASS and changes nothing
     * when the item isn't a SignItem, the block entity is missing or of another type, or a sign is
     * already attached.
     */
    protected ActionResultType useStanding(
            World world,
            BlockPos pos,
            PlayerEntity player,
            Hand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        Item item = stack.func_77973_b();
        if (!(item instanceof SignItem))
            return ActionResultType.PASS;
        Block signBlock = ((SignItem) item).func_179223_d();
        TileEntity blockEntity = world.func_175625_s(pos);
        if (!(blockEntity instanceof SignPostBlockEntity))
            return ActionResultType.PASS;
        SignPostBlockEntity signPostBlockEntity = (SignPostBlockEntity) blockEntity;
        if (signPostBlockEntity.getSignBlock().isPresent())
            return ActionResultType.PASS;
        signPostBlockEntity.setSignBlock(signBlock, false);
        // One sign item is spent outside creative mode, and the signs-placed stat is raised below.
        if (!player.func_184812_l_())
            stack.func_190918_g(1);
        world.func_184148_a(
                player,
                player.func_226277_ct_(),
                player.func_226278_cu_(),
                player.func_226281_cx_(),
                SoundEvents.field_187772_dn,
                SoundCategory.BLOCKS,
                1f,
                1f);
        player.func_195066_a(ModStats.SIGNS_PLACED);
        return ActionResultType.CONSUME;
    }

    /**
     * Hands back the attached sign as an item, if any, and clears it; returns CONSUME whenever the
     * block entity exists, even when there was no sign to remove.
     */
    protected ActionResultType useCrouching(
            World world,
            BlockPos pos,
            PlayerEntity player,
            Hand hand)
    {
        TileEntity blockEntity = world.func_175625_s(pos);
        if (!(blockEntity instanceof SignPostBlockEntity))
            return ActionResultType.PASS;
        SignPostBlockEntity signPostBlockEntity = (SignPostBlockEntity) blockEntity;
        signPostBlockEntity
                .getSignBlock()
                .ifPresent(signBlock -> addItemToPlayerInventory(
                        player,
                        hand,
                        new ItemStack(signBlock)));
        signPostBlockEntity.setSignBlock(null, false);
        return ActionResultType.CONSUME;
    }

    @Override
    public ActionResultType func_225533_a_(
            BlockState state,
            World world,
            BlockPos pos,
            PlayerEntity player,
            Hand hand,
            BlockRayTraceResult result)
    {
        // Crouching removes a sign; standing attaches one.
        return player.func_225608_bj_() ?
                useCrouching(
                        world,
                        pos,
                        player,
                        hand) :
                useStanding(
                        world,
                        pos,
                        player,
                        hand);
    }

    /**
     * Swaps this sign post for the post block registered under postName at the same position,
     * using the player's horizontal facing as the placement direction. Nothing happens without a
     * player or when placement returns null, and in that case no sound plays either.
     */
    protected void setPostInWorld(
            ItemUseContext use)
    {
        PlayerEntity player = use.func_195999_j();
        if (player == null)
            return;
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        Direction direction = player.func_174811_aO();
        DirectionalPlaceContext context =
                new DirectionalPlaceContext(
                        world,
                        pos,
                        direction,
                        use.func_195996_i(),
                        direction);
        // PostBlock's placement reads the fluid at this position, so a waterlogged sign post
        // becomes a waterlogged post.
        BlockState postState =
                SignsAndSignals.BLOCKS
                        .get(postName)
                        .func_196258_a(context);
        if (postState == null)
            return;
        world.func_184148_a(
                player,
                player.func_226277_ct_(),
                player.func_226278_cu_(),
                player.func_226281_cx_(),
                SoundEvents.field_187772_dn,
                SoundCategory.BLOCKS,
                1f,
                1f);
        // Replacing the block removes the sign post's block entity, so any sign must already have
        // been handed back.
        world.func_175656_a(pos, postState);
    }

    protected void screwStanding(
            ItemUseContext use,
            SignPostBlockEntity signPostBlockEntity,
            PlayerEntity player)
    {
        // A standing screw refuses while a sign is attached, so the sign is never lost with the
        // block entity.
        if (signPostBlockEntity.getSignBlock().isPresent())
            return;
        World world = use.func_195991_k();
        world.func_184148_a(
                player,
                player.func_226277_ct_(),
                player.func_226278_cu_(),
                player.func_226281_cx_(),
                SoundEvents.field_187772_dn,
                SoundCategory.BLOCKS,
                1f,
                1f);
        // Gives back the item PostBlock spent to make this sign post.
        addItemToPlayerInventory(player, use.func_221531_n(), new ItemStack(Items.field_191525_da));
        setPostInWorld(use);
    }

    protected void screwCrouching(
            ItemUseContext use,
            SignPostBlockEntity signPostBlockEntity,
            PlayerEntity player)
    {
        Hand hand = use.func_221531_n();
        // The sign goes back first, before setPostInWorld removes the block entity that holds it.
        signPostBlockEntity
                .getSignBlock()
                .ifPresent(signBlock -> {
                    addItemToPlayerInventory(player, hand, new ItemStack(signBlock));
                    signPostBlockEntity.setSignBlock(null, false);
                });
        World world = use.func_195991_k();
        world.func_184148_a(
                player,
                player.func_226277_ct_(),
                player.func_226278_cu_(),
                player.func_226281_cx_(),
                SoundEvents.field_187772_dn,
                SoundCategory.BLOCKS,
                1f,
                1f);
        addItemToPlayerInventory(player, hand, new ItemStack(Items.field_191525_da));
        setPostInWorld(use);
    }

    protected @Nullable SignPostBlockEntity getBlockEntity(
            IBlockReader world,
            BlockPos pos)
    {
        // Null when the position has no block entity or one of another type.
        TileEntity blockEntity = world.func_175625_s(pos);
        if (!(blockEntity instanceof SignPostBlockEntity))
            return null;
        return (SignPostBlockEntity) blockEntity;
    }

    protected @Nullable SignPostBlockEntity getBlockEntity(
            ItemUseContext use)
    {
        return getBlockEntity(
                use.func_195991_k(),
                use.func_195995_a());
    }

    @Override
    public void screw(
            ItemUseContext use)
    {
        PlayerEntity player = use.func_195999_j();
        if (player == null)
            return;
        SignPostBlockEntity blockEntity = getBlockEntity(use);
        if (blockEntity == null)
            return;
        // Crouching strips sign and sign post together; standing only reverts a sign post with no
        // sign.
        if (use.func_195999_j().func_225608_bj_())
            screwCrouching(use, blockEntity, player);
        else
            screwStanding(use, blockEntity, player);
    }

    protected void addItemToPlayerInventory(
            PlayerEntity player,
            Hand hand,
            ItemStack stack)
    {
        // The used hand takes the stack when it is empty; otherwise the stack goes into the
        // inventory, and is dropped at the player if that fails.
        if (player.func_184586_b(hand).func_190926_b())
            player.func_184611_a(hand, stack);
        else if (!player.field_71071_by.func_70441_a(stack))
            player.func_71019_a(stack, false);
    }

    @Override
    public ItemStack func_185473_a(
            IBlockReader world,
            BlockPos pos,
            BlockState state)
    {
        // Pick-block gives the attached sign's item, or this sign post when no sign is attached or
        // the block entity is missing.
        SignPostBlockEntity blockEntity = getBlockEntity(world, pos);
        return blockEntity != null && blockEntity.getSignBlock().isPresent() ?
                new ItemStack(blockEntity.getSignBlock().get()) :
                new ItemStack(this);
    }
}

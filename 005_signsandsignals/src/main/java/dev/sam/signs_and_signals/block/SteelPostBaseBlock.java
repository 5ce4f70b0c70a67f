/*
 * Defines a steel post base block with a horizontal facing and water logging, whose shape is a
 * plate, a column and a narrow top. Right-clicking it with a box item whose registry path is a key
 * of boxToBaseMap replaces it with the mapped base block, schedules a tick for that block, lets it
 * set up its data and uses up one item outside creative mode. screwSpecialBase runs the reverse
 * for a sneaking player: it turns the block into the plain steel_post block and hands back the box
 * item found through the inverse map. setupData and screw are empty hooks that subclasses fill in.
 */
package dev.sam.signs_and_signals.block;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.signs_and_signals.SignsAndSignals;

import java.util.Optional;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.DirectionalPlaceContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelPostBaseBlock extends GenericSteelPostBlock
{
    /**
     * Maps an item's registry path to the registry path of the base block it turns this base into,
     * for example "junction_box" to "steel_post_crossing_base"; as a BiMap its inverse view gives
     * the box for a base, and no two boxes may map to the same base.
     */
    protected final BiMap<String, String> boxToBaseMap = HashBiMap.create();

    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    public SteelPostBaseBlock(AbstractBlock.Properties properties)
    {
        super(properties);
        this.boxToBaseMap.put("control_cabinet", "steel_post_signal_base");
        this.boxToBaseMap.put("junction_box", "steel_post_crossing_base");
        // The default faces north; subclasses with more properties set their own default after
        // this call.
        this.func_180632_j(this.func_176223_P().func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context)
    {
        // In sixteenths of a block: a full-width plate 2 high, a centred 6-by-6 column from 2 to
        // 13.5, and a centred 4-by-4 top from 13.5 to 16.
        return VoxelShapes.func_216384_a(
                Block.func_208617_a(0, 0, 0, 16, 2, 16),
                Block.func_208617_a(5, 2, 5, 11, 13.5, 11),
                Block.func_208617_a(6, 13.5, 6, 10, 16, 10)
        );
    }

    /**
     * Returns true for every state, so light occlusion follows the shape above instead of a full
     * cube.
     */
    public boolean func_220074_n(BlockState state)
    {
        return true;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        // Registers only FACING and the inherited WATERLOGGED; SteelPostCrossingBaseBlock adds its
        // own properties on top of these.
        builder.func_206894_a(FACING, WATERLOGGED);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext use)
    {
        // Reads the fluid already at the target position, and WATERLOGGED is set only for a water
        // source, since flowing water is a different fluid type; FACING is the opposite of the
        // placer's horizontal direction, so the base faces the player.
        FluidState fluidstate = use.func_195991_k().func_204610_c(use.func_195995_a());
        return this.func_176223_P()
                .func_206870_a(FACING, use.func_195992_f().func_176734_d())
                .func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
    }

    protected Optional<Block> tryGetBaseFromItem(Item item)
    {
        // An item without a registry name gives empty; otherwise its path is looked up in
        // boxToBaseMap and the result in SignsAndSignals.BLOCKS.
        @Nullable ResourceLocation itemName = item.getRegistryName();
        if (itemName == null)
            return Optional.empty();
        @Nullable String baseName = this.boxToBaseMap.get(itemName.func_110623_a());
        return Optional.ofNullable(SignsAndSignals.BLOCKS.get(baseName));
    }

    protected Optional<Item> tryGetBoxFromBlock(Block block)
    {
        @Nullable ResourceLocation blockName = block.getRegistryName();
        if (blockName == null)
            return Optional.empty();
        // Reverse lookup: a block path such as "steel_post_signal_base" gives "control_cabinet",
        // which is then looked up in KeysAndLedsCore.ITEMS.
        @Nullable String boxName = this.boxToBaseMap.inverse().get(blockName.func_110623_a());
        return Optional.ofNullable(KeysAndLedsCore.ITEMS.get(boxName));
    }

    /**
     * Hook run after a base has replaced a block or changed state; it does nothing here and
     * SteelPostCrossingBaseBlock overrides it to sync its data.
     */
    protected void setupData(BlockState state, World world, BlockPos pos, BlockPos neighborPos)
    {
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result)
    {
        ItemStack stack = player.func_184586_b(hand);
        Direction direction = result.func_216354_b().func_176734_d();
        // The context sits at this base's own position with the direction opposite to the clicked
        // face, which the replacement's placement method uses for FACING; reading the fluid at
        // this position also carries WATERLOGGED over from the current block.
        DirectionalPlaceContext context = new DirectionalPlaceContext(world, pos, direction, stack, direction);

        // Only mapped blocks that are themselves steel post bases are accepted; anything else
        // returns PASS.
        Optional<SteelPostBaseBlock> optional = this.tryGetBaseFromItem(stack.func_77973_b())
                .filter((block) -> {
                    return block instanceof SteelPostBaseBlock;
                })
                .map((block) -> {
                    return (SteelPostBaseBlock) block;
                });
        if (!optional.isPresent())
            return ActionResultType.PASS;
        else
        {
            SteelPostBaseBlock base = optional.get();
            BlockState baseState = base.func_196258_a(context);
            if (baseState == null)
                return ActionResultType.PASS;
            else
            {
                world.func_175656_a(pos, baseState);
                // A tick with delay 0 lets the new block's tick logic run on the next pass of
                // scheduled ticks.
                world.func_205220_G_().func_205360_a(pos, baseState.func_177230_c(), 0);
                // Passes the replaced block's state rather than the new one, and pos as neighbour
                // so the crossing base's check for the block above does not stop it.
                base.setupData(state, world, pos, pos);
                // Creative players keep the box.
                if (!player.func_184812_l_())
                    stack.func_190918_g(1);
                world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.0F, 1.0F);
                return ActionResultType.CONSUME;
            }
        }
    }

    @Override
    public FluidState func_204507_t(BlockState state)
    {
        // A waterlogged post reports a still water source; otherwise the superclass decides.
        return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction direction, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos)
    {
        if (state.func_177229_b(WATERLOGGED))
        {
            // Schedules a water tick at water's usual delay so the water held in this block keeps
            // spreading after a shape update.
            world.func_205219_F_().func_205360_a(pos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
        }

        return super.func_196271_a(state, direction, neighborState, world, pos, neighborPos);
    }

    protected void screwSpecialBase(ItemUseContext use)
    {
        @Nullable PlayerEntity player = use.func_195999_j();
        // Only a sneaking player can take a special base apart; with no player nothing happens.
        if (player == null || !player.func_225608_bj_())
            return;

        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        Direction direction = player.func_174811_aO();
        // The player's facing serves as both direction and face of the context used to place the
        // plain post.
        DirectionalPlaceContext context = new DirectionalPlaceContext(world, pos, direction, use.func_195996_i(), direction);

        Block postBlock = SignsAndSignals.BLOCKS.get("steel_post");
        @Nullable BlockState postState = postBlock.func_196258_a(context);
        if (postState == null)
            return;

        // The old state is kept before it is overwritten, because the box to hand back is found
        // from its block.
        BlockState state = world.func_180495_p(pos);
        world.func_175656_a(pos, postState);
        world.func_205220_G_().func_205360_a(pos, postState.func_177230_c(), 0);
        // Creative players get no box back.
        if (player.func_184812_l_()) return;

        Optional<Item> box = this.tryGetBoxFromBlock(state.func_177230_c());
        if (!box.isPresent()) return;

        // Gives one box item to the player through the inherited addItemToPlayerInventory, using
        // the hand from the context.
        addItemToPlayerInventory(player, use.func_221531_n(), new ItemStack(box.get()));
    }

    /**
     * Screwing this base does nothing; SteelPostCrossingBaseBlock overrides it and uses
     * screwSpecialBase for the sneaking case.
     */
    @Override
    public void screw(ItemUseContext use)
    {
    }
}

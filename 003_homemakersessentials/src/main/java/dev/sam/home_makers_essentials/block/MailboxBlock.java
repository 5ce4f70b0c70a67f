/*
 * Implements a facing mailbox whose state holds FACING, OPEN and FLAG, with its inventory in a
 * MailboxBlockEntity created for every placed block. On the server a plain click opens that
 * entity's container and counts a stat, while a sneaking click toggles FLAG with a click sound.
 * Replacing the block with a different block spills the contents, and comparators read a signal
 * from the entity's inventory.
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.home_makers_essentials.HomeMakersEssentials;
import dev.sam.home_makers_essentials.block_entities.MailboxBlockEntity;
import dev.sam.home_makers_essentials.stats.ModStats;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import java.util.Random;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.piglin.PiglinTasks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class MailboxBlock extends HorizontalBlock {

    /**
     * All three properties are registered in func_206840_a; the constructor's default state and
     * flag() rely on them.
     */
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    public static final BooleanProperty OPEN = BlockStateProperties.field_208193_t;
    public static final BooleanProperty FLAG = ModBlockStateProperties.INDICATOR;

    protected MailboxBlock(AbstractBlock.Properties properties) {
        super(properties);
        // The default state faces north with OPEN and FLAG false, and placement changes only
        // FACING.
        this.func_180632_j(this.func_176223_P().func_206870_a(FACING, Direction.NORTH).func_206870_a(OPEN, false).func_206870_a(FLAG, false));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The box spans 12 by 6 pixels and stands 7 high. East and west run it along x from 2 to
        // 14 with z from 5 to 11, and every other facing swaps the axes.
        switch (state.func_177229_b(FACING)) {
            case EAST:
            case WEST:
                return VoxelShapes.func_216384_a(Block.func_208617_a(2,0,5,14,7,11));
            default:
                return VoxelShapes.func_216384_a(Block.func_208617_a(5,0,2,11,7,14));
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, OPEN, FLAG);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Takes the opposite of the context's direction, so NORTH gives SOUTH.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result) {
        // The client only reports success; opening, flagging and stat counting happen on the
        // server.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        } else if (player.func_213453_ef()) {
            // Sneaking toggles the flag instead of opening the mailbox
            return this.flag(state, world, pos);
        } else {
            TileEntity tileentity = world.func_175625_s(pos);
            // A missing or foreign block entity opens nothing, yet the click is still consumed.
            if (tileentity instanceof MailboxBlockEntity) {
                player.func_213829_a((MailboxBlockEntity)tileentity);
                player.func_195066_a(ModStats.INTERACT_WITH_MAILBOX);
                PiglinTasks.func_234478_a_(player, true);
            }

            return ActionResultType.CONSUME;
        }
    }

    public ActionResultType flag(BlockState state, World world, BlockPos pos) {
        // Flag 3 both notifies neighbours and sends the change to clients. The pitch is 0.6 when
        // FLAG becomes true and 0.5 when it becomes false, at volume 0.3.
        state = state.func_235896_a_(FLAG);
        world.func_180501_a(pos, state, 3);
        float pitch = state.func_177229_b(FLAG) ? 0.6F : 0.5F;
        world.func_184133_a(null, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, pitch);
        return ActionResultType.CONSUME;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState neighborState, boolean bool) {
        // Runs only when the new state is another block, so toggling OPEN or FLAG keeps the
        // contents. Otherwise the inventory is spilled at pos and neighbours are updated before
        // the parent's handling.
        if (!state.func_203425_a(neighborState.func_177230_c())) {
            TileEntity tileentity = world.func_175625_s(pos);
            if (tileentity instanceof IInventory) {
                InventoryHelper.func_180175_a(world, pos, (IInventory)tileentity);
                world.func_175666_e(pos, this);
            }

            super.func_196243_a(state, world, pos, neighborState, false);
        }

    }

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        TileEntity tileentity = world.func_175625_s(pos);
        if (tileentity instanceof MailboxBlockEntity) {
            ((MailboxBlockEntity)tileentity).recheckOpen();
        }

    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack) {
        // A name is passed to the block entity only when the placed stack carries a custom one.
        if (stack.func_82837_s()) {
            TileEntity tileentity = world.func_175625_s(pos);
            if (tileentity instanceof MailboxBlockEntity) {
                ((MailboxBlockEntity)tileentity).func_213903_a(stack.func_200301_q());
            }
        }

    }

    public boolean func_149740_M(BlockState state) {
        return true;
    }

    @Override
    public int func_180641_l(BlockState state, World world, BlockPos pos) {
        // Works together with func_149740_M returning true; the signal comes from Container's
        // helper applied to the block entity at pos.
        return Container.func_178144_a(world.func_175625_s(pos));
    }

    public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos) {
        // Placement is valid only if func_220055_a accepts the offset position's UP face.
        return func_220055_a(worldReader, pos.func_177977_b(), Direction.UP);
    }

    public VoxelShape func_230335_e_(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Creates a fresh entity from the type registered under mailbox; the cast fails if that
        // entry is not a TileEntityType.
        return ((TileEntityType<?>) HomeMakersEssentials.BLOCK_ENTITIES.get("mailbox")).func_200968_a();
    }
}

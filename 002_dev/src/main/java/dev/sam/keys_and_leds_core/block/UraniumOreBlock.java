package dev.sam.keys_and_leds_core.block;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * Custom uranium ore.
 * <br><br>
 * Clicking, walking on or using this block turns it into exposed uranium ore.
 *
 * @see net.minecraft.block.RedstoneOreBlock RedstoneOreBlock
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class UraniumOreBlock extends Block {

    /**
     * Construct a new UraniumOre block with the given properties.
     *
     * @param builder properties of the block.
     * @see net.minecraft.block.RedstoneOreBlock RedstoneOreBlock
     */
    public UraniumOreBlock(AbstractBlock.Properties builder) {
        super(builder);
    }

    /**
     * Handle an action where a player clicks this block.
     *
     * @param state state of access.
     * @param world world of access.
     * @param pos position of access.
     * @param player player that clicked this block.
     * @see net.minecraft.block.RedstoneOreBlock RedstoneOreBlock
     */
    @Override
    @SuppressWarnings("deprecated")
    public void func_196270_a(BlockState state, World world, BlockPos pos, PlayerEntity player) {
        // A left click exposes the ore.
        interact(state, world, pos);
    }

    /**
     * Handle an action where an entity walks on this block.
     *
     * @param world world of access.
     * @param pos position of access.
     * @param entity entity walking on this block.
     * @see net.minecraft.block.RedstoneOreBlock RedstoneOreBlock
     */
    @Override
    @SuppressWarnings("deprecated")
    public void func_176199_a(World world, BlockPos pos, Entity entity) {
        // Any entity that steps on the block exposes it, whatever its current state.
        interact(world.func_180495_p(pos), world, pos);
    }

    /**
     * Handle an action when this block is use on.
     *
     * @param state state of access.
     * @param world world of access.
     * @param pos position of access.
     * @param player player that used this block.
     * @param hand hand of use.
     * @param trace ray tracing interaction.
     * @return the type of action performed.
     * @see net.minecraft.block.RedstoneOreBlock RedstoneOreBlock
     */
    @Override
    @SuppressWarnings("deprecated")
    public ActionResultType func_225533_a_(
            BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult trace
    ) {
        // On the client nothing changes. The swap happens only on the server.
        // The block is replaced before the held item is inspected, so it ends up exposed even when
        // PASS is returned.
        if (!world.field_72995_K) interact(state, world, pos);
        ItemStack itemstack = player.func_184586_b(hand);
        // PASS lets a held BlockItem continue its own use when its use context's func_196011_b is
        // true. Every other case returns SUCCESS.
        return itemstack.func_77973_b() instanceof BlockItem
                && new BlockItemUseContext(
                        player, hand, itemstack, trace
                    ).func_196011_b()
                ? ActionResultType.PASS
                : ActionResultType.SUCCESS;
    }

    /**
     * Radiation-like interaction.
     * <br><br>
     * Exposes Uranium to Air.
     *
     * @param state state of access.
     * @param world world of access.
     * @param pos position of access.
     * @see net.minecraft.block.RedstoneOreBlock RedstoneOreBlock
     */
    private static void interact(BlockState state, World world, BlockPos pos) {
        // The state argument is ignored, and the default state of exposed_uranium_ore is always
        // written. requireNonNull throws NullPointerException if that default state is null.
        world.func_175656_a(pos, Objects.requireNonNull(KeysAndLedsCore.BLOCKS.get("exposed_uranium_ore").func_176223_P()));
    }

}

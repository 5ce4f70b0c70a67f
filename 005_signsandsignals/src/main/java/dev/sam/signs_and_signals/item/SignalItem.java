/*
 * Places signals, either normally or, when used on a steel post, by replacing that post in place
 * with the state of the supplied signal-post block. After the swap it updates the new block from
 * the block below it, uses up an item for non-creative players, plays a sound and records the
 * stat. Any other target, or a null signal-post state, goes through normal placement.
 */
package dev.sam.signs_and_signals.item;

import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.stats.ModStats;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SignalItem extends BlockItem {
    /**
     * Held as a supplier and only resolved on use, once the block is needed.
     */
    protected final Supplier<Block> signalPostBlock;
    public SignalItem(Block block, Supplier<Block> signalPostBlock, Item.Properties properties) {
        super(block, properties);
        this.signalPostBlock = signalPostBlock;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        Block postBlock = SignsAndSignals.BLOCKS.get("steel_post");
        PlayerEntity player = context.func_195999_j();
        // Without a player nothing is placed, counted or charged, but the use is still consumed.
        if(player == null)
            return ActionResultType.CONSUME;

        // Only a steel post triggers the swap, while any other clicked block places the signal
        // normally and counts the stat.
        if (!state.func_177230_c().func_235332_a_(postBlock)) {
            player.func_195066_a(ModStats.SIGNALS_PLACED);

            return super.func_195939_a(context);
        }

        Block signalPostBlock = this.signalPostBlock.get();
        // Null means the signal post cannot go here; fall back to normal placement. The context is at
        // the post itself, not at the cell beyond the clicked face.
        BlockState signalPostState = signalPostBlock.func_196258_a(new BlockItemUseContext(context) { @Override public BlockPos func_195995_a() { return pos; } });
        if (signalPostState == null)
            return super.func_195939_a(context);

        world.func_175656_a(pos, signalPostState);
        // Tells the block now at pos that the block below it changed, passing that lower block and
        // its position, so the signal post can react to what it stands on.
        world.func_190524_a(pos, world.func_180495_p(pos.func_177977_b()).func_177230_c(), pos.func_177977_b());

        if(!player.func_184812_l_())
            context.func_195996_i().func_190918_g(1);

        // The sound plays at the player's position, and passing the player leaves them out of
        // those who hear it.
        world.func_184148_a(player, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187772_dn, SoundCategory.BLOCKS, 1.0F, 1.0F);

        player.func_195066_a(ModStats.SIGNALS_PLACED);

        // Consuming the use stops the normal placement from running as well, which would otherwise
        // put a second block beyond the clicked face.
        return ActionResultType.CONSUME;

    }
}

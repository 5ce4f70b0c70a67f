/*
 * Places crossing lights, either as an ordinary block or by swapping a clicked steel post or
 * existing crossing light for the state the crossing-lights block computes for the clicked face.
 * directionsEqual decides whether that swap would change anything. If the four side flags would
 * stay the same, or no state is offered, the item falls back to normal placement. Every use by a
 * player counts toward the signals-placed stat, except that fallback.
 */
package dev.sam.signs_and_signals.item;

import dev.sam.keys_and_leds_core.util.SafeBlockState;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.stats.ModStats;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.DirectionalPlaceContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class CrossingLightItem extends BlockItem {
    protected final Block field_150939_a;
    protected final Supplier<Block> crossingLightsBlock;
    public CrossingLightItem(Block block, Supplier<Block> crossingLightsBlock, Item.Properties properties) {
        super(block, properties);
        this.crossingLightsBlock = crossingLightsBlock;
        this.field_150939_a = block;
    }

    /**
     * Compares only the north, east, south and west flags. A state without one of these properties
     * reads it as false, so a block with none of them equals a computed state whose four flags are
     * all false.
     */
    protected boolean directionsEqual(BlockState oldState, BlockState newState) {
        SafeBlockState safeOldState = SafeBlockState.of(oldState);
        SafeBlockState safeNewState = SafeBlockState.of(newState);

        boolean oldNorth = safeOldState.getValue(BlockStateProperties.field_208151_D).orElse(false);
        boolean oldEast = safeOldState.getValue(BlockStateProperties.field_208152_E).orElse(false);
        boolean oldSouth = safeOldState.getValue(BlockStateProperties.field_208153_F).orElse(false);
        boolean oldWest = safeOldState.getValue(BlockStateProperties.field_208154_G).orElse(false);

        boolean newNorth = safeNewState.getValue(BlockStateProperties.field_208151_D).orElse(false);
        boolean newEast = safeNewState.getValue(BlockStateProperties.field_208152_E).orElse(false);
        boolean newSouth = safeNewState.getValue(BlockStateProperties.field_208153_F).orElse(false);
        boolean newWest = safeNewState.getValue(BlockStateProperties.field_208154_G).orElse(false);

        boolean northsEqual = oldNorth == newNorth;
        boolean eastsEqual = oldEast == newEast;
        boolean southsEqual = oldSouth == newSouth;
        boolean westsEqual = oldWest == newWest;

        return northsEqual && eastsEqual && southsEqual && westsEqual;

    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        Block postBlock = SignsAndSignals.BLOCKS.get("steel_post");
        Block crossingLightsBlock = this.crossingLightsBlock.get();
        PlayerEntity player = context.func_195999_j();
        // With no player there is no stat to award and no creative check, so the use is consumed
        // and nothing is placed.
        if(player == null)
            return ActionResultType.CONSUME;

        // Clicking anything other than a steel post or a crossing light places the item normally
        // against the clicked face.
        if(!block.func_235332_a_(postBlock) && !block.func_235332_a_(crossingLightsBlock)) {
            player.func_195066_a(ModStats.SIGNALS_PLACED);

            return super.func_195939_a(context);
        }

        Direction direction = context.func_195992_f();
        // The context targets pos itself and not the cell beyond the face, so the computed state
        // replaces the clicked block. The clicked face is passed as both directions.
        DirectionalPlaceContext signalPostContext = new DirectionalPlaceContext(world, pos, direction, context.func_195996_i(), direction);
        BlockState signalPostState = crossingLightsBlock.func_196258_a(signalPostContext);

        // A null state, or one with the same four side flags, leaves nothing to merge, so normal
        // placement is used and no stat is awarded here.
        if(signalPostState == null || directionsEqual(state, signalPostState))
            return super.func_195939_a(context);

        boolean north = signalPostState.func_177229_b(BlockStateProperties.field_208151_D);
        boolean south = signalPostState.func_177229_b(BlockStateProperties.field_208153_F);

        // X_TOP is forced on only when a steel post is being replaced and the new state has north
        // or south set. Updating an existing crossing light keeps the computed value.
        if(block.func_235332_a_(postBlock) && (north || south))
            signalPostState = signalPostState.func_206870_a(ModBlockStateProperties.X_TOP, true);

        world.func_175656_a(pos, signalPostState);

        // Creative players keep the item, and anyone else loses one from the stack in use.
        if(!player.func_184812_l_())
            context.func_195996_i().func_190918_g(1);

        player.func_195066_a(ModStats.SIGNALS_PLACED);

        return ActionResultType.CONSUME;
    }
}

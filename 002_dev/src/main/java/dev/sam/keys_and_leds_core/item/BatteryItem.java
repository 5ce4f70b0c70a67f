/*
 * Handles using a battery on a block. An ILightable block other than RedstoneLampBlock whose
 * BATTERY is false gets BATTERY set to true and then its light(use) called. The block
 * Blocks.field_150379_bu is replaced by the state that this mod's "redstone_lamp" block returns
 * for a built placement context. Either success takes one from the used hand's stack unless the
 * player's field_75098_d flag is set. A null player, or any other block, returns FAIL.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.RedstoneLampBlock;
import dev.sam.keys_and_leds_core.block.interfaces.ILightable;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BatteryItem extends Item {
    public BatteryItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        PlayerEntity player = use.func_195999_j();
        Block block = state.func_177230_c();
        Hand hand = use.func_221531_n();

        // A null player fails at once, because both branches below read the player's hand stack
        // and abilities.
        if(player == null) {
            return ActionResultType.FAIL;
        } else if(block instanceof ILightable && !(block instanceof RedstoneLampBlock) && !state.func_177229_b(ModBlockStateProperties.BATTERY)) {
            //Light an unlit Illuminant
            world.func_175656_a(pos, state.func_206870_a(ModBlockStateProperties.BATTERY, true));
            // This comes after the BATTERY write and before light(use), so light runs with the new
            // state already in the world. The stack shrinks by one only when field_75098_d is
            // false.
            if (!player.field_71075_bZ.field_75098_d) {
                ItemStack stack = player.func_184586_b(hand);
                stack.func_190918_g(1);
            }
            ((ILightable)block).light(use);
            return ActionResultType.SUCCESS;
        } else if(block == Blocks.field_150379_bu) {
            //Charge an unlit Redstone Lamp
            Direction direction = player.func_174811_aO();
            // The context uses the held stack. Its hit point is Vector3d.func_237492_c_(pos), its
            // face is the player's func_174811_aO direction, and its last flag is false.
            BlockItemUseContext context = new BlockItemUseContext(player, hand, use.func_195996_i(), new BlockRayTraceResult(Vector3d.func_237492_c_(pos), direction, pos, false));
            // requireNonNull throws a NullPointerException when func_196258_a gives null, so a
            // null state is never written.
            world.func_175656_a(pos, Objects.requireNonNull(KeysAndLedsCore.BLOCKS.get("redstone_lamp").func_196258_a(context)));
            if (!player.field_71075_bZ.field_75098_d) {
                ItemStack stack = player.func_184586_b(hand);
                stack.func_190918_g(1);
            }
            return ActionResultType.SUCCESS;
        } else {return ActionResultType.FAIL;}
    }
}

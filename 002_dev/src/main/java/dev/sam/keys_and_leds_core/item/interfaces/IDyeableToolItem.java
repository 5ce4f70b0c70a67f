package dev.sam.keys_and_leds_core.item.interfaces;

import dev.garvafen.ihatecores.util.nbt.NbtTypes;
import dev.sam.keys_and_leds_core.stats.ModStats;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.CauldronBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Tool whose handle can be dyed in a crafting grid (see ToolDyeRecipe) and washed in a cauldron.
 * The colour is kept in the stack's display.color tag, like dyed leather armor.
 *
 * @see net.minecraft.item.IDyeableArmorItem IDyeableArmorItem
 */
public interface IDyeableToolItem {
    /**
     * Colour of the tool, used to tint layer 0. Undyed tools give white, which leaves the texture
     * unchanged.
     */
    default int getColor(ItemStack stack) {
        CompoundNBT display = getDisplay(stack);
        return display != null && display.func_150297_b("color", 99) ? display.func_74762_e("color") : 0xFFFFFF;
    }

    /**
     * Washes the colour off a dyed tool in a cauldron holding water: the water level drops by one
     * and the player's clean_tool stat goes up. An undyed tool or an empty cauldron does nothing.
     */
    default ActionResultType cleanTool(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        CompoundNBT display = getDisplay(use.func_195996_i());
        int level = state.func_177229_b(CauldronBlock.field_176591_a);

        if (display == null || !display.func_150297_b("color", 99) || level <= 0) {
            return ActionResultType.PASS;
        }

        // The change is made on the server only; the client just reports success.
        if (!world.field_72995_K) {
            display.func_82580_o("color");
            world.func_180501_a(pos, state.func_206870_a(CauldronBlock.field_176591_a, level - 1), 2);
            PlayerEntity player = use.func_195999_j();
            if (player != null) {
                player.func_195066_a(ModStats.CLEAN_TOOL);
            }
        }
        return ActionResultType.SUCCESS;
    }

    /**
     * Returns a single copy of the tool dyed with the given dyes, mixed into its current colour if
     * it has one. Each colour counts once: the channels are averaged, then scaled up so the
     * brightest channel matches the average brightness of the mixed colours.
     */
    static ItemStack dyeTool(ItemStack tool, List<DyeItem> dyes) {
        ItemStack result = tool.func_77946_l();
        result.func_190920_e(1);
        int[] sum = new int[3];
        int brightness = 0;
        int count = 0;

        CompoundNBT display = getDisplay(result);
        if (display != null && display.func_150297_b("color", 99)) {
            int color = display.func_74762_e("color");
            int[] rgb = {color >> 16 & 255, color >> 8 & 255, color & 255};
            for (int i = 0; i < 3; i++) sum[i] += rgb[i];
            brightness += Math.max(rgb[0], Math.max(rgb[1], rgb[2]));
            count++;
        }

        for (DyeItem dye : dyes) {
            float[] components = dye.func_195962_g().func_193349_f();
            int[] rgb = {(int) (components[0] * 255.0F), (int) (components[1] * 255.0F), (int) (components[2] * 255.0F)};
            for (int i = 0; i < 3; i++) sum[i] += rgb[i];
            brightness += Math.max(rgb[0], Math.max(rgb[1], rgb[2]));
            count++;
        }

        int[] mixed = {sum[0] / count, sum[1] / count, sum[2] / count};
        float averageBrightness = (float) brightness / count;
        float mixedBrightness = Math.max(mixed[0], Math.max(mixed[1], mixed[2]));
        for (int i = 0; i < 3; i++) {
            mixed[i] = mixedBrightness == 0 ? 0 : (int) (mixed[i] * averageBrightness / mixedBrightness);
        }

        CompoundNBT tag = result.func_196082_o();
        if (!tag.func_150297_b("display", NbtTypes.COMPOUND.get())) {
            tag.func_218657_a("display", new CompoundNBT());
        }
        tag.func_74775_l("display").func_74768_a("color", (mixed[0] << 16) + (mixed[1] << 8) + mixed[2]);
        return result;
    }

    /**
     * The stack's display tag, or null when it has none.
     */
    private static CompoundNBT getDisplay(ItemStack stack) {
        CompoundNBT tag = stack.func_77978_p();
        return tag != null && tag.func_150297_b("display", NbtTypes.COMPOUND.get()) ? tag.func_74775_l("display") : null;
    }
}

// Stand-in for Forge (not the real code): hooks the mods call into.
package net.minecraftforge.common;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ForgeHooks {
    private static final Map<String, Integer> BURN_TIMES = Map.of("minecraft:coal", 1600, "minecraft:charcoal", 1600,
            "minecraft:coal_block", 16000, "minecraft:lava_bucket", 20000, "minecraft:stick", 100, "minecraft:oak_planks", 300);

    /** Whether a crop may grow now; with no listeners to ask, the block's own chance decides. */
    public static boolean onCropsGrowPre(World world, BlockPos pos, BlockState state, boolean def) { return def; }

    /** Furnace fuel ticks of the stack's item (0 when it is no fuel): the item's own answer, else the vanilla table. */
    public static int getBurnTime(ItemStack stack, @Nullable IRecipeType<?> recipeType) {
        int own = stack.func_190926_b() ? -1 : stack.func_77973_b().getBurnTime(stack, recipeType);
        if (own >= 0) return own;
        ResourceLocation id = stack.func_190926_b() ? null : stack.func_77973_b().getRegistryName();
        return id == null ? 0 : BURN_TIMES.getOrDefault(id.toString(), 0);
    }
}

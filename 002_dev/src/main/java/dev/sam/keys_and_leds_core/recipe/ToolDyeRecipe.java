/*
 * Defines a shapeless crafting recipe that dyes a tool: the grid must hold exactly one
 * IDyeableToolItem, at least one DyeItem, and nothing else. func_77569_a checks these rules, and
 * func_77572_b repeats the same scan to build the output through IDyeableToolItem.dyeTool.
 * Whenever the rules fail, func_77572_b returns an empty stack.
 */
package dev.sam.keys_and_leds_core.recipe;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.item.interfaces.IDyeableToolItem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.DyeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.SpecialRecipe;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ToolDyeRecipe extends SpecialRecipe {
    public ToolDyeRecipe(ResourceLocation name) {
        super(name);
    }

    public NonNullList<ItemStack> func_179532_b(CraftingInventory craftingInventory) {
        // Returns one empty stack for each grid slot.
        return NonNullList.func_191197_a(craftingInventory.func_70302_i_(), ItemStack.field_190927_a);
    }

    /**
     * Any non-empty stack that is neither a dyeable tool nor a dye rejects the grid at once, and
     * so does a second tool. A tool with two dyes matches; two dyes alone, or a lone tool, do not.
     */
    public boolean func_77569_a(CraftingInventory inventory, World world) {
        ItemStack tool = ItemStack.field_190927_a;
        List<ItemStack> dye = new ArrayList<>();

        for (int i = 0; i < inventory.func_70302_i_(); ++i) {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b()) {
                if (stack.func_77973_b() instanceof IDyeableToolItem) {
                    if (!tool.func_190926_b()) return false;
                    tool = stack;
                } else {
                    if (!(stack.func_77973_b() instanceof DyeItem)) return false;
                    dye.add(stack);
                }
            }
        }

        return !tool.func_190926_b() && !dye.isEmpty();
    }

    public ItemStack func_77572_b(CraftingInventory inventory) {
        ItemStack tool = ItemStack.field_190927_a;
        // Each non-empty slot adds its DyeItem once regardless of stack size, and repeated colours
        // are kept, so two slots of the same dye pass that dye twice.
        List<DyeItem> dye = new ArrayList<>();

        for(int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b()) {
                Item item = stack.func_77973_b();
                if (item instanceof IDyeableToolItem) {
                    if (!tool.func_190926_b()) {
                        return ItemStack.field_190927_a;
                    }

                    tool = stack;
                } else {
                    if (!(item instanceof DyeItem)) {
                        return ItemStack.field_190927_a;
                    }

                    dye.add((DyeItem) item);
                }
            }
        }

        return !tool.func_190926_b() && !dye.isEmpty() ? IDyeableToolItem.dyeTool(tool, dye)
                : ItemStack.field_190927_a;
    }

    public boolean func_194133_a(int width, int height) {
        // The grid needs room for a tool and a dye: 1x2 is accepted, 1x1 is not.
        return width * height >= 2;
    }

    @Override
    @NotNull
    public IRecipeSerializer<?> func_199559_b() {
        // Uses the same key that ModRecipes registers this serializer under.
        return KeysAndLedsCore.RECIPES.get("crafting_special_tooldye");
    }
}

package dev.sam.keys_and_leds_core.block_entities;

import dev.garvafen.ihatecores.registration.block_entities.RecipeBlockEntity;
import dev.sam.keys_and_leds_core.inventory.container.AlloyFurnaceContainer;
import dev.sam.keys_and_leds_core.recipe.AlloyFurnaceRecipe;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.ForgeHooks;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class AlloyFurnaceBlockEntity extends RecipeBlockEntity<AlloyFurnaceContainer, AlloyFurnaceRecipe> implements ISidedInventory {
  public AlloyFurnaceBlockEntity(TileEntityType<?> blockEntityType, ContainerType<?> containerType, IRecipeType<?> recipeType) {
    super(blockEntityType, containerType, recipeType);
  }
  
  protected ITextComponent func_213907_g() {
    return new TranslationTextComponent("container.keys_and_leds_core.alloy_furnace");
  }
  
  @Override
  protected AlloyFurnaceContainer createMenu(ContainerType<?> containerType, IRecipeType<?> recipeType, int i, PlayerInventory playerInventory, PacketBuffer packetBuffer) {
    return new AlloyFurnaceContainer(containerType, recipeType, i, playerInventory, this, packetBuffer);
  }
  
  // slot numbers for specific sides, as the menu numbers them: result 36, inputs 37 to 39, fuel 40
  private static final int[] SLOTS_FOR_UP = new int[]{37, 38, 39};
  /**
   * Bottom exposes slots 36 and 40; the sides expose only slot 40; the top exposes 37 to 39.
   */
  private static final int[] SLOTS_FOR_DOWN = new int[]{36, 40};
  private static final int[] SLOTS_FOR_SIDES = new int[]{40};
  
  /**
   * Returns an array containing the indices of the slots that can be accessed by automation on the given side of this
   * block.
   */
  public int[] func_180463_a(Direction side) {
    if (side == Direction.DOWN)
      return SLOTS_FOR_DOWN;
    return side == Direction.UP ? SLOTS_FOR_UP : SLOTS_FOR_SIDES;
  }
  
  /**
   * Returns true if automation can insert the given item in the given slot from the given side.
   */
  public boolean func_180462_a(int slot, ItemStack itemStack,
                               @Nullable Direction side) {
    // Side is ignored: automation follows the same rules as direct placement.
    return this.func_94041_b(slot, itemStack);
  }
  
  /**
   * Returns {@code true} if the given item is allowed in the given slot.
   */
  public boolean func_94041_b(int slot, ItemStack stack) {
    // Slot 36 refuses every insertion, so it can only be emptied.
    if (slot == 36) {
      return false;
    } else if (slot != 40) {
      // Slots 37 to 39 accept any item.
      return true;
    } else {
      ItemStack fuelStack = this.items.get(40);
      // Slot 40 takes anything with a positive burn time for this recipe type. It takes the single
      // named item only while slot 40 doesn't already hold it.
      return ForgeHooks.getBurnTime(stack, this.recipeType) > 0 || stack.func_77973_b() == Items.field_151133_ar && fuelStack.func_77973_b() != Items.field_151133_ar;
    }
  }
  
  public boolean func_180461_b(int index, ItemStack item, Direction side) {
    // The only false result: index 40 from below, with any item other than the two listed.
    if (side == Direction.DOWN && index == 40) {
      Item extracted = item.func_77973_b();
      return extracted == Items.field_151131_as || extracted == Items.field_151133_ar;
    }
    return true;
  }
}

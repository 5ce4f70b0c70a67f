/*
 * A lamp block that acts when ILightable's light call arrives with a screwdriver: it puts a
 * vanilla block's placement state at its own position and gives the player a single_cell_battery.
 * Any other item leaves the block unchanged. addItemToPlayerInventory decides where that battery
 * ends up, trying the hand that was used first, then the inventory, then the fallback call.
 */
package dev.sam.keys_and_leds_core.block;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.interfaces.ILightable;
import dev.sam.keys_and_leds_core.item.ScrewdriverItem;

import java.util.Objects;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.DirectionalPlaceContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class RedstoneLampBlock extends Block implements ILightable {

  public RedstoneLampBlock(AbstractBlock.Properties builder) {
    super(builder);
  }

  /**
   * If the stack in that hand is empty, the output goes straight into the hand; otherwise it goes
   * to the inventory, and when that call returns false it is passed to the player's fallback call
   * instead.
   */
  protected void addItemToPlayerInventory(PlayerEntity player, Hand hand, ItemStack output) {
    if (player.func_184586_b(hand).func_190926_b()) {
      player.func_184611_a(hand, output);
    } else {
      if (!player.field_71071_by.func_70441_a(output)) {
        player.func_71019_a(output, false);
      }
    }
  }

  @Override
  public void light(ItemUseContext use) {
    Item item = use.func_195996_i().func_77973_b();
    World world = use.func_195991_k();
    BlockPos pos = use.func_195995_a();
    PlayerEntity player = use.func_195999_j();
    Hand hand = use.func_221531_n();
    // Without a player there is nobody to receive the battery, so the call ends before the block
    // changes.
    if (player == null) {
      return;
    }
    // Swap back to the vanilla lamp and hand out the battery
    if (item instanceof ScrewdriverItem) {
      // The context reuses the position, direction, stack and face from the original use, so the
      // vanilla block works out its placement state as if it were placed here.
      BlockItemUseContext blockItemUse =
          new DirectionalPlaceContext(
              world, pos, use.func_195992_f(), use.func_195996_i(), use.func_196000_l());
      // requireNonNull throws before any block is set if the vanilla block returns a null
      // placement state.
      world.func_175656_a(
          pos,
          Objects.requireNonNull(Blocks.field_150379_bu.func_196258_a(blockItemUse)));
      // When the player's abilities flag is set, the lamp is still swapped but no battery is
      // handed out.
      if (!player.field_71075_bZ.field_75098_d) {
        addItemToPlayerInventory(
            player, hand, new ItemStack(KeysAndLedsCore.ITEMS.get("single_cell_battery")));
      }
    }
  }
}

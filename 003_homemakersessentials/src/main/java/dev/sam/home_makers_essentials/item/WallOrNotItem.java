/*
 * A placement item for a block with a standalone form and a wall form. It checks the placement
 * directions in order and uses the first form that can survive at the target position.
 */
package dev.sam.home_makers_essentials.item;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.WallOrFloorItem;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.IWorldReader;

@SuppressWarnings({"deprecation", "NullableProblems"})
@ParametersAreNonnullByDefault
public class WallOrNotItem extends WallOrFloorItem {

  // Keeps its own reference to the wall block so the placement override below can build the wall
  // state.
  protected final Block field_195947_b;

  public WallOrNotItem(Block not, Block wall, Item.Properties properties) {
    super(not, wall, properties);
    this.field_195947_b = wall;
  }

  /*
  ** Uses the standalone block when placed against the top or bottom of a block, otherwise the wall block
   */
  protected BlockState func_195945_b(BlockItemUseContext context) {
    BlockState wall = this.field_195947_b.func_196258_a(context);
    BlockState chosen = null;
    IWorldReader worldreader = context.func_195991_k();
    BlockPos blockpos = context.func_195995_a();

    // Directions come nearest first. UP and DOWN try the standalone block and the others use the
    // wall state, so aiming at a wall's side tries the wall mount first.
    for (Direction direction : context.func_196009_e()) {
      BlockState blockstate;
      if (direction == Direction.UP) {
        blockstate = this.func_179223_d().func_196258_a(context);
      } else {
        blockstate = direction == Direction.DOWN ? this.func_179223_d().func_196258_a(context) : wall;
      }

      if (blockstate != null && blockstate.func_196955_c(worldreader, blockpos)) {
        chosen = blockstate;
        break;
      }
    }

    // The chosen state must also pass the world's unobstructed check at blockpos; returning null
    // means nothing is placed.
    return chosen != null && worldreader.func_226663_a_(chosen, blockpos, ISelectionContext.func_216377_a()) ? chosen : null;
  }
}

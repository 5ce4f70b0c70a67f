/*
 * Every tick, recomputes whether the night detector should be powered, writes that into its block
 * state, and then notifies neighbouring blocks.
 */
package dev.sam.home_makers_essentials.block_entities;

import dev.sam.home_makers_essentials.block.NightDetectorBlock;

import net.minecraft.block.BlockState;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class NightDetectorBlockEntity extends TileEntity implements ITickableTileEntity {

  public NightDetectorBlockEntity(TileEntityType<?> tileEntityType) {
    super(tileEntityType);
  }

  @Override
  public void func_73660_a() {
    World world = func_145831_w();
    // With no world there is no position to check, so the tick does nothing.
    if (world == null) {
      return;
    }
    BlockPos pos = func_174877_v();

    BlockState state = func_195044_w().func_206870_a(BlockStateProperties.field_208194_u, NightDetectorBlock.shouldBePowered(world, pos));
    // Flag 2 sends the state to clients without the usual neighbour update, which is why
    // updateNeighbours is called explicitly on the next line.
    world.func_180501_a(pos, state, 2);
    NightDetectorBlock.updateNeighbours(state, world, pos);
  }
}

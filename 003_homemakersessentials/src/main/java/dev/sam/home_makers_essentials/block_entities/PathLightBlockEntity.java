/*
 * Every tick, sets the path light's lit property to the result of PathLightBlock.shouldBeLit and
 * sends that state to clients.
 */
package dev.sam.home_makers_essentials.block_entities;

import dev.sam.home_makers_essentials.block.PathLightBlock;

import net.minecraft.block.BlockState;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PathLightBlockEntity extends TileEntity implements ITickableTileEntity {
  public PathLightBlockEntity(TileEntityType<?> tileEntityType) {
    super(tileEntityType);
  }

  @Override
  public void func_73660_a() {
    World world = func_145831_w();
    if (world == null) {
      return;
    }
    BlockPos pos = func_174877_v();
    // Flag 2 updates clients but does not notify neighbours; the state is written every tick even
    // when the lit value is unchanged.
    world.func_180501_a(pos, func_195044_w().func_206870_a(BlockStateProperties.field_208190_q, PathLightBlock.shouldBeLit(world, pos)), 2);
  }
}

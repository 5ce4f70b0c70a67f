/*
 * Decorates a single-template tree with a random leaf canopy. decorateSchematic replaces the block
 * under the base, then tries twelve leaf spots around the trunk. The spots are raised by the
 * extraHeight that configureSchematic stored in the shared CompoundNBT. The inherited decorator is
 * never called, and the method returns true whatever happens.
 */
package dev.sam.keys_and_leds_core.world.gen.feature;

import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.Template;

@Deprecated
public class StandardTreeFeatureConfigOLD extends GenericTreeFeatureConfigOLD {

  protected Supplier<BlockState> leavesBlock =
      () -> Blocks.field_196642_W.getBlock().func_176223_P();

  public StandardTreeFeatureConfigOLD(ResourceLocation schematic) {
    super(schematic);
  }

  /**
   * Returns this typed as StandardTreeFeatureConfigOLD, so in a chain it must come before the
   * setters that return the parent type.
   */
  public StandardTreeFeatureConfigOLD leaves(Supplier<BlockState> leavesBlock) {
    this.leavesBlock = leavesBlock;
    return this;
  }

  /**
   * Targets pos offset by (x, extraHeight + y, z). For extraHeight 1 and y 2, that is 3 up.
   * random.nextInt always runs first, so every call uses one draw. A leaf is placed on a 0 draw
   * when either condition holds for the existing block. The property in
   * ModBlockStateProperties.field_208514_aa is set to distance.
   */
  protected void placeLeaves(ISeedReader reader, Random random, BlockPos pos, CompoundNBT nbt, int x, int y, int z,
                             int distance) {
    var extraHeight = nbt.func_74762_e("extraHeight");
    var leavePos = pos.func_177982_a(x, extraHeight + y, z);
    var blockState = reader.func_180495_p(leavePos);
    if (random.nextInt(2) == 0 && (blockState.func_185904_a().func_76222_j() ||
        blockState.func_235714_a_(BlockTags.field_206952_E))) {
      reader.func_180501_a(leavePos, leavesBlock.get().func_206870_a(
          ModBlockStateProperties.field_208514_aa, distance), 19);
    }
  }

  @Override
  public boolean decorateSchematic(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos,
                                   Template feature, CompoundNBT nbt) {
    //replace grass with dirt if it's below the base of the tree
    if (reader.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_196658_i) {
      reader.func_180501_a(pos.func_177977_b(), Blocks.field_150346_d.getBlock().func_176223_P(), 19);
    }

    // First part of the canopy
    for (var y = 2; y < 4; y++) {
      for (var x = -2; x < 5; x += 4) {
        for (var z = -2; z < 5; z += 4) {
          placeLeaves(reader, random, pos, nbt, x, y, z, 4);
        }
      }
    }

    // Second part of the canopy
    for (var x = -1; x < 3; x += 2) {
      for (var z = -1; z < 3; z += 2) {
        placeLeaves(reader, random, pos, nbt, x, 4, z, 2);
      }
    }

    // The result is always true, even when every leaf placement is skipped.
    return true;
  }

}

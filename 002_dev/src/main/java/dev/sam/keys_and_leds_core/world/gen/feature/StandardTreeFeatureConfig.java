/*
 * Adds a randomized leaf canopy on top of the generic tree placement. decorateSchematics first
 * replaces the block under the base, then tries twelve leaf positions around the trunk. It returns
 * true without calling the inherited decorator. Each leaf position is raised by the extraHeight
 * that configureSchematics stored in nbt, so the canopy follows the extended trunk.
 */
package dev.sam.keys_and_leds_core.world.gen.feature;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.Template;

public class StandardTreeFeatureConfig extends GenericTreeFeatureConfig {

  protected Supplier<BlockState> leavesBlock =
      () -> Blocks.field_196642_W.getBlock().func_176223_P();

  public StandardTreeFeatureConfig(List<ResourceLocation> schematics) {
    super(schematics);
  }

  /**
   * Returns this typed as StandardTreeFeatureConfig, so it has to be called before log or
   * extraHeight in a chain.
   */
  public StandardTreeFeatureConfig leaves(Supplier<BlockState> leavesBlock) {
    this.leavesBlock = leavesBlock;
    return this;
  }

  /**
   * The offset is (x, extraHeight + y, z) from pos. For extraHeight 2 and y 3, that is 5 blocks
   * up. random.nextInt is evaluated first, so each call uses one draw whether or not the block
   * passes the test. A leaf is written only on a 0 draw, when the block there also meets either of
   * the two conditions. The state property in field_208514_aa is set to distance.
   */
  protected void placeLeaves(ISeedReader reader, Random random, BlockPos pos, CompoundNBT nbt, int x, int y, int z,
                             int distance) {
    var extraHeight = nbt.func_74762_e("extraHeight");
    var leavePos = pos.func_177982_a(x, extraHeight + y, z);
    var blockState = reader.func_180495_p(leavePos);
    if (random.nextInt(2) == 0 && (blockState.func_185904_a().func_76222_j() ||
        blockState.func_235714_a_(BlockTags.field_206952_E))) {
      reader.func_180501_a(leavePos, leavesBlock.get().func_206870_a(
          BlockStateProperties.field_208514_aa, distance), 19);
    }
  }

  @Override
  public boolean decorateSchematics(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos,
                                    List<Template> templates, CompoundNBT nbt) {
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

    // The result is always true, since a skipped leaf does not fail the decoration.
    return true;
  }

}

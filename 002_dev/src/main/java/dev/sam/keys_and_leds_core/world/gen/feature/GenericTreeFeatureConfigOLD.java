/*
 * Places a tree from a single structure template, giving it a random rotation and a randomly
 * raised trunk. getPlacementSettings picks the rotation. configureSchematic rolls the extra
 * height, checks the room above and stacks logs. decorateSchematic replaces the block under the
 * base, then delegates to the inherited decorator. The rotation and extra height are passed
 * between these stages through the shared CompoundNBT.
 */
package dev.sam.keys_and_leds_core.world.gen.feature;

import dev.garvafen.ihatecores.registration.features.configs.CustomTreeConfigOLD;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;

@Deprecated
public class GenericTreeFeatureConfigOLD extends CustomTreeConfigOLD {

  /**
   * A value of 0 means no trunk extension, and no random draw is made for it.
   */
  protected int maxExtraHeight = 0;

  protected Supplier<BlockState> logBlock =
      () -> Blocks.field_196617_K.getBlock().func_176223_P();


  public GenericTreeFeatureConfigOLD(ResourceLocation schematic) {
    super(schematic);
  }

  public GenericTreeFeatureConfigOLD extraHeight(int maxExtraHeight) {
    this.maxExtraHeight = maxExtraHeight;
    return this;
  }

  public GenericTreeFeatureConfigOLD log(Supplier<BlockState> logBlock) {
    this.logBlock = logBlock;
    return this;
  }

  /**
   * Returns 0 to maxExtraHeight inclusive. For example, a max of 3 and a draw of 0.99 gives 4 *
   * 0.99 = 3.96, which truncates to 3.
   */
  protected int getExtraHeight(Random random) {
    if (maxExtraHeight == 0) return 0;

    return (int) ((maxExtraHeight + 1) * random.nextFloat());
  }

  @Override
  public PlacementSettings getPlacementSettings(ISeedReader reader, ChunkGenerator generator, Random random,
                                                BlockPos original, BlockPos.Mutable mutable, Template template,
                                                CompoundNBT nbt) {
    // The rotation name is written to nbt before super is called. The settings super returns are
    // then given the same rotation, and that result is returned.
    var rotation = Rotation.func_222466_a(random);
    nbt.func_74778_a("rotation", rotation.name());
    return super.getPlacementSettings(reader, generator, random, original, mutable, template, nbt)
        .func_186220_a(rotation);
  }


  @Override
  public boolean configureSchematic(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos original,
                                    BlockPos.Mutable mutable, Template template, PlacementSettings settings,
                                    CompoundNBT nbt) {

    // Rolled before the clearance check because the height tested includes it. It is written to
    // nbt even when false is returned.
    var extraHeight = getExtraHeight(random);
    nbt.func_74768_a("extraHeight", extraHeight);

    // The checked height is a value from the template plus the extra logs, so a taller roll needs
    // more room.
    if (!isClearVertically(reader, original, template.func_186259_a().func_177956_o() + extraHeight)) {
      return false;
    }

    // Offsets mutable by extraHeight in y, so the template is placed on top of the log stack.
    mutable.func_196234_d(0, extraHeight, 0);

    // Fill the gap below the raised schematic with a stack of log blocks
    for (var i = 0; i < extraHeight; ++i) {
      // Writes extraHeight logs, starting at original itself. For a roll of 0, nothing is written.
      reader.func_180501_a(original.func_177981_b(i), logBlock.get(), 18);
    }

    return true;
  }

  @Override
  public boolean decorateSchematic(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos,
                                   Template feature, CompoundNBT nbt) {
    //replace grass with dirt if it's below the base of the tree
    if (reader.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_196658_i) {
      reader.func_180501_a(pos.func_177977_b(), Blocks.field_150346_d.getBlock().func_176223_P(), 19);
    }

    // Whatever the inherited decorator returns becomes the result of this method.
    return decorator.decorateSchematic(reader, generator, random, pos, feature, nbt);
  }

}

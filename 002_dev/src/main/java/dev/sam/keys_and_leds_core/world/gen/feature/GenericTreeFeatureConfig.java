/*
 * Builds a tree from a list of structure templates, giving it a random rotation and a randomly
 * raised trunk. getPlacementSettings picks the rotation. configureSchematics rolls how many extra
 * logs to stack and checks that there is room above the base. decorateSchematics replaces the
 * block under the base, then hands off to the inherited decorator. The rotation and extra height
 * are written to the shared CompoundNBT, so later stages and subclasses read the same values
 * rather than rolling again.
 */
package dev.sam.keys_and_leds_core.world.gen.feature;

import dev.garvafen.ihatecores.registration.features.configs.CustomTreeConfig;

import java.util.List;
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

public class GenericTreeFeatureConfig extends CustomTreeConfig {

  /**
   * Upper bound of the random trunk extension. At 0, getExtraHeight returns early and draws
   * nothing from the random source.
   */
  protected int maxExtraHeight = 0;

  protected Supplier<BlockState> logBlock =
      () -> Blocks.field_196617_K.getBlock().func_176223_P();


  public GenericTreeFeatureConfig(List<ResourceLocation> schematic) {
    super(schematic);
  }

  public GenericTreeFeatureConfig extraHeight(int maxExtraHeight) {
    this.maxExtraHeight = maxExtraHeight;
    return this;
  }

  public GenericTreeFeatureConfig log(Supplier<BlockState> logBlock) {
    this.logBlock = logBlock;
    return this;
  }

  /**
   * Returns a value from 0 to maxExtraHeight inclusive, because nextFloat stays below 1. With a
   * max of 2 and a draw of 0.7, 3 * 0.7 = 2.1, which truncates to 2.
   */
  protected int getExtraHeight(Random random) {
    if (maxExtraHeight == 0) return 0;

    return (int) ((maxExtraHeight + 1) * random.nextFloat());
  }

  @Override
  public List<PlacementSettings> getPlacementSettings(ISeedReader reader, ChunkGenerator generator, Random random,
                                                      BlockPos original, BlockPos.Mutable mutable,
                                                      List<Template> template, CompoundNBT nbt) {
    // The rotation name is stored in nbt before super runs, so the parent can already read it. The
    // same rotation is then passed to every settings object returned.
    var rotation = Rotation.func_222466_a(random);
    nbt.func_74778_a("rotation", rotation.name());
    List<PlacementSettings> placementSettings = super.getPlacementSettings(reader, generator, random, original, mutable,
        template, nbt);
    placementSettings.forEach(s -> s.func_186220_a(rotation));
    return placementSettings;
  }


  @Override
  public boolean configureSchematics(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos original,
                                     BlockPos.Mutable mutable, List<Template> templates,
                                     List<PlacementSettings> settings,
                                     CompoundNBT nbt) {

    // Rolled before the clearance check because the checked height depends on it. The value stays
    // in nbt even when the check fails.
    var extraHeight = getExtraHeight(random);
    nbt.func_74768_a("extraHeight", extraHeight);

    // Needs at least one template, since an empty list throws here. The height checked is a value
    // read from the first template plus the extra logs.
    if (!isClearVertically(reader, original, templates.get(0).func_186259_a().func_177956_o() + extraHeight)) {
      return false;
    }

    // Offsets mutable by extraHeight in y, so the schematic sits above the log stack written next.
    mutable.func_196234_d(0, extraHeight, 0);

    // Fill the gap below the raised schematic with a stack of log blocks
    for (var i = 0; i < extraHeight; ++i) {
      // i runs from 0 to extraHeight - 1. With extraHeight 2, logs go at offsets 0 and 1 from
      // original. The supplier is called once per block.
      reader.func_180501_a(original.func_177981_b(i), logBlock.get(), 18);
    }

    return true;
  }

  @Override
  public boolean decorateSchematics(ISeedReader reader, ChunkGenerator generator, Random random, BlockPos pos,
                                    List<Template> templates, CompoundNBT nbt) {
    //replace grass with dirt if it's below the base of the tree
    if (reader.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_196658_i) {
      reader.func_180501_a(pos.func_177977_b(), Blocks.field_150346_d.getBlock().func_176223_P(), 19);
    }

    // The result comes from the inherited decorator, so a false there fails the whole decoration.
    return decorator.decorateSchematics(reader, generator, random, pos, templates, nbt);
  }

}

/*
 * Registers property cyclers in the given PropertyCyclerMap. Each cycler is built from one
 * block-state property, with optional next and previous steps, exclusion lists or an update
 * switch. The step lambdas receive the world, the position, the property and the current value,
 * and return the value to use. The facing cyclers send their proposed value through
 * changeIfCanSurvive, which only computes a state and leaves the world unchanged.
 */
package dev.sam.keys_and_leds_core.block;

import dev.garvafen.ihatecores.registration.blocks.PropertyCyclerMap;
import dev.garvafen.ihatecores.util.data_structures.WrappedList;
import dev.sam.keys_and_leds_core.block.interfaces.IPropertyCycler;

import java.util.Arrays;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.SlabType;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ModPropertyCyclers {

  /**
   * Builds a new list in this fixed order on each call; getNext and getPrevious pick the
   * neighbouring entry of the current direction.
   */
  private static WrappedList<Direction> facingDirections() {
    return new WrappedList<>(
        Arrays.asList(
            Direction.NORTH,
            Direction.EAST,
            Direction.SOUTH,
            Direction.WEST,
            Direction.UP,
            Direction.DOWN));
  }

  /**
   * The same order without UP, so UP is never offered as a step from this list.
   */
  private static WrappedList<Direction> hopperFacingDirections() {
    return new WrappedList<>(
        Arrays.asList(
            Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.DOWN));
  }

  /**
   * DOUBLE is returned unchanged; otherwise the two halves swap, so TOP gives BOTTOM and BOTTOM
   * gives TOP.
   */
  private static SlabType cycleSlabType(SlabType current) {
    if (current == SlabType.DOUBLE) {
      return current;
    }
    return current == SlabType.TOP ? SlabType.BOTTOM : SlabType.TOP;
  }

  /**
   * Reads the block state now at pos, sets the property to next and checks that candidate state at
   * the same position. It returns next if the check passes and current if it fails, so a step that
   * the block would reject leaves the value as it is.
   */
  private static <T extends Comparable<T>> T changeIfCanSurvive(
      World world, BlockPos pos, Property<T> property, T current, T next) {
    BlockState updated = world.func_180495_p(pos).func_206870_a(property, next);
    return updated.func_196955_c(world, pos) ? next : current;
  }

  public static void create(PropertyCyclerMap propertyCyclers) {

    propertyCyclers.put(
        IPropertyCycler.Builder.of(BlockStateProperties.field_208155_H)
            .next(
                (w, p, s, d) ->
                    changeIfCanSurvive(w, p, s, d, facingDirections().getNext(d)))
            .previous(
                (w, p, s, d) ->
                    changeIfCanSurvive(w, p, s, d, facingDirections().getPrevious(d))));

    // Steps come from Direction's own methods rather than a list, and the given block tag is
    // passed to blacklistedTags.
    propertyCyclers.put(
        IPropertyCycler.Builder.of(BlockStateProperties.field_208157_J)
            .next((w, p, s, d) -> changeIfCanSurvive(w, p, s, d, d.func_176746_e()))
            .previous((w, p, s, d) -> changeIfCanSurvive(w, p, s, d, d.func_176735_f()))
            .blacklistedTags(BlockTags.field_219747_F));

    // Unlike the two cyclers above, these steps skip the survival check and return the list
    // neighbour directly.
    propertyCyclers.put(
        IPropertyCycler.Builder.of(BlockStateProperties.field_208156_I)
            .next((w, p, s, d) -> hopperFacingDirections().getNext(d))
            .previous((w, p, s, d) -> hopperFacingDirections().getPrevious(d)));

    // next and previous can share cycleSlabType because a two-value toggle is its own inverse.
    propertyCyclers.put(
        IPropertyCycler.Builder.of(BlockStateProperties.field_208145_at)
            .next((w, p, s, t) -> cycleSlabType(t))
            .previous((w, p, s, t) -> cycleSlabType(t)));

    propertyCyclers.put(
        IPropertyCycler.Builder.of(BlockStateProperties.field_208199_z)
            .blacklistedBlocks(() -> Blocks.field_150427_aO));

    // Passes a predicate that returns false for every world and position.
    propertyCyclers.put(
        IPropertyCycler.Builder.of(BlockStateProperties.field_208146_au)
            .shouldUpdateBlocks((w, p) -> false));

    propertyCyclers.put(
        IPropertyCycler.Builder.of(BlockStateProperties.field_208164_Q).blacklistedTags(BlockTags.field_200029_f));
  }
}

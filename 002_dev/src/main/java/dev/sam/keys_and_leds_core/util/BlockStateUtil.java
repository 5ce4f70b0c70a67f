/*
 * Static helpers that read, write and copy block state properties without failing when a state
 * lacks a property. An absent read gives an empty Optional, and an absent write returns the state
 * unchanged. getDirections and setDirection map Direction values to six boolean properties through
 * SafeBlockState, which wraps tryGetValue and trySetValue.
 */
package dev.sam.keys_and_leds_core.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;

public class BlockStateUtil {

  public static <V extends Comparable<V>> Optional<V> tryGetValue(
      BlockState state, Property<V> property) {
    // Checks presence first, so a missing property yields empty rather than a read of an absent
    // property. Empty here means absent, not false.
    if (!state.func_235901_b_(property)) return Optional.empty();
    return Optional.of(state.func_177229_b(property));
  }

  public static <V extends Comparable<V>> BlockState trySetValue(
      BlockState state, Property<V> property, V value) {
    if (!state.func_235901_b_(property)) return state;
    return state.func_206870_a(property, value);
  }

  public static <V extends Comparable<V>> BlockState copyProperties(
      BlockState from, BlockState to) {
    // Each property of the source is treated as Property<V>, so its value can be passed to
    // trySetValue with matching types.
    Stream<Property<V>> properties =
        from.func_235904_r_().stream().map(BlockStateUtil::castOrNull);
    // Properties the target lacks are skipped by trySetValue. For example, copying a state with
    // facing and powered onto one with only facing copies facing alone. to is reassigned because
    // each set returns a new state.
    for (Property<V> property : properties.collect(Collectors.toList())) {
      to = trySetValue(to, property, from.func_177229_b(property));
    }
    return to;
  }

  /**
   * The order is fixed: north, east, south, west, up, down. A property missing from the state
   * counts as false, so a block with none of these properties gives an empty list.
   */
  public static List<Direction> getDirections(BlockState state) {
    SafeBlockState safeState = SafeBlockState.of(state);
    List<Direction> directions = new ArrayList<>();
    if (safeState.getValue(BlockStateProperties.field_208151_D).orElse(false))
      directions.add(Direction.NORTH);
    if (safeState.getValue(BlockStateProperties.field_208152_E).orElse(false))
      directions.add(Direction.EAST);
    if (safeState.getValue(BlockStateProperties.field_208153_F).orElse(false))
      directions.add(Direction.SOUTH);
    if (safeState.getValue(BlockStateProperties.field_208154_G).orElse(false))
      directions.add(Direction.WEST);
    if (safeState.getValue(BlockStateProperties.field_208149_B).orElse(false))
      directions.add(Direction.UP);
    if (safeState.getValue(BlockStateProperties.field_208150_C).orElse(false))
      directions.add(Direction.DOWN);
    return directions;
  }

  /**
   * Sets the matching boolean to true and leaves the other five as they were, so it adds a
   * direction rather than replacing them. A state without that property comes back unchanged.
   */
  public static BlockState setDirection(BlockState state, Direction direction) {
    SafeBlockState safeState = SafeBlockState.of(state);
    switch (direction) {
      case NORTH:
        return safeState.setValue(BlockStateProperties.field_208151_D, true).get();
      case EAST:
        return safeState.setValue(BlockStateProperties.field_208152_E, true).get();
      case SOUTH:
        return safeState.setValue(BlockStateProperties.field_208153_F, true).get();
      case WEST:
        return safeState.setValue(BlockStateProperties.field_208154_G, true).get();
      case UP:
        return safeState.setValue(BlockStateProperties.field_208149_B, true).get();
      case DOWN:
        return safeState.setValue(BlockStateProperties.field_208150_C, true).get();
      default:
        return state;
    }
  }

  private static <B> B castOrDefault(Object a, B b) {
    try {
      b = (B) a;
    } catch (ClassCastException e) {
    }
    return b;
  }

  private static <B> B castOrNull(Object a) {
    return castOrDefault(a, null);
  }

  private static <B> Optional<B> tryCast(Object a) {
    return Optional.ofNullable(castOrNull(a));
  }
}

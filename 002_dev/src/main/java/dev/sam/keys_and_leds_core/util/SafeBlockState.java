/*
 * Wraps a BlockState so that property reads and writes tolerate missing properties, delegating to
 * BlockStateUtil. setValue and cycle return a new wrapper instead of changing internal, so callers
 * chain calls and end with get.
 */
package dev.sam.keys_and_leds_core.util;

import java.util.Optional;

import net.minecraft.block.BlockState;
import net.minecraft.state.Property;

public class SafeBlockState {

  protected BlockState internal;

  public static SafeBlockState of(BlockState state) {
    return new SafeBlockState(state);
  }

  protected SafeBlockState(BlockState state) {
    this.internal = state;
  }

  public <V extends Comparable<V>> Optional<V> getValue(Property<V> property) {
    return BlockStateUtil.tryGetValue(internal, property);
  }

  public <V extends Comparable<V>> V getValue(Property<V> property, V defaultValue) {
    return this.getValue(property).orElse(defaultValue);
  }

  public <V extends Comparable<V>> SafeBlockState setValue(Property<V> property, V value) {
    return new SafeBlockState(BlockStateUtil.trySetValue(internal, property, value));
  }

  /**
   * Advances the property to its next value only when the state has it. Otherwise the new wrapper
   * holds the same state.
   */
  public <V extends Comparable<V>> SafeBlockState cycle(Property<V> property) {
    BlockState updated = internal;
    if (internal.func_235901_b_(property)) updated = updated.func_235896_a_(property);
    return new SafeBlockState(updated);
  }

  public BlockState get() {
    return internal;
  }
}

/*
 * Wrapper over a BlockState whose reads return an Optional or a default, and whose writes and
 * cycles are skipped when the property is absent. Each write returns a new wrapper around the
 * resulting state, so calls chain and end with get(). BlockStateUtil both serves and uses this
 * class.
 */
package dev.garvafen.ihatecores.util;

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
        return getValue(property).orElse(defaultValue);
    }

    public <V extends Comparable<V>> SafeBlockState setValue(Property<V> property, V value) {
        return new SafeBlockState(BlockStateUtil.trySetValue(internal, property, value));
    }

    /**
     * Unlike setValue, the presence check is made here directly before calling func_235896_a_, and
     * an absent property leaves the state as it was.
     */
    public <V extends Comparable<V>> SafeBlockState cycle(Property<V> property) {
        BlockState updated = internal;
        if (internal.func_235901_b_(property))
            updated = updated.func_235896_a_(property);

        return new SafeBlockState(updated);
    }

    public BlockState get() {
        return internal;
    }
}

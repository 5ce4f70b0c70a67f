/*
 * Reads and writes block state properties without failing on states that lack them: reads give an
 * empty Optional and writes return the state unchanged. copyProperties builds on trySetValue, and
 * the direction helpers go through SafeBlockState, which calls back into tryGetValue and
 * trySetValue.
 */
package dev.garvafen.ihatecores.util;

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

    public static <V extends Comparable<V>> Optional<V> tryGetValue(BlockState state, Property<V> property) {
        // A state without the property yields an empty Optional rather than a read of a property
        // it does not have.
        if (!state.func_235901_b_(property))
            return Optional.empty();

        return Optional.of(state.func_177229_b(property));
    }

    public static <V extends Comparable<V>> BlockState trySetValue(BlockState state, Property<V> property, V value) {
        if (!state.func_235901_b_(property))
            return state;

        return state.func_206870_a(property, value);
    }

    /**
     * Copies each property of from onto to only where to also has it; since every set returns a
     * new state, to is reassigned in the loop and the last result is returned.
     */
    public static <V extends Comparable<V>> BlockState copyProperties(BlockState from, BlockState to) {
        // GenericsUtil.castOrNull adapts each property to Property<V> so its value type matches
        // what trySetValue and the read from from expect.
        Stream<Property<V>> properties = from.func_235904_r_().stream().map(GenericsUtil::castOrNull);
        for (Property<V> property : properties.collect(Collectors.toList()))
            to = trySetValue(to, property, from.func_177229_b(property));

        return to;
    }

    /**
     * Collects, in the fixed order north, east, south, west, up, down, each direction whose
     * boolean property is present and true; a missing property counts as false, so a state with
     * none of them gives an empty list.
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
     * Sets only the boolean property for the given direction to true and leaves the others as they
     * are; a state lacking that property comes back unchanged.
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
        }

        // Reached only for a constant without a case above.
        return state;
    }
}

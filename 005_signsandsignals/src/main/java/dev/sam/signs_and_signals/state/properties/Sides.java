/*
 * Holds two side values, right and left, for a block state property. Both toString and
 * func_176610_l return the lowercase string stored in the state.
 */
package dev.sam.signs_and_signals.state.properties;

import net.minecraft.util.IStringSerializable;

import org.jetbrains.annotations.NotNull;

public enum Sides implements IStringSerializable {
    RIGHT("right"),
    LEFT("left");

    private final String name;

    Sides(String type) {
        this.name = type;
    }

    @Override
    @NotNull
    public String toString() {
        return this.func_176610_l();
    }

    @NotNull
    public String func_176610_l() {
        return this.name;
    }
}

/*
 * Five-value enum whose constants each carry a lowercase string, returned by both toString and
 * func_176610_l, so the printed and serialized forms always match.
 */
package dev.sam.keys_and_leds_core.state.properties;

import net.minecraft.util.IStringSerializable;

import org.jetbrains.annotations.NotNull;

public enum FacingExclusive
        implements IStringSerializable {
    NONE("none"),
    NORTH("north"),
    EAST("east"),
    south("south"),
    WEST("west");

    private final String name;

    FacingExclusive(String type) {
        this.name = type;
    }

    public String toString() {
        return func_176610_l();
    }

    @NotNull
    public String func_176610_l() {
        return this.name;
    }
}

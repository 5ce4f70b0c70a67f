/*
 * Holds switch stand positions main, right_pos and left_pos for a block state property. toString
 * delegates to func_176610_l, so both give the lowercase string stored in the state.
 */
package dev.sam.signs_and_signals.state.properties;

import net.minecraft.util.IStringSerializable;

import org.jetbrains.annotations.NotNull;

public enum SwitchStand implements IStringSerializable {
    MAIN("main"),
    RIGHT_POS("right_pos"),
    LEFT_POS("left_pos");

    private final String name;

    SwitchStand(String type) {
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

/*
 * Lists three aspects, off, stop and slow_approach, for the us_prr_dwarf_signal_2_positions_l
 * property. Compared with USPRRDwarfSignalPositions it lacks restricting and slow_clear, and each
 * string is the stored value.
 */
package dev.sam.signs_and_signals.state.properties;

import net.minecraft.util.IStringSerializable;

import org.jetbrains.annotations.NotNull;

public enum USPRRDwarfSignal2PositionsLeft implements IStringSerializable {
    OFF("off"),
    STOP("stop"),
    SLOW_APPROACH("slow_approach");

    private final String name;

    USPRRDwarfSignal2PositionsLeft(String type) {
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

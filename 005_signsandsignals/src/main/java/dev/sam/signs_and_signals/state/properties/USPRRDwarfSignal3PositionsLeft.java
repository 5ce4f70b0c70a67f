/*
 * Lists four aspects, off, stop, restricting and slow_clear, for the
 * us_prr_dwarf_signal_3_positions_l property. Compared with USPRRDwarfSignalPositions it lacks
 * slow_approach, and each string is the stored value.
 */
package dev.sam.signs_and_signals.state.properties;

import net.minecraft.util.IStringSerializable;

import org.jetbrains.annotations.NotNull;

public enum USPRRDwarfSignal3PositionsLeft implements IStringSerializable {
    OFF("off"),
    STOP("stop"),
    RESTRICTING("restricting"),
    SLOW_CLEAR("slow_clear");

    private final String name;

    USPRRDwarfSignal3PositionsLeft(String type) {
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

/*
 * Deprecated block entity carrying nothing; its no-argument constructor fetches the type
 * us_prr_dwarf_2_position_signal_left.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.tileentity.TileEntity;

@Deprecated
public class USPRRDwarf2PositionSignalLeftBlockEntity extends TileEntity {
    public USPRRDwarf2PositionSignalLeftBlockEntity() {
        super(SignsAndSignals.BLOCK_ENTITIES.get("us_prr_dwarf_2_position_signal_left"));
    }
}

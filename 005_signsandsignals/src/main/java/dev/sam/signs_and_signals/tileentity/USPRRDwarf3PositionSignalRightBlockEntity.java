/*
 * Deprecated block entity with no behaviour of its own; its no-argument constructor binds it to
 * the type stored in BLOCK_ENTITIES under its key.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

@Deprecated
public class USPRRDwarf3PositionSignalRightBlockEntity extends TileEntity {
    public USPRRDwarf3PositionSignalRightBlockEntity() {
        super((TileEntityType<?>) SignsAndSignals.BLOCK_ENTITIES.get("us_prr_dwarf_3_position_signal_right"));
    }
}

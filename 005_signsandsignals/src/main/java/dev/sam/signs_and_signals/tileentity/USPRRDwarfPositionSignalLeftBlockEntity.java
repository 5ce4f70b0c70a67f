/*
 * Deprecated block entity with no behaviour of its own; its constructor takes its type from
 * BLOCK_ENTITIES by the left signal's key.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

@Deprecated
public class USPRRDwarfPositionSignalLeftBlockEntity extends TileEntity {
    public USPRRDwarfPositionSignalLeftBlockEntity() {
        super((TileEntityType<?>) SignsAndSignals.BLOCK_ENTITIES.get("us_prr_dwarf_position_signal_left"));
    }
}

/*
 * Deprecated block entity with no behaviour of its own; its constructor takes its type from
 * BLOCK_ENTITIES by the right signal's key.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

@Deprecated
public class USPRRDwarfPositionSignalRightBlockEntity extends TileEntity {
    public USPRRDwarfPositionSignalRightBlockEntity() {
        super((TileEntityType<?>) SignsAndSignals.BLOCK_ENTITIES.get("us_prr_dwarf_position_signal_right"));
    }
}

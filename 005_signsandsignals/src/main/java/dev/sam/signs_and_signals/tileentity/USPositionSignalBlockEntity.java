/*
 * Deprecated block entity with no behaviour of its own; its constructor looks up its type in
 * BLOCK_ENTITIES by key.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

@Deprecated
public class USPositionSignalBlockEntity extends TileEntity {
    public USPositionSignalBlockEntity() {
        super((TileEntityType<?>) SignsAndSignals.BLOCK_ENTITIES.get("us_position_signal"));
    }
}

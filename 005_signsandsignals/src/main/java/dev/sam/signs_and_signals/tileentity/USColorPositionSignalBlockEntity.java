/*
 * Deprecated block entity with no state; construction reads its type from the
 * us_color_position_signal entry.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.tileentity.TileEntity;

@Deprecated
public class USColorPositionSignalBlockEntity extends TileEntity {
    public USColorPositionSignalBlockEntity() {
        super(SignsAndSignals.BLOCK_ENTITIES.get("us_color_position_signal"));
    }
}

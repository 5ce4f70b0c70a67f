/*
 * Deprecated block entity with no behaviour of its own; each construction looks up its type under
 * us_3_position_signal_no_approach.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.tileentity.TileEntity;

@Deprecated
public class US3PositionSignalNoApproachBlockEntity extends TileEntity {
    public US3PositionSignalNoApproachBlockEntity() {
        super(SignsAndSignals.BLOCK_ENTITIES.get("us_3_position_signal_no_approach"));
    }
}

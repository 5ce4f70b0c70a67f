/*
 * Stores an arbitrary compound for a steel post and exposes it through INBTTunnel, saving it under
 * Data and restoring it on load. getData hands out the live compound, so changes made through it
 * are saved. clearData swaps in a new empty compound rather than emptying the old one, so
 * references taken earlier no longer reach the saved data.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.sam.signs_and_signals.tileentity.interfaces.INBTTunnel;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelPostBlockEntity extends TileEntity implements INBTTunnel.BlockEntity {
    protected CompoundNBT data = new CompoundNBT();

    public SteelPostBlockEntity(TileEntityType<?> type) {
        super(type);
    }

    @Override
    public CompoundNBT getData() {
        return data;
    }

    @Override
    public void clearData() {
        this.data = new CompoundNBT();
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        // The superclass reads first. A compound without Data yields an empty compound here, which
        // replaces what was held.
        super.func_230337_a_(state, nbt);
        data = nbt.func_74775_l("Data");
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        // Data is added before the superclass writes, so both end up in the same returned
        // compound.
        nbt.func_218657_a("Data", data);
        return super.func_189515_b(nbt);
    }
}

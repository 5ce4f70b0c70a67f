// Stand-in for Minecraft 1.16.5 (not the real code): a block entity holding an inventory and opening a container.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public abstract class LockableLootTileEntity extends TileEntity implements IInventory, INamedContainerProvider {
    private ITextComponent customName;

    protected LockableLootTileEntity(TileEntityType<?> type) { super(type); }

    /** A name given to the block entity (from a named stack); its menu shows it instead of the default one. */
    public void func_213903_a(ITextComponent name) { this.customName = name; }

    /** The custom name is read from and written to CustomName (plain text in the stand-in). */
    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        if (nbt.func_150297_b("CustomName", 8)) customName = new StringTextComponent(nbt.func_74779_i("CustomName"));
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        if (customName != null) nbt.func_74778_a("CustomName", customName.getString());
        return nbt;
    }

    protected abstract NonNullList<ItemStack> func_190576_q();

    protected abstract void func_199721_a(NonNullList<ItemStack> items);

    protected abstract ITextComponent func_213907_g();

    protected abstract Container func_213906_a(int id, PlayerInventory playerInventory);

    /** Loot tables are not used in the stand-in: the items are always read and written. */
    protected boolean func_184283_b(CompoundNBT nbt) { return false; }

    protected boolean func_184282_c(CompoundNBT nbt) { return false; }

    @Override
    public ITextComponent func_145748_c_() { return customName != null ? customName : func_213907_g(); }

    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) { return func_213906_a(id, playerInventory); }

    @Override
    public boolean func_191420_l() { return func_190576_q().stream().allMatch(ItemStack::func_190926_b); }

    @Override
    public ItemStack func_70301_a(int index) { return func_190576_q().get(index); }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = ItemStackHelper.func_188382_a(func_190576_q(), index, count);
        if (!stack.func_190926_b()) func_70296_d();
        return stack;
    }

    @Override
    public ItemStack func_70304_b(int index) { return ItemStackHelper.func_188383_a(func_190576_q(), index); }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        func_190576_q().set(index, stack);
        if (stack.func_190916_E() > func_70297_j_()) stack.func_190920_e(func_70297_j_());
        func_70296_d();
    }

    /** Usable while this is still the block entity at its position and the player is within 8 blocks of its centre. */
    @Override
    public boolean func_70300_a(PlayerEntity player) {
        if (field_145850_b == null || field_145850_b.func_175625_s(field_174879_c) != this) return false;
        double dx = player.func_226277_ct_() - (field_174879_c.func_177958_n() + 0.5), dy = player.func_226278_cu_() - (field_174879_c.func_177956_o() + 0.5), dz = player.func_226281_cx_() - (field_174879_c.func_177952_p() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 64.0;
    }

    @Override
    public void func_174888_l() { func_190576_q().clear(); }
}

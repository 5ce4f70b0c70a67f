/*
 * Stores a 27-slot inventory for the mailbox block, saves it to and loads it from NBT, and opens a
 * three-row chest menu over it. Non-spectator players opening it raise openCount. The first
 * opening plays a sound and sets the block's OPEN property to true, then queues a block tick five
 * ticks later. recheckOpen recounts the real viewers. While any remain it queues another tick.
 * Otherwise it plays the closing sound and sets OPEN back to false.
 */
package dev.sam.home_makers_essentials.block_entities;

import dev.sam.home_makers_essentials.block.MailboxBlock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.ChestTileEntity;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Vector3i;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class MailboxBlockEntity extends LockableLootTileEntity {

    private NonNullList<ItemStack> items = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
    private int openCount;

    protected MailboxBlockEntity(TileEntityType<?> tileEntityType) {
        super(tileEntityType);
    }

    /**
     * Writes the 27 stacks into nbt only when the loot-table check returns false, so a block that
     * still holds an unrolled loot table saves that table instead of its slots.
     */
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        if (!this.func_184282_c(nbt)) {
            ItemStackHelper.func_191282_a(nbt, this.items);
        }
        return nbt;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // Resets every slot to empty before reading, so stacks left from before the load do not
        // survive in slots that nbt does not mention.
        this.items = NonNullList.func_191197_a(this.func_70302_i_(), ItemStack.field_190927_a);
        if (!this.func_184283_b(nbt)) {
            ItemStackHelper.func_191283_b(nbt, this.items);
        }
    }

    @Override
    public int func_70302_i_() {
        // Must stay equal to the 27 used to size items, because the chest menu built in
        // func_213906_a expects exactly three rows of nine.
        return 27;
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return this.items;
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> inventory) {
        this.items = inventory;
    }

    @Override
    protected ITextComponent func_213907_g() {
        return new TranslationTextComponent("container.mailbox");
    }

    @Override
    protected Container func_213906_a(int id, PlayerInventory inventory) {
        return ChestContainer.func_216992_a(id, inventory, this);
    }

    @Override
    public void func_174889_b(PlayerEntity player) {
        if (!player.func_175149_v()) {
            // openCount can go negative because closing decrements it with no floor, so it is
            // clamped before counting this opener.
            if (this.openCount < 0) {
                this.openCount = 0;
            }

            ++this.openCount;
            BlockState blockstate = this.func_195044_w();
            boolean open = blockstate.func_177229_b(MailboxBlock.OPEN);
            // Only the opener that finds the block closed plays the sound and changes state; later
            // openers just add to the count.
            if (!open) {
                this.playSound(blockstate, SoundEvents.field_219602_O);
                this.updateBlockState(blockstate, true);
            }
            this.scheduleRecheck();
        }
    }

    private void scheduleRecheck() {
        this.field_145850_b.func_205220_G_().func_205360_a(this.func_174877_v(), this.func_195044_w().func_177230_c(), 5);
    }

    public void recheckOpen() {
        int x = this.field_174879_c.func_177958_n();
        int y = this.field_174879_c.func_177956_o();
        int z = this.field_174879_c.func_177952_p();
        // Overwrites openCount with a fresh count of the players viewing this inventory, which
        // corrects any drift from opens and closes that were not matched.
        this.openCount = ChestTileEntity.func_213976_a(this.field_145850_b, this, x, y, z);

        if (this.openCount > 0) {
            this.scheduleRecheck();
        } else {
            BlockState blockstate = this.func_195044_w();
            Block block = blockstate.func_177230_c();
            // If the block here is no longer a mailbox, reading OPEN below would fail, so the
            // entity calls func_145843_s and stops.
            if (!(block instanceof MailboxBlock)) {
                this.func_145843_s();
                return;
            }

            boolean open = blockstate.func_177229_b(MailboxBlock.OPEN);
            if (open) {
                this.playSound(blockstate, SoundEvents.field_219601_N);
                this.updateBlockState(blockstate, false);
            }
        }
    }

    @Override
    public void func_174886_c(PlayerEntity player) {
        if (!player.func_175149_v()) {
            --this.openCount;
        }
    }

    private void updateBlockState(BlockState state, boolean open) {
        // Flag 3 both notifies neighbours and sends the new state to clients.
        this.field_145850_b.func_180501_a(this.func_174877_v(), state.func_206870_a(MailboxBlock.OPEN, open), 3);
    }

    private void playSound(BlockState state, SoundEvent soundEvent) {
        Vector3i facing = state.func_177229_b(MailboxBlock.FACING).func_176730_m();
        // The sound sits half a block from the centre toward the facing side: facing (0,0,-1) at
        // (10,64,20) gives (10.5, 64.5, 20.0). Pitch varies between 0.9 and 1.0.
        double x = this.field_174879_c.func_177958_n() + 0.5D + facing.func_177958_n() / 2.0D;
        double y = this.field_174879_c.func_177956_o() + 0.5D + facing.func_177956_o() / 2.0D;
        double z = this.field_174879_c.func_177952_p() + 0.5D + facing.func_177952_p() / 2.0D;

        this.field_145850_b.func_184148_a(null, x, y, z, soundEvent, SoundCategory.BLOCKS, 0.5F, this.field_145850_b.field_73012_v.nextFloat() * 0.1F + 0.9F);
    }
}

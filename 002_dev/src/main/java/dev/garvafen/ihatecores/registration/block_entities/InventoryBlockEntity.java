/*
 * Base for tile entities whose items list is saved to and loaded from NBT, exposed as a Forge item
 * handler, dropped on removal and shown through a menu. The items list is the single store:
 * handlers, slot count and NBT all read the current list, while setSize, func_199721_a and loading
 * replace it wholesale. A menu is built through func_213906_a. That method asks the subclass's
 * createMenu for the container, then passes it to setupMenu, which does nothing here.
 */
package dev.garvafen.ihatecores.registration.block_entities;

import dev.garvafen.ihatecores.registration.containers.inventory.IHasDrops;
import dev.garvafen.ihatecores.registration.containers.inventory.IHasWorldPos;
import dev.garvafen.ihatecores.registration.containers.inventory.IResizableInventory;
import dev.garvafen.ihatecores.util.nbt.NbtTypes;

import io.netty.buffer.Unpooled;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

@SuppressWarnings({"unused", "unchecked", "WeakerAccess"})
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class InventoryBlockEntity<C extends Container> extends LockableLootTileEntity implements IResizableInventory, IHasWorldPos, IHasDrops {
    // Handed to createMenu every time a menu is built.
    protected final ContainerType<?> containerType;
    // Handlers wrap the list they were built over, so a handler made before setSize, func_199721_a
    // or a load keeps the old list.
    protected NonNullList<ItemStack> items = NonNullList.func_191196_a();

    protected InventoryBlockEntity(TileEntityType<?> tileType, ContainerType<?> containerType) {
        super(tileType);
        this.containerType = containerType;
    }

    @Override
    public IWorldPosCallable getAccess() {
        // Without a world, this returns IWorldPosCallable.field_221489_a instead of binding a null
        // world to field_174879_c.
        if(field_145850_b == null) return IWorldPosCallable.field_221489_a;
        return IWorldPosCallable.func_221488_a(field_145850_b, field_174879_c);
    }

    /**
     * This method is not necessary for these tiles.
     */

    @Override
    @Deprecated
    public void setAccess(IWorldPosCallable access) {}

    // Each call wraps the current items list in a new handler. Edits go straight into that list,
    // and func_70296_d runs on this block entity after every slot change.
    public ItemStackHandler getItemHandler() {
        return new ItemStackHandler(items) {
            @Override
            protected void onContentsChanged(int slot) {
                InventoryBlockEntity.this.func_70296_d();
            }
        };
    }

    /**
     * Gives all the possible slots and their items in this inventory.
     *
     * @return A fixed sized {@link NonNullList NonNullList} containing all the items this inventory has.
     */

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return items;
    }

    /**
     * Sets all slots' contents of this inventory.
     *
     * @param items The new contents
     */

    @Override
    protected void func_199721_a(NonNullList<ItemStack> items) {
        this.items = items;
    }

    /**
     * Sets the number of slots this inventory has.
     * <br>All slots are replaced by empty ones.
     *
     * @param size The new number of slots
     */

    @Override
    public void setSize(int size) {
        // For example, setSize(9) gives nine empty slots whatever was there before. Handlers made
        // earlier still point at the discarded list.
        items = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    // The buffer carries no data and only fills the createMenu signature. setupMenu sees the
    // container before it is returned.
    protected Container func_213906_a(int id, PlayerInventory playerInv) {
        PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
        C container = createMenu(containerType, id, playerInv, buf);
        setupMenu(container);
        return container;
    }

    // Subclasses build the container here, and the buffer passed in by func_213906_a is empty.
    protected abstract C createMenu(ContainerType<?> containerType, int id, PlayerInventory playerInv, PacketBuffer buf);

    // Runs after each createMenu call from func_213906_a. RecipeBlockEntity overrides it to
    // remember the container.
    protected void setupMenu(C container) {
        // This isn't required to be abstract
    }

    @Override
    public int func_70302_i_() {
        return items.size();
    }

    // Rebuilds ContainerSize empty slots, then places each saved stack at its Slot index. Entries
    // whose Slot is outside 0 to size-1 are skipped silently. For example, with ContainerSize 3
    // and tags for Slot 0 and Slot 5, only slot 0 is filled.
    protected static NonNullList<ItemStack> loadAllItems(CompoundNBT nbt) {
        int size = nbt.func_74762_e("ContainerSize");
        NonNullList<ItemStack> items = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
        ListNBT list = nbt.func_150295_c("Items", NbtTypes.COMPOUND.get());
        for(int i = 0; i < list.size(); ++i) {
            CompoundNBT slotTag = list.func_150305_b(i);
            int slot = slotTag.func_74762_e("Slot");
            if(0 <= slot && slot < size) items.set(slot, ItemStack.func_199557_a(slotTag));
        }
        return items;
    }

    // Only non-empty stacks are written, each tagged with its index, plus the full size. Empty
    // slots therefore come back from ContainerSize alone in loadAllItems.
    protected static void saveAllItems(CompoundNBT nbt, NonNullList<ItemStack> items) {
        ListNBT list = new ListNBT();
        for(int i = 0; i < items.size(); ++i) {
            ItemStack itemstack = items.get(i);
            if(!itemstack.func_190926_b()) {
                CompoundNBT slotTag = new CompoundNBT();
                slotTag.func_74768_a("Slot", i);
                itemstack.func_77955_b(slotTag);
                list.add(slotTag);
            }
        }
        nbt.func_74768_a("ContainerSize", items.size());
        nbt.func_218657_a("Items", list);
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // Items are read only when func_184283_b returns false for the tag. Otherwise the list
        // from before the load stays.
        if(!func_184283_b(nbt)) items = loadAllItems(nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        // Saving mirrors loading: items are written only when func_184282_c returns false. The
        // same tag is returned for further writing.
        if(!func_184282_c(nbt)) saveAllItems(nbt, func_190576_q());
        return nbt;
    }

    @Override
    public void func_145843_s() {
        // The super call always runs first. With no world there is nowhere to place stacks, so
        // getDrops is skipped.
        super.func_145843_s();
        if(field_145850_b == null) return;
        InventoryHelper.func_219961_a(field_145850_b, field_174879_c, getDrops(this));
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        // Each capability request wraps a fresh handler over items instead of a cached one. From a
        // side, an ISidedInventory shows only that side's slots, under its own rules.
        if(cap == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return LazyOptional.of(() -> side != null && this instanceof ISidedInventory ? getItemHandler((ISidedInventory) this, side) : getItemHandler()).cast();
        return super.getCapability(cap, side);
    }

    // Builds a view over only the slots func_180463_a lists for the side, where view slot i is
    // real slot slots[i]. With slots {2, 5}, the view has two slots and view slot 1 is real slot
    // 5. Inserts rejected by func_180462_a come back unchanged, and extracts rejected by
    // func_180461_b give an empty stack. Everything else goes to a fresh full handler over items.
    protected IItemHandler getItemHandler(ISidedInventory inventory, Direction side) {
        int[] slots = inventory.func_180463_a(side);
        IItemHandler all = getItemHandler();
        return new IItemHandler() {
            public int getSlots() { return slots.length; }
            public ItemStack getStackInSlot(int slot) { return all.getStackInSlot(slots[slot]); }
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return isItemValid(slot, stack) ? all.insertItem(slots[slot], stack, simulate) : stack; }
            public ItemStack extractItem(int slot, int amount, boolean simulate) { return inventory.func_180461_b(slots[slot], getStackInSlot(slot), side) ? all.extractItem(slots[slot], amount, simulate) : ItemStack.field_190927_a; }
            public int getSlotLimit(int slot) { return all.getSlotLimit(slots[slot]); }
            public boolean isItemValid(int slot, ItemStack stack) { return inventory.func_180462_a(slots[slot], stack, side); }
        };
    }
}

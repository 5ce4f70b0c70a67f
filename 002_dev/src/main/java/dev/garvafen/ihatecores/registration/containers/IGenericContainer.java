/*
 * Builds a container's slots in two passes over the same slot-placing code. init stores the
 * player, inventory and data. countSlots then runs putSlotsInternal against FakeInventory and
 * FakePlayerInventory. A resizable inventory is then set to getSize2, and putSlotsInternal runs
 * again with the real inventories. Each putSlot call only queues a Runnable, which
 * putSlotsInternal runs and clears after the player-inventory slots and putSlots have queued
 * theirs; quickMoveStack2 depends on those 36 player slots coming first.
 */
package dev.garvafen.ihatecores.registration.containers;

import dev.garvafen.ihatecores.registration.containers.inventory.FakeInventory;
import dev.garvafen.ihatecores.registration.containers.inventory.FakePlayerInventory;
import dev.garvafen.ihatecores.registration.containers.inventory.IFakeInventory;
import dev.garvafen.ihatecores.registration.containers.inventory.IHasWorldPos;
import dev.garvafen.ihatecores.registration.containers.inventory.IResizableInventory;
import dev.garvafen.ihatecores.registration.containers.slots.SimpleSlot;
import dev.garvafen.ihatecores.util.TypePreservingMap;

import java.awt.Point;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IWorldPosCallable;

@SuppressWarnings("unused")
public interface IGenericContainer<I extends IInventory> extends IHasWorldPos {

    //Enums
    enum FillOrder {
        /**
         * quickMoveStack2 passes get() as the reverse flag of moveItemStackTo2: false for this
         * order and true for the next.
         */
        LEFT_TO_RIGHT_TOP_TO_BOTTOM(false),
        RIGHT_TO_LEFT_BOTTOM_TO_TOP(true);

        private final boolean reverse;

        FillOrder(boolean reverse) {
            this.reverse = reverse;
        }

        /**
         * Returns the boolean associated with this fill order.
         */
        public boolean get() {
            return reverse;
        }
    }

    //Interface Methods
    PlayerEntity getPlayer();
    PacketBuffer getData();
    I getInventory();
    int getSize2();
    List<Slot> getSlots();
    TypePreservingMap<String, Slot> getSlotMap();
    List<Runnable> getPutSlotsQueue();

    /**
     * Access is fixed: this always returns the same IWorldPosCallable constant, and setAccess
     * below discards whatever it is given.
     */
    @Override
    default IWorldPosCallable getAccess() {
        return IWorldPosCallable.field_221489_a;
    }

    //Setters
    void setPlayer(PlayerEntity player);
    void setData(PacketBuffer data);
    void setInventory(I inventory);
    void setSize(int size);

    @Override
    default void setAccess(IWorldPosCallable access) { }

    //Initialize inventory
    default void init(PlayerInventory playerInventory, I inventory, PacketBuffer data) {
        setPlayer(playerInventory.field_70458_d);
        setInventory(inventory);
        setData(data);

        // Runs before resizing because resizing reads getSize2, which the counting pass raises by
        // one for each slot bound to an IFakeInventory.
        countSlots();

        // Resizes only on a mismatch: func_70302_i_ returning 9 while getSize2 returns 12 sets the
        // size to 12, and equal sizes leave the inventory alone.
        if (inventory instanceof IResizableInventory && inventory.func_70302_i_() != getSize2())
            ((IResizableInventory)inventory).setSize(getSize2());

        putSlotsInternal(inventory, playerInventory);
    }

    //Slot Map Manipulation
    default <S extends Slot> S getSlot(String name) {
        // The cast is unchecked and the caller picks S, so a wrong type shows up as a
        // ClassCastException where the result is used.
        return (S)getSlotMap().get(name);
    }

    //Raw slot adding method
    @Deprecated Slot addSlot2(@Nullable Slot slot);

    //Slot adding methods
    default <S extends Slot> S putSlot(S slot, boolean putName) {
        // Placement waits until putSlotsInternal drains the queue, so the slot is returned
        // unplaced. In the counting pass only the size grows; in the real pass the slot is mapped,
        // indexed and added.
        getPutSlotsQueue().add(() -> {
            if (slot.field_75224_c instanceof IFakeInventory)
                setSize(getSize2() + 1);
            else {
                if (putName)
                    getSlotMap().put(String.valueOf(slot.getSlotIndex()), slot);
                // A SimpleSlot still at index -1 takes the current slot-list size, for example 36
                // when only the player slots are in.
                if (slot instanceof SimpleSlot && slot.getSlotIndex() == -1)
                    ((SimpleSlot)slot).setSlot(getSlots().size());

                addSlot2(slot);
            }
        });

        return slot;
    }

    default <S extends Slot> S putSlot(S slot) {
        return putSlot(slot, true);
    }

    default <S extends Slot> S putSlot(String name, S slot) {
        // The name is mapped at once rather than in the queue, and only if the slot's inventory
        // field is set; the queued part then skips the index-based key.
        if (slot.field_75224_c != null)
            getSlotMap().put(name, slot);
        return putSlot(slot, false);
    }

    //Slot counting
    default void countSlots() {
        putSlotsInternal(new FakeInventory(), new FakePlayerInventory());
    }

    //Internal method calling each putSlot()
    default void putSlotsInternal(IInventory inv, PlayerInventory playerInv) {
        if (hasPlayerInventory())
            putPlayerInventorySlots(playerInv, getPlayerInventoryOffset());
        putSlots(inv, playerInv);
        getPutSlotsQueue().forEach(Runnable::run);
        // Emptied after each pass, so the real pass does not run the counting pass's slots again.
        getPutSlotsQueue().clear();
    }

    //Player inventory adding method
    default void putPlayerInventorySlots(PlayerInventory playerInv, Point offset) {
        for(int j = 0; j < 3; j++)
            for(int i = 0; i < 9; i++) {
                // Main rows take inventory indices 9 to 35. For example, j=2, i=8 gives slot 35 at
                // x 152, y 120 with the default offset (8, 84).
                int slot = j*9 + i + 9;
                putSlot(new Slot(playerInv, slot, i*18 + offset.x, j*18 + offset.y));
            }

        // Hotbar slots 0 to 8 sit 58 pixels below the first row, which is y 142 with the default
        // offset.
        for(int k = 0; k < 9; k++)
            putSlot(new Slot(playerInv, k, k*18 + offset.x, offset.y+58));
    }

    //Whether to include the player inventory in the container
    default boolean hasPlayerInventory() {
        return true;
    }

    //Player inventory x/y offset
    default Point getPlayerInventoryOffset() {
        return new Point(8, 84);
    }

    //moveItemStackTo method
    boolean moveItemStackTo2(ItemStack stack, int start, int end, boolean reverse);

    //Quick transfer stack
    default ItemStack quickMoveStack2(@Nonnull PlayerEntity player, int index) {
        if (!hasPlayerInventory())
            return ItemStack.field_190927_a;

        Slot slot = getSlots().get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            ItemStack copyStack = stack.func_77946_l();
            boolean hasShiftDown = player.func_225608_bj_();

            // Indices below 36 are the player slots placed first, so their stacks move into the
            // container's slots, and any other slot moves its stack back into those 36.
            if (index < 36) {
                if (!moveItemStackTo2(stack, 36, getSlots().size(), getContainerInventoryFillOrder().get()))
                    return ItemStack.field_190927_a;
            } else if (!moveItemStackTo2(stack, 0, 36, getPlayerInventoryFillOrder().get()))
                return ItemStack.field_190927_a;

            // Without shift, the slot's take handler runs after a successful move.
            if (!hasShiftDown)
                slot.func_190901_a(player, copyStack);

            if (hasShiftDown)
                slot.func_75220_a(stack, copyStack);

            if (stack.func_190926_b())
                slot.func_75215_d(ItemStack.field_190927_a);
            else
                slot.func_75218_e();

            // Returns the copy taken before the move, so the caller sees what the slot held rather
            // than what is left.
            return copyStack;
        }

        return ItemStack.field_190927_a;
    }

    //Slot adding method
    void putSlots(IInventory inventory, PlayerInventory playerInventory);

    default FillOrder getContainerInventoryFillOrder() {
        return FillOrder.LEFT_TO_RIGHT_TOP_TO_BOTTOM;
    }

    default FillOrder getPlayerInventoryFillOrder() {
        return FillOrder.RIGHT_TO_LEFT_BOTTOM_TO_TOP;
    }
}

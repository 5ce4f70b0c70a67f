// Stand-in for Minecraft 1.16.5 (not the real code): the slots a player works with in an open menu, with clicks,
// shift-click merging and change reports to listeners.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * Slots are added in order, and each takes its index in field_75151_b. A cached copy per slot in
 * field_75153_a lets func_75142_b tell listeners only about stacks that changed since the last
 * report. Unlike Minecraft's container, this stub tracks no int data fields and keeps no drag
 * state between clicks.
 */
public abstract class Container {
    private final NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public final List<Slot> field_75151_b = NonNullList.func_191196_a();
    @Nullable
    private final ContainerType<?> containerType;
    public final int field_75152_c;
    private final List<IContainerListener> listeners = new ArrayList<>();

    protected Container(@Nullable ContainerType<?> type, int id) {
        this.containerType = type;
        this.field_75152_c = id;
    }

    public ContainerType<?> func_216957_a() {
        if (containerType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return containerType;
    }

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public void func_75132_a(IContainerListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        for (Slot slot : field_75151_b) stacks.add(slot.func_75211_c());
        listener.func_71110_a(this, stacks);
        func_75142_b();
    }

    /** Reports the slots whose stacks changed since the last call to the listeners. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack stack = field_75151_b.get(i).func_75211_c();
            if (ItemStack.func_77989_b(field_75153_a.get(i), stack)) continue;
            ItemStack copy = stack.func_77946_l();
            field_75153_a.set(i, copy);
            for (IContainerListener listener : listeners) listener.func_71111_a(this, i, copy);
        }
    }

    public void func_75130_a(IInventory inventory) { func_75142_b(); }

    public abstract boolean func_75145_c(PlayerEntity player);

    public ItemStack func_82846_b(PlayerEntity player, int index) { return field_75151_b.get(index).func_75211_c(); }

    /** PICKUP (dragType 0 whole stack, 1 half/one; slot -999 drops the held stack) and QUICK_MOVE; other click types do nothing. */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        // Minecraft also handles SWAP, CLONE, THROW, QUICK_CRAFT drags and PICKUP_ALL here, which
        // this stub ignores.
        PlayerInventory inventory = player.field_71071_by;
        ItemStack result = ItemStack.field_190927_a;
        if (clickType == ClickType.QUICK_MOVE && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            if (!slot.func_82869_a(player)) return result;
            for (ItemStack moved = func_82846_b(player, slotId); !moved.func_190926_b() && moved.func_77973_b() == slot.func_75211_c().func_77973_b(); moved = func_82846_b(player, slotId))
                result = moved.func_77946_l();
        } else if (clickType == ClickType.PICKUP && slotId == -999) {
            ItemStack held = inventory.func_70445_o();
            if (!held.func_190926_b()) player.func_71019_a(dragType == 0 ? held : held.func_77979_a(1), true);
            if (dragType == 0) inventory.func_70437_b(ItemStack.field_190927_a);
        } else if (clickType == ClickType.PICKUP && slotId >= 0) {
            Slot slot = field_75151_b.get(slotId);
            ItemStack inSlot = slot.func_75211_c();
            ItemStack held = inventory.func_70445_o();
            if (!inSlot.func_190926_b()) result = inSlot.func_77946_l();
            if (inSlot.func_190926_b()) {
                if (!held.func_190926_b() && slot.func_75214_a(held))
                    slot.func_75215_d(held.func_77979_a(Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held))));
            } else if (slot.func_82869_a(player)) {
                if (held.func_190926_b()) {
                    inventory.func_70437_b(slot.func_75209_a(dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2));
                    if (inSlot.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, inventory.func_70445_o());
                } else if (slot.func_75214_a(held)) {
                    if (inSlot.func_77973_b() == held.func_77973_b() && ItemStack.func_77970_a(inSlot, held)) {
                        int moved = Math.min(dragType == 0 ? held.func_190916_E() : 1, Math.min(slot.func_178170_b(held), held.func_77976_d()) - inSlot.func_190916_E());
                        if (moved > 0) {
                            held.func_190918_g(moved);
                            inSlot.func_190917_f(moved);
                        }
                    } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                        slot.func_75215_d(held);
                        inventory.func_70437_b(inSlot);
                    }
                } else if (inSlot.func_77973_b() == held.func_77973_b() && ItemStack.func_77970_a(inSlot, held) && inSlot.func_190916_E() + held.func_190916_E() <= held.func_77976_d()) {
                    held.func_190917_f(inSlot.func_190916_E());
                    slot.func_75209_a(inSlot.func_190916_E());
                    slot.func_75215_d(ItemStack.field_190927_a);
                    slot.func_190901_a(player, held);
                }
            }
            slot.func_75218_e();
        }
        func_75142_b();
        return result;
    }

    /** Drops the stack the player holds on the cursor. */
    public void func_75134_a(PlayerEntity player) {
        ItemStack held = player.field_71071_by.func_70445_o();
        if (held.func_190926_b()) return;
        player.func_71019_a(held, false);
        player.field_71071_by.func_70437_b(ItemStack.field_190927_a);
    }

    /** Gives the inventory's stacks back to the player (dropping what does not fit). */
    protected void func_193327_a(PlayerEntity player, World world, IInventory inventory) {
        // Minecraft drops every stack when the player is dead or disconnected. This stub tries the
        // player's inventory in every case.
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70304_b(i);
            if (!stack.func_190926_b() && !player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
        }
    }

    /** Moves the stack into slots start..end-1: first onto equal stacks, then into the first empty slot that takes it. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
                Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.func_75211_c();
                if (target.func_190926_b() || target.func_77973_b() != stack.func_77973_b() || !ItemStack.func_77970_a(stack, target)) continue;
                int room = Math.min(slot.func_178170_b(stack), stack.func_77976_d()) - target.func_190916_E();
                if (room <= 0) continue;
                int amount = Math.min(room, stack.func_190916_E());
                target.func_190917_f(amount);
                stack.func_190918_g(amount);
                slot.func_75218_e();
                moved = true;
            }
        }
        for (int n = 0; n < end - start && !stack.func_190926_b(); n++) {
            Slot slot = field_75151_b.get(reverse ? end - 1 - n : start + n);
            if (!slot.func_75211_c().func_190926_b() || !slot.func_75214_a(stack)) continue;
            slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_178170_b(stack))));
            slot.func_75218_e();
            moved = true;
            break;
        }
        return moved;
    }

    public Slot func_75139_a(int index) { return field_75151_b.get(index); }

    /** A comparator's reading of an inventory block entity: 0 when empty, else 1 plus up to 14 by how full its slots are. */
    public static int func_178144_a(@Nullable TileEntity tile) {
        if (!(tile instanceof IInventory)) return 0;
        IInventory inventory = (IInventory) tile;
        float fill = 0;
        boolean any = false;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack.func_190926_b()) continue;
            fill += stack.func_190916_E() / (float) Math.min(inventory.func_70297_j_(), stack.func_77976_d());
            any = true;
        }
        return any ? MathHelper.func_76141_d(fill / inventory.func_70302_i_() * 14) + 1 : 0;
    }

    /** Whether a double click may gather the stack from the slot. */
    public boolean func_94530_a(ItemStack stack, Slot slot) { return true; }

    /** A button of the menu was clicked (on the server); true when the menu handled it. */
    public boolean func_75140_a(PlayerEntity player, int id) { return false; }
}

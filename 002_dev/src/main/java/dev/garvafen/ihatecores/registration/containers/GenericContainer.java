package dev.garvafen.ihatecores.registration.containers;

import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.TypePreservingMap;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IWorldPosCallable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class GenericContainer<I extends IInventory> extends Container implements IGenericContainer<I> {

    protected PlayerEntity player;
    protected I inventory;
    protected PacketBuffer data;
    /**
     * Stays 0 until setSize is called, and getSize2 reports it.
     */
    protected int size = 0;
    /**
     * Field initializers run after super() returns and before init, so the slot map and the queue
     * already exist when init uses them.
     */
    protected final TypePreservingMap<String, Slot> slotMap = new TypePreservingMap<>();
    protected final List<Runnable> putSlotsQueue = new ArrayList<>();
    /**
     * setAccess can replace this, and the close callback runs through whichever access object is
     * set then.
     */
    protected IWorldPosCallable access = IWorldPosCallable.field_221489_a;

    public GenericContainer(ContainerType<?> containerType, int id, PlayerInventory playerInventory, IInventory inventory, PacketBuffer data) {
        super(containerType, id);
        I typedInventory = GenericsUtil.castOrNull(inventory);
        // init runs before the three assignments below, so any player, inventory or data stored
        // through the setters during init are overwritten by the constructor arguments, while size
        // and access set during init are kept.
        init(playerInventory, typedInventory, data);
        this.player = playerInventory.field_70458_d;
        this.inventory = typedInventory;
        this.data = data;
    }

    @Override
    public PlayerEntity getPlayer() {
        return player;
    }
    @Nullable @Override
    public I getInventory() {
        return this.inventory;
    }

    @Override
    public PacketBuffer getData() {
        return data;
    }

    @Override
    public List<Slot> getSlots() {
        return field_75151_b;
    }
    @Override
    public TypePreservingMap<String, Slot> getSlotMap() {
        return slotMap;
    }
    @Override
    public List<Runnable> getPutSlotsQueue() {
        return putSlotsQueue;
    }
    @Override
    public IWorldPosCallable getAccess() {
        return access;
    }
    @Override
    public void setPlayer(PlayerEntity player) {
        this.player = player;
    }
    @Override
    public void setData(PacketBuffer data) {
        this.data = data;
    }
    @Override
    public void setInventory(I inventory) {
        this.inventory = inventory;
    }
    @Override
    public void setSize(int size) {
        this.size = size;
    }
    @Override
    public void setAccess(IWorldPosCallable access) {
        this.access = access;
    }

    @Override
    public Slot func_75146_a(@Nullable Slot slotIn) {
        // A null slot is not added and null is returned, so callers may pass a slot that may be
        // absent; addSlot2 gives the interface the same path.
        return slotIn==null ? null : super.func_75146_a(slotIn);
    }
    @Override
    public Slot addSlot2(@Nullable Slot slotIn) {
        return slotIn==null ? null : super.func_75146_a(slotIn);
    }
    @Override
    public boolean func_75145_c(PlayerEntity player) {
        // With no typed inventory the container reports false; otherwise the inventory decides for
        // the given player.
        if(inventory==null) return false;
        return inventory.func_70300_a(player);
    }
    @Override
    public boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        return super.func_75135_a(stack, startIndex, endIndex, reverseDirection);
    }
    @Override
    public boolean moveItemStackTo2(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        // Calls the superclass merge directly so IGenericContainer's default methods can reach it
        // under a name of their own.
        return super.func_75135_a(stack, startIndex, endIndex, reverseDirection);
    }
    @Override
    public ItemStack func_82846_b(PlayerEntity player, int clickedIndex) {
        // The IGenericContainer.super form picks the interface default rather than the superclass
        // method.
        return IGenericContainer.super.quickMoveStack2(player, clickedIndex);
    }
    @Override
    public ItemStack func_184996_a(int index, int dragType, ClickType clickType, PlayerEntity player) {
        return super.func_184996_a(index, dragType, clickType, player);
    }
    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        // Runs after the superclass close; the lambda passes this container's inventory and the
        // world supplied by access to func_193327_a.
        this.access.func_221486_a((world, pos) -> this.func_193327_a(player, world, this.inventory));
    }
    @Override
    public int getSize2() {
        // Returns whatever setSize last stored, 0 if it was never called.
        return size;
    }

}

/*
 * Recipe-book variant of GenericContainer that keeps the same state and adds a recipe type, a
 * selected recipe index and the recipe-book hooks. The recipe type is cast from the constructor
 * argument and stays fixed; the two-argument putSlots forwards it to an abstract three-argument
 * putSlots that subclasses implement. The hooks forward to the inventory, and return early or give
 * false when no typed inventory is present. The result-slot index comes from getResultSlot, and
 * the size given to setSize is reported both to the recipe book and through getSize2.
 */
package dev.garvafen.ihatecores.registration.containers;

import dev.garvafen.ihatecores.util.GenericsUtil;
import dev.garvafen.ihatecores.util.TypePreservingMap;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.IRecipeHelperPopulator;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.RecipeBookContainer;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeBookCategory;
import net.minecraft.item.crafting.RecipeItemHelper;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IWorldPosCallable;

public abstract class GenericRecipeContainer<I extends IInventory & IRecipeHelperPopulator, R extends IRecipe<I>> extends RecipeBookContainer<I> implements IGenericContainer<I>, IRecipeContainer<R, I> {

    protected PlayerEntity player;
    protected I inventory;
    protected PacketBuffer data;
    protected int size = 0;
    /**
     * Starts at 0 and changes only through setSelectedRecipe.
     */
    protected int selectedRecipe = 0;
    protected final TypePreservingMap<String, Slot> slotMap = new TypePreservingMap<>();
    protected final List<Runnable> putSlotsQueue = new ArrayList<>();
    protected IWorldPosCallable access = IWorldPosCallable.field_221489_a;
    /**
     * Final, so every putSlots call in the container's life sees the same recipe type.
     */
    protected final IRecipeType<R> recipeType;

    public GenericRecipeContainer(ContainerType<?> containerType, IRecipeType<?> recipeType, int id, PlayerInventory playerInventory, IInventory inventory, PacketBuffer data) {
        super(containerType, id);
        I typedInventory = GenericsUtil.castOrNull(inventory);
        // Assigned before init, so both putSlots passes get the recipe type.
        this.recipeType = GenericsUtil.castOrNull(recipeType);
        // init runs before the other fields are set, so overwrites from the setters apply as in
        // GenericContainer.
        init(playerInventory, typedInventory, data);
        // These assignments come after init, so values stored through setPlayer, setInventory or
        // setData during init are replaced here, while size and access set during init are kept.
        this.player = playerInventory.field_70458_d;
        this.inventory = typedInventory;
        this.data = data;
    }

    @Override
    public IRecipeType<R> getRecipeType() {
        return recipeType;
    }
    @Override
    public void putSlots(IInventory inv, PlayerInventory playerInv) {
        // Adds the stored recipe type, so callers of the interface's two-argument form need not
        // know it.
        putSlots(recipeType, inv, playerInv);
    }
    /**
     * Subclasses add their slots here and may choose the layout from the recipe type.
     */
    public abstract void putSlots(IRecipeType<?> recipeType, IInventory inv, PlayerInventory playerInv);
    @Override
    public int getSelectedRecipe() {
        return selectedRecipe;
    }
    @Override
    public void setSelectedRecipe(int index) {
        selectedRecipe = index;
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
        // A null slot is skipped and null returned; addSlot2 gives the interface the same path.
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
        // Calls the superclass merge directly so IGenericContainer's default methods can reach it.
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
    public void func_201771_a(@Nonnull RecipeItemHelper helper) {
        // Without a typed inventory the helper is left unfilled.
        if(inventory==null) return;
        inventory.func_194018_a(helper);
    }
    @Override
    public void func_201768_e() {
        // Does nothing when there is no typed inventory.
        if(inventory==null) return;
        inventory.func_174888_l();
    }
    @Override
    public boolean func_201769_a(IRecipe<? super I> recipe) {
        // A recipe never matches without a typed inventory; otherwise it is tested against the
        // inventory in the stored player's world, so player must be set by then.
        if(inventory==null) return false;
        return recipe.func_77569_a(inventory, player.field_70170_p);
    }
    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        // Runs after the superclass close; the lambda passes the inventory and the world supplied
        // by access to func_193327_a.
        this.access.func_221486_a((world, pos) -> this.func_193327_a(player, world, inventory));
    }
    @Override
    public int func_201767_f() { return getResultSlot().getSlotIndex(); }
    @Override
    public int func_201770_g() { return 0; }
    @Override
    public int func_201772_h() { return 0; }
    @Override
    public int func_203721_h() {
        return size;
    }
    @Override
    public int getSize2() {
        return size;
    }
    @Override
    public RecipeBookCategory func_241850_m() {
        return null;
    }

}

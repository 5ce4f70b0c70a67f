// Stand-in for Minecraft 1.16.5 (not the real code): one inventory slot shown in a container.
package net.minecraft.inventory.container;

import com.mojang.datafixers.util.Pair;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Slot {
    private final int field_75225_a;
    public final IInventory field_75224_c;
    public int field_75222_d;
    public final int field_75223_e;
    public final int field_75221_f;
    private Pair<ResourceLocation, ResourceLocation> background;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.field_75224_c = inventory;
        this.field_75225_a = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    /** Reports what was crafted when a stack grew from old to new. */
    public void func_75220_a(ItemStack oldStack, ItemStack newStack) {
        int crafted = newStack.func_190916_E() - oldStack.func_190916_E();
        if (crafted > 0) func_75210_a(newStack, crafted);
    }

    protected void func_75210_a(ItemStack stack, int amount) {}

    protected void func_190900_b(int amount) {}

    protected void func_75208_c(ItemStack stack) {}

    public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
        func_75218_e();
        return stack;
    }

    public boolean func_75214_a(ItemStack stack) { return true; }

    public ItemStack func_75211_c() { return field_75224_c.func_70301_a(field_75225_a); }

    public boolean func_75216_d() { return !func_75211_c().func_190926_b(); }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(field_75225_a, stack);
        func_75218_e();
    }

    public void func_75218_e() { field_75224_c.func_70296_d(); }

    public int func_75219_a() { return field_75224_c.func_70297_j_(); }

    public int func_178170_b(ItemStack stack) { return func_75219_a(); }

    @Nullable
    public Pair<ResourceLocation, ResourceLocation> func_225517_c_() { return background; }

    public ItemStack func_75209_a(int amount) { return field_75224_c.func_70298_a(field_75225_a, amount); }

    public boolean func_82869_a(PlayerEntity player) { return true; }

    public boolean func_111238_b() { return true; }

    public int getSlotIndex() { return field_75225_a; }

    public boolean isSameInventory(Slot other) { return field_75224_c == other.field_75224_c; }

    public Slot setBackground(ResourceLocation atlas, ResourceLocation sprite) {
        this.background = Pair.of(atlas, sprite);
        return this;
    }
}

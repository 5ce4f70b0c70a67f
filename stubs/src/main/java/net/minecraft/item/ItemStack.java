// Stand-in for Minecraft 1.16.5 (not the real code): an item with a count, damage and an NBT tag.
package net.minecraft.item;

import java.util.Objects;
import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    /** Reads {id:"ns:item",Count:1b,tag:{...}}. */
    public static ItemStack func_199557_a(CompoundNBT nbt) {
        ItemStack stack = new ItemStack(Registry.field_212630_s.func_82594_a(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74771_c("Count"));
        if (nbt.func_150297_b("tag", 10)) stack.tag = nbt.func_74775_l("tag").func_74737_b();
        return stack;
    }

    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        ResourceLocation name = Registry.field_212630_s.func_177774_c(func_77973_b());
        nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
        nbt.func_74774_a("Count", (byte) count);
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        return nbt;
    }

    public CompoundNBT serializeNBT() { return func_77955_b(new CompoundNBT()); }

    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190917_f(int amount) { func_190920_e(count + amount); }

    public void func_190918_g(int amount) { func_190917_f(-amount); }

    /** Takes up to amount off this stack into a new one. */
    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, func_190916_E());
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    public int func_77976_d() { return func_77973_b().func_77639_j(); }

    public boolean func_77985_e() { return func_77976_d() > 1 && (!func_77984_f() || func_77952_i() == 0); }

    public int func_77958_k() { return func_77973_b().func_77612_l(); }

    public boolean func_77984_f() { return !func_190926_b() && func_77958_k() > 0 && (tag == null || !tag.func_74767_n("Unbreakable")); }

    public int func_77952_i() { return tag == null ? 0 : tag.func_74762_e("Damage"); }

    public void func_196085_b(int damage) { func_196082_o().func_74768_a("Damage", Math.max(0, damage)); }

    /** Adds damage; true if the stack is now broken. */
    public boolean func_96631_a(int amount, Random random, @Nullable ServerPlayerEntity player) {
        // Unlike Minecraft, this stub does not let Unbreaking cancel any of the damage, so the
        // random argument goes unused. It also fires no advancement trigger for the player.
        if (!func_77984_f()) return false;
        int damage = func_77952_i() + amount;
        func_196085_b(damage);
        return damage >= func_77958_k();
    }

    /** Damages the stack used by an entity (not in creative); when it breaks, runs onBroken and shrinks it. */
    public <T extends LivingEntity> void func_222118_a(int amount, T entity, Consumer<T> onBroken) {
        if (entity.field_70170_p.field_72995_K || entity instanceof PlayerEntity && ((PlayerEntity) entity).field_71075_bZ.field_75098_d) return;
        // Unlike Forge, this stub skips the item's damageItem hook, so items cannot change the
        // amount. When the stack breaks, it also records no broken-item statistic for a player.
        if (func_96631_a(amount, entity.field_70170_p.field_73012_v, entity instanceof ServerPlayerEntity ? (ServerPlayerEntity) entity : null)) {
            onBroken.accept(entity);
            func_190918_g(1);
            func_196085_b(0);
        }
    }

    @Nullable
    public CompoundNBT func_77978_p() { return tag; }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public void func_77982_d(@Nullable CompoundNBT tag) { this.tag = tag; }

    /** A name given at the anvil: {display:{Name:"..."}} (plain text in the stand-in). */
    public boolean func_82837_s() { return tag != null && tag.func_74775_l("display").func_150297_b("Name", 8); }

    public ITextComponent func_200301_q() {
        return func_82837_s() ? new StringTextComponent(tag.func_74775_l("display").func_74779_i("Name")) : new TranslationTextComponent(func_77973_b().func_77658_a());
    }

    public ListNBT func_77986_q() { return tag == null ? new ListNBT() : tag.func_150295_c("Enchantments", 10); }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        return !a.func_190926_b() && !b.func_190926_b() && Objects.equals(a.tag, b.tag);
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        return a.func_190916_E() == b.func_190916_E() && a.func_77973_b() == b.func_77973_b() && func_77970_a(a, b);
    }

    /** Forge: same item, count and tag (limitTags narrows the tags compared; the stand-in compares them all). */
    public boolean equals(ItemStack other, boolean limitTags) { return func_77989_b(this, other); }

    @Override
    public String toString() { return func_190916_E() + " " + func_77973_b(); }
}

// Stand-in for Minecraft 1.16.5 (not the real code): an entity with health, equipment and status effects that
// tick with it (no armour maths, no invulnerability frames).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class LivingEntity extends Entity {
    private final NonNullList<ItemStack> handItems = NonNullList.func_191197_a(2, ItemStack.field_190927_a);
    private final NonNullList<ItemStack> armorItems = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    private final Map<Effect, EffectInstance> effects = new HashMap<>();
    private float health = func_110138_aP();
    public float field_70761_aq, field_70759_as, field_70758_at;
    private Hand activeHand;
    private HandSide primaryHand = HandSide.RIGHT;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(CompoundNBT nbt) {
        if (nbt.func_150297_b("Health", 99)) health = nbt.func_74760_g("Health");
    }

    @Override
    protected void func_213281_b(CompoundNBT nbt) {
        nbt.func_74776_a("Health", health);
    }

    @Override
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        for (EffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.func_76455_a(this)) effects.remove(effect.func_188419_a());
        }
    }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

    public float func_110138_aP() { return 20.0F; }

    @Override
    public boolean func_70089_S() { return super.func_70089_S() && health > 0.0F; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!func_70089_S() || field_70170_p.field_72995_K) return false;
        func_70606_j(health - amount);
        return true;
    }

    /** Adds the effect, or replaces the same effect when the new one is stronger or (as strong and) longer. */
    public boolean func_195064_c(EffectInstance effect) {
        EffectInstance old = effects.get(effect.func_188419_a());
        if (old != null && (effect.func_76458_c() < old.func_76458_c()
                || effect.func_76458_c() == old.func_76458_c() && effect.func_76459_b() <= old.func_76459_b())) return false;
        effects.put(effect.func_188419_a(), effect);
        return true;
    }

    public boolean func_70644_a(Effect effect) { return effects.containsKey(effect); }

    public EffectInstance func_70660_b(Effect effect) { return effects.get(effect); }

    public Iterable<ItemStack> func_184193_aE() { return armorItems; }

    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return slot.func_188453_a() == EquipmentSlotType.Group.HAND ? handItems.get(slot.func_188454_b()) : armorItems.get(slot.func_188454_b());
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        if (slot.func_188453_a() == EquipmentSlotType.Group.HAND) handItems.set(slot.func_188454_b(), stack);
        else armorItems.set(slot.func_188454_b(), stack);
    }

    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack);
    }

    public void func_213361_c(EquipmentSlotType slot) {
    }

    /** The break animation of the item in that hand: drawing only. */
    public void func_213334_d(Hand hand) {
    }

    public ItemStack func_184592_cb() { return func_184586_b(Hand.OFF_HAND); }

    /** The hand of the arm that holds the main-hand item. */
    public HandSide func_184591_cq() { return primaryHand; }

    /** Starts using the item in the hand (as when the use key is held on a usable item). */
    public void func_184598_c(Hand hand) { activeHand = hand; }

    /** Stops using the item. */
    public void func_184602_cy() { activeHand = null; }

    /** An item is being used. */
    public boolean func_184587_cr() { return activeHand != null; }

    /** The hand whose item is being used (main hand while none is). */
    public Hand func_184600_cs() { return activeHand == null ? Hand.MAIN_HAND : activeHand; }
}

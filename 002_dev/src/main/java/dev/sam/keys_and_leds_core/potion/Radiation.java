/*
 * Defines a radiation effect that runs in three stages on each application. First, a geiger
 * counter held in either hand may click, with a chance that rises with the amplifier. Then, for an
 * amplifier above zero and an entity type outside the radiation_immune tag, a full hazmat set
 * either blocks the damage or spends a particle filter instead. Otherwise radiation damage scaled
 * by the amplifier is dealt, reduced by any lead armour pieces worn.
 */
package dev.sam.keys_and_leds_core.potion;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.item.ModArmorMaterial;
import dev.sam.keys_and_leds_core.util.ModDamageSource;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectType;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

public class Radiation extends Effect {
    public Radiation(EffectType effectType, int color) {
        super(effectType, color);
    }

    /**
     * Counts the stacks from func_184193_aE whose item is an ArmorItem of the HAZMAT material and
     * returns true only at exactly four, so three hazmat pieces plus one lead piece gives false.
     */
    boolean radiationImmune(LivingEntity livingEntity) {
        int hazmatEquiped = 0;
        for (ItemStack itemStack : livingEntity.func_184193_aE()) {
            Item item = itemStack.func_77973_b();

            if (item instanceof ArmorItem && ((ArmorItem) item).func_200880_d() == ModArmorMaterial.HAZMAT) {
                hazmatEquiped++;
            }
        }
        return hazmatEquiped == 4;
    }

    @Override
    public void func_76394_a(@NotNull LivingEntity livingEntity, int amplifier) {
        float reduce = 0;
        World world = livingEntity.field_70170_p;
        ItemStack mainhand = livingEntity.func_184582_a(EquipmentSlotType.MAINHAND);
        ItemStack offhand = livingEntity.func_184582_a(EquipmentSlotType.OFFHAND);
        Item geigerCounter = KeysAndLedsCore.ITEMS.get("geiger_counter");
        if (mainhand.func_77973_b() == geigerCounter || offhand.func_77973_b() == geigerCounter) {
            // nextInt(20) yields 0 to 19, so the click chance is (amplifier + 1) in 20: amplifier
            // 0 clicks 1 time in 20, and amplifier 19 or higher clicks on every call. This runs
            // before the amplifier check, so amplifier 0 still clicks but deals no damage.
            int clickNum = world.func_201674_k().nextInt(20);
            if (clickNum <= amplifier) {
                world.func_217384_a(null, livingEntity, KeysAndLedsCore.SOUNDS.get("item.geiger_counter.click"), SoundCategory.PLAYERS, 2f, 1f);
            }
        }
        if (amplifier <= 0) return;

        // The tag is looked up again on every call; any entity type in it takes no radiation
        // damage.
        ITag<EntityType<?>> radiationImmuneTag = EntityTypeTags.createOptional(new ResourceLocation("keys_and_leds_core", "radiation_immune"));
        if (livingEntity.func_200600_R().func_220341_a(radiationImmuneTag)) return;

        // A full hazmat set with neither the hazmat_c helmet nor the hazmat_c chestplate blocks
        // all damage. With either of them, a particle filter must be spent, and if none is found
        // the code falls through to the lead damage below.
        if (radiationImmune(livingEntity)) {
            Item head = livingEntity.func_184582_a(EquipmentSlotType.HEAD).func_77973_b();
            Item chestplate = livingEntity.func_184582_a(EquipmentSlotType.CHEST).func_77973_b();
            Item particleFilter = KeysAndLedsCore.ITEMS.get("particle_filter");
            if (livingEntity instanceof PlayerEntity) {
                if ((head == KeysAndLedsCore.ITEMS.get("hazmat_c_helmet") || chestplate == KeysAndLedsCore.ITEMS.get("hazmat_c_chestplate"))) {
                    PlayerEntity player = (PlayerEntity) livingEntity;
                    // Scans the player inventory in slot order, calls func_222118_a with 1 on the
                    // first particle filter found, then returns without dealing damage.
                    for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
                        ItemStack itemStack = player.field_71071_by.func_70301_a(i);
                        if (itemStack.func_77973_b() == particleFilter) {
                            itemStack.func_222118_a(1, player, itemBreak -> itemBreak.func_213361_c(EquipmentSlotType.HEAD));
                            return;
                        }
                    }
                } else {
                    return;
                }
            } else if ((head == KeysAndLedsCore.ITEMS.get("hazmat_c_helmet") || chestplate == KeysAndLedsCore.ITEMS.get("hazmat_c_chestplate"))) {
                // Non-players only use their hands, checking the main hand first; if neither hand
                // holds a filter, damage still applies.
                if (mainhand.func_77973_b() == particleFilter) {
                    mainhand.func_222118_a(1, livingEntity, itemBreak -> itemBreak.func_213361_c(EquipmentSlotType.MAINHAND));
                    return;
                } else if (offhand.func_77973_b() == particleFilter) {
                    offhand.func_222118_a(1, livingEntity, itemBreak -> itemBreak.func_213361_c(EquipmentSlotType.OFFHAND));
                    return;
                }
            } else {
                return;
            }
        }

        // Each lead piece lowers the damage: helmet 0.1, leggings 0.25, chestplate 0.3, boots 0.1,
        // up to 0.75 for a full set. With amplifier 2 and a lead helmet and chestplate, reduce is
        // 0.4 and the damage is (1 - 0.4) * 2 = 1.2.
        for (ItemStack itemStack : livingEntity.func_184193_aE()) {
            Item item = itemStack.func_77973_b();

            if (item instanceof ArmorItem && item == KeysAndLedsCore.ITEMS.get("lead_helmet")) reduce += 0.1f;
            if (item instanceof ArmorItem && item == KeysAndLedsCore.ITEMS.get("lead_leggings")) reduce += 0.25f;
            if (item instanceof ArmorItem && item == KeysAndLedsCore.ITEMS.get("lead_chestplate")) reduce += 0.3f;
            if (item instanceof ArmorItem && item == KeysAndLedsCore.ITEMS.get("lead_boots")) reduce += 0.1f;
        }

        livingEntity.func_70097_a(ModDamageSource.RADIATION, (1-reduce)*amplifier);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }
}

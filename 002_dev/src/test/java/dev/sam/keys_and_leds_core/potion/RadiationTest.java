/*
 * Gives the radiation effect to players and mobs in a fresh world for each test, then reads their
 * health after world ticks. irradiated() puts on armour in the slot order of ARMOUR, gives the
 * effect, adds the entity to its world and returns it, so each entity is set up in one expression.
 * The expected values are measured from a full 20 health, so each drop is the damage taken over
 * the ticks run.
 */
package dev.sam.keys_and_leds_core.potion;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Radiation hurts by its amplifier each tick, less with lead armour; hazmat and immunity spare. */
class RadiationTest {
    /**
     * The slot order here is the order the armour names are given to irradiated(); it has four
     * entries, so at most four names fit.
     */
    static final EquipmentSlotType[] ARMOUR = {EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};

    @BeforeAll
    static void start() { Launcher.start(); }

    /** Puts the named armour on (head, chest, legs, feet), gives radiation at the amplifier and adds the entity. */
    static <T extends LivingEntity> T irradiated(T entity, int amplifier, String... armour) {
        // Slots are filled from the head down, so a shorter list leaves the lower slots empty, as
        // the helmet and chestplate pair below needs.
        for (int i = 0; i < armour.length; i++) entity.func_184201_a(ARMOUR[i], new ItemStack(KeysAndLedsCore.ITEMS.get(armour[i])));
        // The effect is given at the amplifier passed, with a duration of 30, before the entity is
        // added to the world.
        entity.func_195064_c(new EffectInstance(KeysAndLedsCore.EFFECTS.get("radiation"), 30, amplifier, true, true));
        entity.field_70170_p.func_217376_c(entity);
        return entity;
    }

    static ServerPlayerEntity player(ServerWorld world) {
        return new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
    }

    @Test
    void hurtsByAmplifierLessLeadArmour() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity bare = irradiated(player(world), 2);
        ServerPlayerEntity lead = irradiated(player(world), 2, "lead_helmet", "lead_chestplate", "lead_leggings", "lead_boots");
        ServerPlayerEntity leadChest = irradiated(player(world), 2, "hazmat_c_helmet", "lead_chestplate");
        world.tick();
        // At amplifier 2 a bare player loses 2; a full lead set cuts that to 0.5, and a hazmat
        // helmet with a lead chestplate cuts it to 1.4.
        assertEquals(18F, bare.func_110143_aJ(), 1e-4);
        assertEquals(19.5F, lead.func_110143_aJ(), 1e-4);
        assertEquals(18.6F, leadChest.func_110143_aJ(), 1e-4);
    }

    @Test
    void fullHazmatSetSpendsAParticleFilterInstead() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = irradiated(player(world), 2, "hazmat_c_helmet", "hazmat_c_chestplate", "hazmat_leggings", "hazmat_boots");
        ItemStack filter = new ItemStack(KeysAndLedsCore.ITEMS.get("particle_filter"));
        // The full four-piece hazmat set needs a particle filter somewhere in the inventory, here
        // slot 20, to spare the player.
        player.field_71071_by.func_70299_a(20, filter);
        world.tick();
        assertEquals(20F, player.func_110143_aJ(), 1e-4);
        // One tick of protection wears the filter by 1.
        assertEquals(1, filter.func_77952_i());
        player.field_71071_by.func_70299_a(20, ItemStack.field_190927_a);
        world.tick();
        // With the filter gone the same set no longer protects, and the player takes the bare loss
        // of 2.
        assertEquals(18F, player.func_110143_aJ(), 1e-4);
    }

    @Test
    void immuneTypesAndAmplifierZeroAreSpared() {
        ServerWorld world = new ServerWorld();
        // The zombie must be spared at amplifier 1, the creeper must lose 1, and a player at
        // amplifier 0 must lose nothing.
        LivingEntity zombie = irradiated((LivingEntity) Registry.field_212629_r.func_82594_a(new ResourceLocation("zombie")).func_200721_a(world), 1);
        LivingEntity creeper = irradiated((LivingEntity) Registry.field_212629_r.func_82594_a(new ResourceLocation("creeper")).func_200721_a(world), 1);
        ServerPlayerEntity weak = irradiated(player(world), 0);
        world.tick();
        assertEquals(20F, zombie.func_110143_aJ(), 1e-4);
        assertEquals(19F, creeper.func_110143_aJ(), 1e-4);
        assertEquals(20F, weak.func_110143_aJ(), 1e-4);
    }
}

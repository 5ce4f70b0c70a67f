/*
 * Fills an ItemMap with the mod's items in one call to create, keyed by the name other code later
 * looks them up by. Four suppliers build fresh Item.Properties tied to a ModItemGroup group, and
 * each entry picks one, sometimes adding a further call such as func_200917_a(1), func_200918_c
 * with a number, or func_200919_a with another item. Entries that fetch another item through
 * KeysAndLedsCore.ITEMS do so while being constructed, so they depend on what ITEMS holds at that
 * moment. The boat instead wraps its entity lookup in a supplier and defers it.
 */
package dev.sam.keys_and_leds_core.item;

import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.garvafen.ihatecores.registration.items.ModBoatItem;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.state.properties.LockTypes;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.EntityType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
@SuppressWarnings({"deprecation", "unused"})
public class ModItems {
    // All results go out through items.put and nothing is returned; repeated names are not checked
    // here, so what a duplicate key does is up to ItemMap.
    public static void create(final ItemMap items) {
        // Each supplier creates a new Properties on every get(), so a call chained on for one item
        // (such as func_200919_a on the spools) never carries over to the next item built from the
        // same supplier.
        Supplier<Item.Properties> materialItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_KEY_LED_MATERIAL);
        Supplier<Item.Properties> equipmentItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_KEY_LED_EQUIPMENT);
        // Same chain as equipmentItem plus func_200917_a(1); keys, the screwdriver, the wrench and
        // the rubber boat use it.
        Supplier<Item.Properties> noDurabilityEquipment = () -> new Item.Properties().func_200917_a(1).func_200916_a(ModItemGroup.MOD_KEY_LED_EQUIPMENT);
        // Builds exactly the same chain as equipmentItem; the hammers and tin snips take it, and
        // tin snips add func_200918_c(250) on top.
        Supplier<Item.Properties> durabilityEquipment = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_KEY_LED_EQUIPMENT);

        //material
        items.put("aluminum_ingot", new Item(materialItem.get()));
        // Ingots, nuggets, sheets and wires are plain Item instances with no behaviour of their
        // own and differ only by the name they are stored under.
        items.put("brass_ingot", new Item(materialItem.get()));
        items.put("constantan_ingot", new Item(materialItem.get()));
        items.put("copper_ingot", new Item(materialItem.get()));
        items.put("lead_ingot", new Item(materialItem.get()));
        items.put("nickel_ingot", new Item(materialItem.get()));
        items.put("steel_ingot", new Item(materialItem.get()));
        items.put("silver_ingot", new Item(materialItem.get()));
        items.put("uranium_ingot", new Item(materialItem.get()));
        items.put("zinc_ingot", new Item(materialItem.get()));
        items.put("aluminum_nugget", new Item(materialItem.get()));
        items.put("brass_nugget", new Item(materialItem.get()));
        items.put("constantan_nugget", new Item(materialItem.get()));
        items.put("copper_nugget", new Item(materialItem.get()));
        items.put("lead_nugget", new Item(materialItem.get()));
        items.put("nickel_nugget", new Item(materialItem.get()));
        items.put("steel_nugget", new Item(materialItem.get()));
        items.put("silver_nugget", new Item(materialItem.get()));
        items.put("uranium_nugget", new Item(materialItem.get()));
        items.put("zinc_nugget", new Item(materialItem.get()));
        items.put("iron_sheet", new Item(materialItem.get()));
        items.put("gold_sheet", new Item(materialItem.get()));
        items.put("netherite_sheet", new Item(materialItem.get()));
        items.put("aluminum_sheet", new Item(materialItem.get()));
        items.put("brass_sheet", new Item(materialItem.get()));
        items.put("constantan_sheet", new Item(materialItem.get()));
        items.put("copper_sheet", new Item(materialItem.get()));
        items.put("lead_sheet", new Item(materialItem.get()));
        items.put("nickel_sheet", new Item(materialItem.get()));
        items.put("steel_sheet", new Item(materialItem.get()));
        items.put("silver_sheet", new Item(materialItem.get()));
        items.put("uranium_sheet", new Item(materialItem.get()));
        items.put("zinc_sheet", new Item(materialItem.get()));
        // Wire covers fewer metals than ingots and sheets: there is no nickel, uranium or zinc
        // wire, so those names are never put in the map.
        items.put("iron_wire", new Item(materialItem.get()));
        items.put("gold_wire", new Item(materialItem.get()));
        items.put("aluminum_wire", new Item(materialItem.get()));
        items.put("brass_wire", new Item(materialItem.get()));
        items.put("constantan_wire", new Item(materialItem.get()));
        items.put("copper_wire", new Item(materialItem.get()));
        items.put("lead_wire", new Item(materialItem.get()));
        items.put("steel_wire", new Item(materialItem.get()));
        items.put("silver_wire", new Item(materialItem.get()));
        // "spool" is put ahead of the metal spools, each of which reads a "spool" item from
        // KeysAndLedsCore.ITEMS while it is being constructed.
        items.put("spool", new Item(materialItem.get()));
        // The spool lookup is eager, unlike the boat's supplier below, so func_200919_a gets
        // whatever ITEMS returns for "spool" when this line runs.
        items.put("iron_spool", new Item(materialItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("spool"))));
        items.put("gold_spool", new Item(materialItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("spool"))));
        items.put("aluminum_spool", new Item(materialItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("spool"))));
        items.put("brass_spool", new Item(materialItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("spool"))));
        items.put("copper_spool", new Item(materialItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("spool"))));
        items.put("constantan_spool", new Item(materialItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("spool"))));
        items.put("lead_spool", new Item(materialItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("spool"))));
        items.put("steel_spool", new Item(materialItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("spool"))));
        items.put("silver_spool", new Item(materialItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("spool"))));
        // The entity is passed as a lambda, so KeysAndLedsCore.ENTITIES.get("rubber_boat") runs
        // only when ModBoatItem invokes it, not during create; the boat uses the equipment
        // properties with func_200917_a(1) even though it sits under the material heading.
        items.put("rubber_boat", new ModBoatItem(noDurabilityEquipment.get(), () -> KeysAndLedsCore.ENTITIES.get("rubber_boat")));
        items.put("latex_ball", new Item(materialItem.get()));
        items.put("latex_sheet", new Item(materialItem.get()));
        items.put("rubber_sheet", new Item(materialItem.get()));

        //equipment
        items.put("geiger_counter", new Item(equipmentItem.get()));
        // The particle filter and the tin snips are the only entries that call func_200918_c: the
        // filter passes 6000 and the snips pass 250.
        items.put("particle_filter", new Item(equipmentItem.get().func_200918_c(6000)));
        // The four hazmat pieces share ModArmorMaterial.HAZMAT and the four lead pieces share
        // LEAD, differing only by slot; the hazmat helmet and chestplate names contain "c_" while
        // the leggings and boots do not, so lookups must use these exact strings.
        items.put("hazmat_c_helmet", new ArmorItem(ModArmorMaterial.HAZMAT, EquipmentSlotType.HEAD, equipmentItem.get()));
        items.put("hazmat_c_chestplate", new ArmorItem(ModArmorMaterial.HAZMAT, EquipmentSlotType.CHEST, equipmentItem.get()));
        items.put("hazmat_leggings", new ArmorItem(ModArmorMaterial.HAZMAT, EquipmentSlotType.LEGS, equipmentItem.get()));
        items.put("hazmat_boots", new ArmorItem(ModArmorMaterial.HAZMAT, EquipmentSlotType.FEET, equipmentItem.get()));
        items.put("lead_helmet", new ArmorItem(ModArmorMaterial.LEAD, EquipmentSlotType.HEAD, equipmentItem.get()));
        items.put("lead_chestplate", new ArmorItem(ModArmorMaterial.LEAD, EquipmentSlotType.CHEST, equipmentItem.get()));
        items.put("lead_leggings", new ArmorItem(ModArmorMaterial.LEAD, EquipmentSlotType.LEGS, equipmentItem.get()));
        items.put("lead_boots", new ArmorItem(ModArmorMaterial.LEAD, EquipmentSlotType.FEET, equipmentItem.get()));

        // Each hammer pairs an ItemTier with two float arguments. Wood and stone share -3.8F and
        // differ in the first value, 8F against 9F. Diamond and netherite share both 7F and -3.6F.
        items.put("wooden_hammer", new DyeableHammerItem(ItemTier.WOOD, 8F, -3.8F, durabilityEquipment.get()));
        items.put("stone_hammer", new DyeableHammerItem(ItemTier.STONE, 9F, -3.8F, durabilityEquipment.get()));
        items.put("golden_hammer", new DyeableHammerItem(ItemTier.GOLD, 8F, -3.6F, durabilityEquipment.get()));
        items.put("iron_hammer", new DyeableHammerItem(ItemTier.IRON, 8F, -3.7F, durabilityEquipment.get()));
        items.put("diamond_hammer", new DyeableHammerItem(ItemTier.DIAMOND, 7F, -3.6F, durabilityEquipment.get()));
        items.put("netherite_hammer", new DyeableHammerItem(ItemTier.NETHERITE, 7F, -3.6F, durabilityEquipment.get()));

        // The screwdriver and wrench take the func_200917_a(1) properties, while tin snips take
        // durabilityEquipment with func_200918_c(250) added.
        items.put("screwdriver", new DyeableScrewdriverItem(noDurabilityEquipment.get()));
        items.put("tin_snips", new DyeableTinSnipsItem(durabilityEquipment.get().func_200918_c(250)));
        items.put("wrench", new DyeableWrenchItem(noDurabilityEquipment.get()));

        // Each key is bound to one LockTypes constant whose name follows the item name, so
        // "iron_light_blue_key" goes with IRON_LIGHT_BLUE; adding a colour needs both a LockTypes
        // entry and a put here.
        items.put("iron_white_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_WHITE));
        items.put("iron_orange_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_ORANGE));
        items.put("iron_magenta_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_MAGENTA));
        items.put("iron_light_blue_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_LIGHT_BLUE));
        items.put("iron_yellow_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_YELLOW));
        items.put("iron_lime_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_LIME));
        items.put("iron_pink_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_PINK));
        items.put("iron_gray_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_GRAY));
        items.put("iron_light_gray_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_LIGHT_GRAY));
        items.put("iron_cyan_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_CYAN));
        items.put("iron_purple_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_PURPLE));
        items.put("iron_blue_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_BLUE));
        items.put("iron_brown_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_BROWN));
        items.put("iron_green_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_GREEN));
        items.put("iron_red_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_RED));
        items.put("iron_black_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.IRON_BLACK));
        items.put("golden_white_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_WHITE));
        items.put("golden_orange_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_ORANGE));
        items.put("golden_magenta_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_MAGENTA));
        items.put("golden_light_blue_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_LIGHT_BLUE));
        items.put("golden_yellow_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_YELLOW));
        items.put("golden_lime_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_LIME));
        items.put("golden_pink_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_PINK));
        items.put("golden_gray_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_GRAY));
        items.put("golden_light_gray_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_LIGHT_GRAY));
        items.put("golden_cyan_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_CYAN));
        items.put("golden_purple_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_PURPLE));
        items.put("golden_blue_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_BLUE));
        items.put("golden_brown_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_BROWN));
        items.put("golden_green_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_GREEN));
        items.put("golden_red_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_RED));
        items.put("golden_black_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.GOLDEN_BLACK));
        // debug_key breaks the metal_colour pattern and is bound to LockTypes.DEBUG.
        items.put("debug_key", new KeyItem(noDurabilityEquipment.get(), LockTypes.DEBUG));

        //electrical
        items.put("single_cell_battery", new BatteryItem(equipmentItem.get()));

        // sap_pan is put before latex_sap_pan, which passes the sap pan item fetched from ITEMS to
        // func_200919_a as it is constructed.
        items.put("sap_pan", new SapPanItem(equipmentItem.get()));
        items.put("latex_sap_pan", new Item(equipmentItem.get().func_200919_a(KeysAndLedsCore.ITEMS.get("sap_pan"))));
        // The LEDs, light bulb and golden bone use materialItem even though they sit under the
        // electrical heading; none of the suppliers in create uses MOD_KEY_LED_ELECTRICAL.
        items.put("rgb_led", new Item(materialItem.get()));
        items.put("white_led", new Item(materialItem.get()));
        items.put("orange_led", new Item(materialItem.get()));
        items.put("magenta_led", new Item(materialItem.get()));
        items.put("light_blue_led", new Item(materialItem.get()));
        items.put("yellow_led", new Item(materialItem.get()));
        items.put("lime_led", new Item(materialItem.get()));
        items.put("pink_led", new Item(materialItem.get()));
        items.put("gray_led", new Item(materialItem.get()));
        items.put("light_gray_led", new Item(materialItem.get()));
        items.put("cyan_led", new Item(materialItem.get()));
        items.put("purple_led", new Item(materialItem.get()));
        items.put("blue_led", new Item(materialItem.get()));
        items.put("brown_led", new Item(materialItem.get()));
        items.put("green_led", new Item(materialItem.get()));
        items.put("red_led", new Item(materialItem.get()));
        items.put("light_bulb", new Item(materialItem.get()));
        items.put("golden_bone", new Item(materialItem.get()));
    }
}

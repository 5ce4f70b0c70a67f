/*
 * Holds static references to the config value handles, so other code can read settings without
 * going through ConfigHolder. Each field that ConfigHelper.bakeCommon assigns stays null until
 * bakeCommon runs.
 */
package com.galsato.weaponmaster.setup.configs;

import net.minecraftforge.common.ForgeConfigSpec;

public final class WeaponsMasterMultiModConfig
{
    /**
     * Same array object as CommonConfig's, indexed 0 to 13 by slot and ending with main hand, off
     * hand and quiver.
     */
    public static ForgeConfigSpec.BooleanValue[] TOGGLE_SLOT_MODEL;

    public static ForgeConfigSpec.BooleanValue CAN_HIDE_ITEMS;
    public static ForgeConfigSpec.BooleanValue CAN_CHANGE_POS_AND_ROT;

    public static ForgeConfigSpec.ConfigValue<String> slot_attachment;
    public static ForgeConfigSpec.BooleanValue CAN_CHANGE_ATTACHMENT;
    public static ForgeConfigSpec.BooleanValue CAN_CHANGE_MOVERS;

    public static ForgeConfigSpec.BooleanValue CAN_CHANGE_BLACKLIST;
    public static ForgeConfigSpec.BooleanValue CAN_CHANGE_WHITELIST;
    public static ForgeConfigSpec.BooleanValue CAN_CHANGE_UNIQUE_ITEM_SETTINGS;
    public static ForgeConfigSpec.BooleanValue CAN_CHANGE_SCALE;

    /**
     * Three entries per slot, with x, y and z at 3i, 3i+1 and 3i+2.
     */
    public static ForgeConfigSpec.IntValue [] positions;
    public static ForgeConfigSpec.IntValue [] rotations;
    public static ForgeConfigSpec.ConfigValue<String> slotMover;
    public static ForgeConfigSpec.ConfigValue<String> blacklist;
    public static ForgeConfigSpec.ConfigValue<String> whitelist;
    public static ForgeConfigSpec.ConfigValue<String> uniqueItemDisplay;
    /**
     * bakeCommon does not assign these three flags or scaleLimitForServers.
     */
    public static ForgeConfigSpec.BooleanValue QUIVER_DISPLAY;
    public static ForgeConfigSpec.BooleanValue MAINHAND_DISPLAY;
    public static ForgeConfigSpec.BooleanValue OFFHAND_DISPLAY;

    public static ForgeConfigSpec.IntValue hideTick;
    public static ForgeConfigSpec.IntValue [] scale;
    public static ForgeConfigSpec.IntValue [] scaleLimitForServers;


}

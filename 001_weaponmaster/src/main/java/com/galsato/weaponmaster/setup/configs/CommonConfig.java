/*
 * Builds the mod's Forge config spec as a single model_options section. The section holds the hide
 * delay, the item lists, per-slot display toggles, attachment and mover strings, per-slot
 * position, rotation and scale values, and the flags saying what players may change. The
 * constructor defines every value on the given builder, calling initPositionsRotations once per
 * slot, and keeps each returned handle in a final field. ConfigHelper later copies these handles
 * into WeaponsMasterMultiModConfig's static fields, and Helper writes client values back into
 * them.
 */
package com.galsato.weaponmaster.setup.configs;

import com.galsato.weaponmaster.WeaponMasterMod;

import net.minecraftforge.common.ForgeConfigSpec;

public final class CommonConfig
{

    /**
     * One toggle per display slot, filled for indices 0 to 13: slots 1 to 9, then shield, banner,
     * main hand, off hand and quiver.
     */
    public final ForgeConfigSpec.BooleanValue[] TOGGLE_SLOT_MODEL;

    public final ForgeConfigSpec.BooleanValue CAN_HIDE_ITEMS;
    public final ForgeConfigSpec.BooleanValue CAN_CHANGE_POS_AND_ROT;
    public final ForgeConfigSpec.BooleanValue CAN_CHANGE_SCALE;
    public final ForgeConfigSpec.BooleanValue CAN_CHANGE_ATTACHMENT;
    public final ForgeConfigSpec.BooleanValue CAN_CHANGE_MOVERS;
    public final ForgeConfigSpec.BooleanValue CAN_CHANGE_UNIQUE_ITEM_SETTINGS;
    public final ForgeConfigSpec.BooleanValue CAN_CHANGE_BLACKLIST;
    public final ForgeConfigSpec.BooleanValue CAN_CHANGE_WHITELIST;

    public final ForgeConfigSpec.IntValue hideTick;
    /**
     * Three entries per slot, at 3i, 3i+1 and 3i+2 for the x, y and z values of slot i; rotations
     * uses the same layout.
     */
    public final ForgeConfigSpec.IntValue[] positions;
    public final ForgeConfigSpec.IntValue[] rotations;
    public final ForgeConfigSpec.ConfigValue<String> slot_attachment;
    public final ForgeConfigSpec.ConfigValue<String> slotMover;
    public final ForgeConfigSpec.ConfigValue<String> blacklist;
    public final ForgeConfigSpec.ConfigValue<String> whitelist;
    public final ForgeConfigSpec.ConfigValue<String> uniqueItemDisplay;
    public final ForgeConfigSpec.IntValue[] scale;


    CommonConfig(ForgeConfigSpec.Builder builder)
    {
        // Index 13 is written below, so this array, sized maxDisplaySlotNum + 1, needs
        // maxDisplaySlotNum of at least 13.
        TOGGLE_SLOT_MODEL = new ForgeConfigSpec.BooleanValue[WeaponMasterMod.maxDisplaySlotNum + 1];
        // initPositionsRotations is called for slots 0 to 12, and slot 12 writes index 38, so
        // these arrays also need maxDisplaySlotNum of at least 13.
        positions = new ForgeConfigSpec.IntValue[WeaponMasterMod.maxDisplaySlotNum * 3];
        rotations = new ForgeConfigSpec.IntValue[WeaponMasterMod.maxDisplaySlotNum * 3];
        scale = new ForgeConfigSpec.IntValue[WeaponMasterMod.maxDisplaySlotNum];

        // Everything defined until the matching pop at the end of the constructor lands in this
        // section.
        builder.push("model_options");
        // Defaults to 200 ticks, twice the 100-tick example in its comment; negative values fall
        // outside the allowed range.
        hideTick = builder
                .comment("put main and off hand items after x tick to display on the body! 100 tick ~ 5 sec")
                .defineInRange("hidetick",200,0,Integer.MAX_VALUE);

        uniqueItemDisplay = builder
                .comment("Put in the name, x,y,z, x-y-z rotation values and the slot where to apply the changes 1-9, shield, banner, offhand! Separate items with a space character")
                .define("uniqueitems","name,0,0,0,0,0,0,0,1");



        whitelist = builder.comment("Whitelists item that are normally not visible")
                .define("whitelist", "empty,totem_of_undying");
        blacklist = builder.comment("Blacklists item that are normally visible")
                .define("blacklist", "empty");
        // Slots 1 to 9, shield and banner default to shown; main hand, off hand and quiver default
        // to false.
        TOGGLE_SLOT_MODEL[0] = builder.comment("Slot 1")
                .define("s1",true);
        TOGGLE_SLOT_MODEL[1] = builder.comment("Slot 2")
                .define("s2",true);
        TOGGLE_SLOT_MODEL[2] =  builder.comment("Slot 3")
                .define("s3",true);
        TOGGLE_SLOT_MODEL[3] =  builder.comment("Slot 4")
                .define("s4",true);
        TOGGLE_SLOT_MODEL[4] = builder.comment("Slot 5")
                .define("s5",true);
        TOGGLE_SLOT_MODEL[5] = builder.comment("Slot 6")
                .define("s6",true);
        TOGGLE_SLOT_MODEL[6] = builder.comment("Slot 7")
                .define("s7",true);
        TOGGLE_SLOT_MODEL[7] = builder.comment("Slot 8")
                .define("s8",true);
        TOGGLE_SLOT_MODEL[8] = builder.comment("Slot 9")
                .define("s9",true);
        TOGGLE_SLOT_MODEL[9] =  builder.comment("Shield")
                .define("shield",true);
        TOGGLE_SLOT_MODEL[10] =  builder.comment("Banner")
                .define("banner",true);
        TOGGLE_SLOT_MODEL[11] =  builder.comment("main hand")
                .define("main_hand",false);
        TOGGLE_SLOT_MODEL[12] = builder.comment("off hand")
                .define("off_hand",false);
        TOGGLE_SLOT_MODEL[13] = builder.comment("quiver")
                .define("quiver",false);
        // A comma list of slot-part pairs joined by '-', one pair for each of the 13 entries from
        // slot 1 to quiver.
        slot_attachment = builder.comment("Body part attachment to a slot")
                .define("attachment","1-body,2-body,3-rleg,4-lleg,5-rleg,6-lleg,7-body,8-body,9-rleg,shield-body,banner-head,offhand-lleg,quiver-body");
        // The default holds 13 entries joined by '_'. Each entry has three ';'-separated parts: a
        // comma list starting with none, a letter, and a sign.
        slotMover = builder.comment("Which active slot and equipment should move the item model away")
                .define("slot_mover",
                        "none,chest;z;+_" +
                                "none,chest,1;z;+_" +
                                "none,legs;x;-_" +
                                "none,legs;x;+_" +
                                "none,legs,3;x;-_" +
                                "none,legs,4;x;+_" +
                                "none,chest,legs,1;z;+_" +
                                "none,shield;z;+_" +
                                "none,legs,3,5;x;-_" +
                                "none;z;-_" +
                                "none;z;-_" +
                                "none,legs,4,6;x;+_" +
                                "none;z;+");


        ForgeConfigSpec.IntValue[] scaleLimitForServers = null;
        // The arguments after the arrays are the slot index, x, y and z position, x, y and z
        // rotation, then the default scale. Slot 1 below gets position (35, 35, 0) and z rotation
        // 90.
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,0,0,0,-2,0,0,0,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,1,35,35,0,0,0,90,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,2,1,-20,12,0,-90,0,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,3,32,-20,12,0,-90,0,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,4,1,-24,0,0,-90,-30,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,5,31,-24,0,0,-90,-30,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,6,-13,34,-1,0,0,-35,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,7,25,20,12,0,0,45,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,8,1,-14,20,0,-90,20,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,9,0,0,0,0,0,0,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,10,0,0,0,0,0,0,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,11,-2,22,-14,110,90,0,0);
        initPositionsRotations(builder,positions,rotations,scale,scaleLimitForServers,12,0,0,15,0,0,0,0);

        // The permission flags come after the slot values and still sit inside model_options,
        // because each initPositionsRotations call pops the section it pushed.
        CAN_HIDE_ITEMS = builder.comment("Players can hide items with the toggle settings")
                .define("canhideitems",true);

        CAN_CHANGE_POS_AND_ROT = builder.comment("Players can change the position and rotation of the displayed items")
                .define("can_change_pos_and_rot",true);
        CAN_CHANGE_ATTACHMENT = builder.comment("Players can change the attachment of the slots")
                .define("can_change_attachment",true);
        CAN_CHANGE_MOVERS = builder.comment("Players can change the movers of the slots")
                .define("can_change_movers",true);
        CAN_CHANGE_UNIQUE_ITEM_SETTINGS = builder.comment("Players can change their unique item settings")
                .define("can_change_uit",true);
        CAN_CHANGE_SCALE = builder.comment("Players can change their items scale settings")
                .define("can_change_scale",true);
        CAN_CHANGE_BLACKLIST = builder.comment("Players can change their blacklist")
                .define("can_change_blacklist",true);
        CAN_CHANGE_WHITELIST = builder.comment("Players can change their whitelist")
                .define("can_change_whitelist",true);

        builder.pop();
    }

    /**
     * Defines the three positions, three rotations and the scale of slot i in a
     * positions_rotations subsection. Each key carries its array index as a suffix, so every call
     * can reuse the same subsection without name clashes. For i = 2 the keys end in 6, 7 and 8,
     * and the scale key is scale2.
     */
    public void initPositionsRotations(ForgeConfigSpec.Builder builder,ForgeConfigSpec.IntValue [] pos,ForgeConfigSpec.IntValue [] rot,ForgeConfigSpec.IntValue [] scale,ForgeConfigSpec.IntValue [] scaleLimitForServers, int i,int xpos,int ypos,int zpos,int xrot,int yrot,int zrot,int defaultscale){
        builder.push("positions_rotations").comment("Position and rotation settings");
        pos[i*3] = builder.comment("x position" + String.valueOf(i*3))
                .defineInRange("x_position" + String.valueOf(i*3),xpos,Integer.MIN_VALUE,Integer.MAX_VALUE);
        pos[i*3+1] = builder.comment("y position" + String.valueOf(i*3+1))
                .defineInRange("y_position" + String.valueOf(i*3+1),ypos,Integer.MIN_VALUE,Integer.MAX_VALUE);
        pos[i*3+2] = builder.comment("z position" + String.valueOf(i*3+2))
                .defineInRange("z_position" + String.valueOf(i*3+2),zpos,Integer.MIN_VALUE,Integer.MAX_VALUE);
        rot[i*3] = builder.comment("x rotation" + String.valueOf(i*3))
                .defineInRange("x_rotation" + String.valueOf(i*3),xrot,Integer.MIN_VALUE,Integer.MAX_VALUE);
        rot[i*3+1] = builder.comment("y rotation" + String.valueOf(i*3+1))
                .defineInRange("y_rotation" + String.valueOf(i*3+1),yrot,Integer.MIN_VALUE,Integer.MAX_VALUE);
        rot[i*3+2] = builder.comment("z rotation" + String.valueOf(i*3+2))
                .defineInRange("z_rotationn" + String.valueOf(i*3+2),zrot,Integer.MIN_VALUE,Integer.MAX_VALUE);
        // Scale is the only value here with a lower limit, -100; positions and rotations accept
        // any int.
        scale[i] = builder.comment("scale" + String.valueOf(i))
                .defineInRange("scale" + String.valueOf(i),defaultscale,-100,Integer.MAX_VALUE);
        // Must match the push above; otherwise later defines in the constructor would land inside
        // positions_rotations.
        builder.pop();


    }

}

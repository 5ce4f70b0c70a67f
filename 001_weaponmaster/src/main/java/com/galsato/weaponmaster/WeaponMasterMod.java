/*
 * Main mod class for the weaponmaster_ydm id. Its constructor registers the common config spec and
 * a display-test extension whose predicate returns true for any remote version and flag. Its
 * statics hold shared defaults and flags, such as isMultiplayer, which EditTextListScreen checks
 * before sending packets.
 */
package com.galsato.weaponmaster;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;

import java.util.function.BiPredicate;
import java.util.function.Supplier;

import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

@Mod("weaponmaster_ydm")
public class WeaponMasterMod {
	public static final String MODID = "weaponmaster_ydm";
	public static int maxDisplaySlotNum = 13;
	public static boolean isMultiplayer = false;
	/**
	 * Comma-separated slot-to-part pairs joined by a dash, for example "shield-body".
	 */
	public static String defaultSlotAttachment = "1-body,2-body,3-rleg,4-lleg,5-rleg,6-lleg,7-body,8-body,9-rleg,"
			+ "shield-body,banner-head,offhand-lleg,quiver-body";
	/**
	 * Entries are split by underscores, and each holds comma fields followed by two
	 * semicolon-separated fields, as in "none,chest;z;+".
	 */
	public static String defaultSlotMover = "none,chest;z;+_none,chest,1;z;+_none,legs;x;-_none,legs;x;+_none,legs,3;x;-_none,legs,4;x;+_none,chest,legs,1;z;+_none,shield;z;+_none,legs,3,5;x;-_none;z;-_none;z;-_none,legs,4,6;x;+_none;z;+";
	public WeaponMasterMod(){
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHolder.COMMON_SPEC);
		// accept any version on the other side of the connection
		ModLoadingContext.get().registerExtensionPoint(ExtensionPoint.DISPLAYTEST, () -> Pair.of((Supplier<String>) () -> "OHNOES\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31\ud83d\ude31",
				(BiPredicate<String, Boolean>) (s, b) -> true));
	}
}

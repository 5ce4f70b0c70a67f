// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla sounds the code names.
package net.minecraft.util;

/**
 * None of these is put in any registry here, unlike Minecraft, which registers each sound event.
 */
public class SoundEvents {
    public static final SoundEvent field_187630_M = new SoundEvent(new ResourceLocation("item.bucket.fill"));
    public static final SoundEvent field_187725_r = new SoundEvent(new ResourceLocation("item.armor.equip_iron"));
    public static final SoundEvent field_187728_s = new SoundEvent(new ResourceLocation("item.armor.equip_leather"));
    public static final SoundEvent field_187750_dc = new SoundEvent(new ResourceLocation("block.lever.click"));
    public static final SoundEvent field_219601_N = new SoundEvent(new ResourceLocation("block.barrel.close"));
    public static final SoundEvent field_219602_O = new SoundEvent(new ResourceLocation("block.barrel.open"));
    public static final SoundEvent field_187772_dn = new SoundEvent(new ResourceLocation("block.metal.place"));
    public static final SoundEvent field_187909_gi = new SoundEvent(new ResourceLocation("ui.button.click"));
}

// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla attributes the code names.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233823_f_ = new Attribute("generic.attack_damage");
    public static final Attribute field_233825_h_ = new Attribute("generic.attack_speed");
}

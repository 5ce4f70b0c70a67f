// Stand-in for Minecraft 1.16.5 (not the real code): a status effect; performEffect runs each tick it is ready.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
    private final EffectType type;
    private final int color;

    protected Effect(EffectType type, int color) {
        this.type = type;
        this.color = color;
    }

    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    public EffectType func_220303_e() { return type; }

    public int func_76401_j() { return color; }
}

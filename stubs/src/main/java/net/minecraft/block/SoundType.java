// Stand-in for Minecraft 1.16.5 (not the real code): the volume, pitch and place sound of a block.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType field_185849_b = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_185848_a = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType field_185850_c = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType field_185852_e = new SoundType("metal", 1.0F, 1.5F);
    public static final SoundType field_185853_f = new SoundType("glass", 1.0F, 1.0F);
    public static final SoundType field_222475_v = new SoundType("lantern", 1.0F, 1.0F);
    public static final SoundType field_211383_n = new SoundType("candle", 1.0F, 1.0F);

    private final float volume, pitch;
    private final SoundEvent placeSound;

    /**
     * Only the place sound is kept, named from the given name; the game's sound types take their
     * break, step, place, hit and fall sounds directly.
     */
    public SoundType(String name, float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = new SoundEvent(new ResourceLocation("block." + name + ".place"));
    }

    public float func_185843_a() { return volume; }

    public float func_185847_b() { return pitch; }

    public SoundEvent func_185841_e() { return placeSound; }
}

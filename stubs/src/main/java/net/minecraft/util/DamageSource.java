// Stand-in for Minecraft 1.16.5 (not the real code): a kind of damage.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_82729_p = new DamageSource("fallingBlock");
    public static final DamageSource field_76367_g = new DamageSource("cactus");

    public final String field_76373_n;

    public DamageSource(String type) { this.field_76373_n = type; }

    public DamageSource func_76348_h() {
        return this;
    }

    @Override
    public String toString() { return field_76373_n; }
}

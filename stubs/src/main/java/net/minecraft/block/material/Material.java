// Stand-in for Minecraft 1.16.5 (not the real code): what a block is made of (solid, replaceable).
package net.minecraft.block.material;

/**
 * Keeps only solid and replaceable flags, while the game's materials also carry colour, liquid,
 * flammability and piston reaction.
 */
public class Material {
    public static final Material field_151579_a = new Material(false, true);
    public static final Material field_151576_e = new Material(true, false);
    public static final Material field_151573_f = new Material(true, false);
    public static final Material field_151575_d = new Material(true, false);
    public static final Material field_237214_y_ = new Material(true, false);
    public static final Material field_151592_s = new Material(true, false);
    public static final Material field_151585_k = new Material(false, false);
    public static final Material field_151582_l = new Material(false, true);
    public static final Material field_151594_q = new Material(false, false);
    public static final Material field_151584_j = new Material(true, false);
    public static final Material field_151591_t = new Material(true, false);
    public static final Material field_151574_g = new Material(true, false);

    private final boolean solid, replaceable;

    public Material(boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean func_76220_a() { return solid; }

    public boolean func_76222_j() { return replaceable; }
}

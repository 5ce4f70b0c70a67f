// Stand-in for Minecraft 1.16.5 (not the real code): map colours of blocks.
package net.minecraft.block.material;

public class MaterialColor {
    public static final MaterialColor field_151664_l = new MaterialColor(0x976D4D);
    public static final MaterialColor field_151650_B = new MaterialColor(0xD87F33);
    public static final MaterialColor field_151654_J = new MaterialColor(0x4C3223);
    public static final MaterialColor field_151676_q = new MaterialColor(0x8F7748);

    private MaterialColor(int colorValue) {}
}

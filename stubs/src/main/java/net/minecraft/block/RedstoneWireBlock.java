// Stand-in for Minecraft 1.16.5 (not the real code): redstone dust; only its power colour is used.
package net.minecraft.block;

public class RedstoneWireBlock extends Block {
    public RedstoneWireBlock(AbstractBlock.Properties properties) { super(properties); }

    /** Dark red at power 0 up to bright red at 15, as 0xRRGGBB. */
    public static int func_235550_b_(int power) {
        float f = power / 15.0F;
        int r = (int) (255 * (0.3F + 0.7F * f));
        int g = (int) (255 * Math.max(0.0F, f * f * 0.7F - 0.5F));
        return r << 16 | g << 8;
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): a spectral arrow.
package net.minecraft.item;

public class SpectralArrowItem extends ArrowItem {
    public SpectralArrowItem(Properties properties) { super(properties); }
}

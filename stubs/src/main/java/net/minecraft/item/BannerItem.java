// Stand-in for Minecraft 1.16.5 (not the real code): a banner.
package net.minecraft.item;

public class BannerItem extends Item {
    public BannerItem(Properties properties) { super(properties); }
}

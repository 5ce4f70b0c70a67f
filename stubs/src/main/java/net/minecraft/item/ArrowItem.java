// Stand-in for Minecraft 1.16.5 (not the real code): an arrow (ammunition of bows and crossbows).
package net.minecraft.item;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) { super(properties); }
}

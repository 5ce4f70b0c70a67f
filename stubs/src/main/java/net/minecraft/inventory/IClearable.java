// Stand-in for Minecraft 1.16.5 (not the real code): something that can be emptied.
package net.minecraft.inventory;

public interface IClearable {
    void func_174888_l();
}

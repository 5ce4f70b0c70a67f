// Stand-in for Minecraft 1.16.5 (not the real code): an int array a container syncs.
package net.minecraft.util;

public interface IIntArray {
    int func_221476_a(int index);

    void func_221477_a(int index, int value);

    int func_221478_a();
}

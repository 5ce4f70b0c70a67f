// Stand-in for Minecraft 1.16.5 (not the real code): the client's keyboard handler; here its clipboard.
package net.minecraft.client;

public class KeyboardListener {
    private String clipboard = "";

    public void func_197960_a(String text) { clipboard = text; }

    public String func_197965_a() { return clipboard; }
}

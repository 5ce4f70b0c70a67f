// Stand-in for Minecraft 1.16.5 (not the real code): what a loot table is rolled with (the stand-in's tables need nothing from it).
package net.minecraft.loot;

public class LootContext {
    public static class Builder {
    }
}

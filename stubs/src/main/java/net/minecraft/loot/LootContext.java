// Stand-in for Minecraft 1.16.5 (not the real code): what a loot table is rolled with (no loot tables in the stand-in).
package net.minecraft.loot;

public class LootContext {
    public static class Builder {
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): the registries a world carries (none needed here).
package net.minecraft.util.registry;

public abstract class DynamicRegistries {}

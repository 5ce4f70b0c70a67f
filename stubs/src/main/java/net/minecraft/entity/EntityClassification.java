// Stand-in for Minecraft 1.16.5 (not the real code): spawn groups of entity types.
package net.minecraft.entity;

public enum EntityClassification {
    MONSTER,
    CREATURE,
    MISC
}

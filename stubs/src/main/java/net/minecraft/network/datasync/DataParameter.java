// Stand-in for Minecraft 1.16.5 (not the real code): a key of an entity's synced data.
package net.minecraft.network.datasync;

public class DataParameter<T> {
}

// Stand-in for Minecraft 1.16.5 (not the real code): a creative tab (only its label and icon).
package net.minecraft.item;

public abstract class ItemGroup {
    private final String label;

    public ItemGroup(String label) { this.label = label; }

    public abstract ItemStack func_78016_d();

    @Override
    public String toString() { return label; }
}

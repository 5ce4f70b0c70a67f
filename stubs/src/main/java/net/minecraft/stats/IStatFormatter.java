// Stand-in for Minecraft 1.16.5 (not the real code): how a statistic value is shown.
package net.minecraft.stats;

public interface IStatFormatter {
    IStatFormatter field_223218_b_ = new IStatFormatter() {};
}

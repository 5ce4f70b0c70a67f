// Stand-in for Minecraft 1.16.5 (not the real code): named details of a crash report section.
package net.minecraft.crash;

import java.util.LinkedHashMap;
import java.util.Map;

public class CrashReportCategory {
    public final Map<String, String> details = new LinkedHashMap<>();

    public CrashReportCategory func_71507_a(String name, Object detail) {
        details.put(name, String.valueOf(detail));
        return this;
    }
}

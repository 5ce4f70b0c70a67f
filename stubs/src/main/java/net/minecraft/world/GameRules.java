// Stand-in for Minecraft 1.16.5 (not the real code): the boolean game rules the mods read.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final RuleKey field_223598_a = new RuleKey("doFireTick", true);
    public static final RuleKey field_223599_b = new RuleKey("mobGriefing", true);
    public static final RuleKey field_223604_g = new RuleKey("doEntityDrops", true);

    private final Map<RuleKey, Boolean> values = new HashMap<>();

    public boolean func_223586_b(RuleKey key) { return values.getOrDefault(key, key.defaultValue); }

    /**
     * Minecraft has no such setter; a rule is changed through its rule object, not through the
     * key.
     */
    public void set(RuleKey key, boolean value) { values.put(key, value); }

    public static final class RuleKey {
        private final String name;
        private final boolean defaultValue;

        RuleKey(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() { return name; }
    }
}

// Stand-in for Forge (not the real code): the mods the loader found, as the launcher hands them over.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static ModList instance = new ModList(Set.of());

    private final Set<String> modIds;

    private ModList(Collection<String> modIds) { this.modIds = new LinkedHashSet<>(modIds); }

    /** Called by the loader once it has found the mods. */
    public static ModList of(Collection<String> modIds) { return instance = new ModList(modIds); }

    public static ModList get() { return instance; }

    public boolean isLoaded(String modId) { return modIds.contains(modId); }
}

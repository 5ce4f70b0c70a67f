package dev.garvafen.ihatecores.util;

import net.minecraft.util.ResourceLocation;

public class ResourceLocationUtil {

    /**
     * "ns:path" is kept as it is; a bare name gets the given namespace.
     */
    public static ResourceLocation parse(String namespace, String name) {
        return name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(namespace, name);
    }
}

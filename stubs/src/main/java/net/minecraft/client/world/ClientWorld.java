// Stand-in for Minecraft 1.16.5 (not the real code): the client's copy of the world it shows.
package net.minecraft.client.world;

import net.minecraft.world.World;

public class ClientWorld extends World {
    public ClientWorld() { super(null, null, null, null, true, false, 0L); }
}

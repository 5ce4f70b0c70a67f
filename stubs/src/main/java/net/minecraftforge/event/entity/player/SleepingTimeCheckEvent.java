// Stand-in for Forge (not the real code): asks whether the player may sleep now (ALLOW / DENY / DEFAULT: daytime rule).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;

public class SleepingTimeCheckEvent extends PlayerEvent {
    public SleepingTimeCheckEvent(PlayerEntity player) { super(player); }
}

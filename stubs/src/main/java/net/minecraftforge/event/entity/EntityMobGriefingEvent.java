// Stand-in for Forge (not the real code): asks whether a mob may change blocks (result DENY / ALLOW / DEFAULT).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public class EntityMobGriefingEvent extends EntityEvent {
    public EntityMobGriefingEvent(Entity entity) { super(entity); }
}

// Stand-in for Minecraft 1.16.5 (not the real code): common entity filters.
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicates {
    public static final Predicate<Entity> field_180132_d = e -> !(e instanceof PlayerEntity) || !((PlayerEntity) e).func_175149_v();
}

/*
 * Forge handlers that change mob-griefing and sleep-time results using values read from the shared
 * common config on every event. The class is registered as a whole, so its handlers are static.
 */
package dev.sam.simple_quality_of_life.event;

import dev.garvafen.ihatecores.registration.events.InGameEventHandler;
import dev.sam.simple_quality_of_life.SimpleQualityOfLife;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.INBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ModEvents implements InGameEventHandler {
  
  @SubscribeEvent
  public static void onGriefingEvent(EntityMobGriefingEvent griefEvent){
    Entity entity = griefEvent.getEntity();
    // An event with no entity is always denied without checking the list.
    if(entity == null){
      griefEvent.setResult(Event.Result.DENY);
      return;
    }
    EntityType<?> entitytype = entity.func_200600_R();
    // Each configured name is turned into a ResourceLocation and looked up in field_212629_r, and
    // the list is rebuilt on every event.
    List<EntityType<?>> entityBlacklist = SimpleQualityOfLife.COMMON_CONFIG.getList("entity_blacklist",
        (name) -> Registry.field_212629_r.func_82594_a(new ResourceLocation(name)));
    // Only listed types are denied, and the result for all other types is left as it was. With the
    // default list, a minecraft:creeper yields DENY.
    if(entityBlacklist.contains(entitytype)) griefEvent.setResult(Event.Result.DENY);
  }
  
  @SubscribeEvent
  public static void onSleepEvent(SleepingTimeCheckEvent sleepEvent){
    boolean shouldSleepThroughStorms = SimpleQualityOfLife.COMMON_CONFIG.getBoolean("should_sleep_through_storms");
    // The result is forced to ALLOW only when the option is true and the world check returns true.
    // Otherwise it is left unchanged.
    if(shouldSleepThroughStorms && sleepEvent.getPlayer().field_70170_p.func_72896_J()) sleepEvent.setResult(Event.Result.ALLOW);
  }

  private static boolean hasFortuneOrSilkTouch(ItemStack stack){
    StringBuilder builder = new StringBuilder();
    // Joins the text of every tag in the list from func_77986_q, so any tag whose text contains
    // fortune or silk_touch matches.
    for(INBT nbt : stack.func_77986_q()){
      builder.append(nbt.func_150285_a_());
    }
    String enchantments = builder.toString();
    return enchantments.contains("fortune") || enchantments.contains("silk_touch");
  }

}

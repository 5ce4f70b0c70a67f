/*
 * Hooks this mod into the IHateCores integration base class by overriding its callbacks. It
 * supplies the mod id, registers ModEvents as an event handler class, has BuildConfig fill
 * COMMON_CONFIG with its entries, and hands that same config over in registerConfigs. The
 * registry-map hooks are left empty.
 */
package dev.sam.simple_quality_of_life;

import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import dev.garvafen.ihatecores.registration.config.Config;
import dev.garvafen.ihatecores.registration.config.ConfigMaps;
import dev.garvafen.ihatecores.registration.events.EventHandlers;
import dev.sam.simple_quality_of_life.config.BuildConfig;
import dev.sam.simple_quality_of_life.event.ModEvents;

import net.minecraftforge.fml.common.Mod;

@Mod(SimpleQualityOfLife.MOD_ID)
public class SimpleQualityOfLife extends IHateCoresIntegration {
  
  public static final String MOD_ID = "simple_quality_of_life";
  
  /**
   * There is a single shared instance. BuildConfig fills it, registerConfigs hands it over, and
   * ModEvents reads its keys directly, so the key names must match across all three.
   */
  public static final Config COMMON_CONFIG = new Config.Common();
  
  @Override
  public String getModId() {
    return SimpleQualityOfLife.MOD_ID;
  }
  
  @Override
  public void addEventHandlers(EventHandlers eventHandlers) {
    eventHandlers.add(ModEvents.class);
  }
  
  @Override
  public void populateMaps(RegistryCreators creators) {
  
  }
  
  @Override
  public void buildConfigs() {
    BuildConfig.build(COMMON_CONFIG);
  }
  
  @Override
  public void registerMaps(RegistryMaps registryMaps) {
    
  }
  
  @Override
  public void registerConfigs(ConfigMaps configMaps) {
    configMaps.add(COMMON_CONFIG);
  }
}

/*
 * A ticking block entity that, on the server and outside peaceful difficulty, gives the radiation
 * effect every 20 world ticks to living entities near its block. Range and strength depend on
 * whether the block is the exposed uranium ore, and the config flag "block" can turn it off
 * completely.
 */
package dev.sam.keys_and_leds_core.block_entities;

import dev.garvafen.ihatecores.registration.config.Config;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.Difficulty;

public class UraniumBlockEntity extends TileEntity implements ITickableTileEntity {
  @SuppressWarnings("WeakerAccess")
  public int tickCount;
  public UraniumBlockEntity(TileEntityType<?> type) { super((TileEntityType<UraniumBlockEntity>) type); }
  
  public void func_73660_a() {
    // Counts every tick, even when the world is null and on either side, before any other check.
    tickCount++;
    
    if (this.field_145850_b == null)
      return;
    
    long worldTime = this.field_145850_b.func_82737_E();
    
    // Runs only when the world time is a multiple of 20 (40 does, 41 doesn't), field_72995_K is
    // false, and the difficulty isn't PEACEFUL.
    if (worldTime % 20 == 0 && !this.field_145850_b.field_72995_K && this.field_145850_b.func_175659_aa() != Difficulty.PEACEFUL) {
      applyEffects();
    }
  }
  
  private void applyEffects() {
    int range = 5;
    int x = this.field_174879_c.func_177958_n();
    int y = this.field_174879_c.func_177956_o();
    int z = this.field_174879_c.func_177952_p();
    
    int effectTime = 30;
    int amplifier = 2;
    
    Config config = KeysAndLedsCore.COMMON_CONFIG;
    // When the config flag "block" is false, nobody is affected.
    if (this.field_145850_b != null && config.getBoolean("block")) {
      Block block = this.field_145850_b.func_180495_p(this.field_174879_c).func_177230_c();
      
      // The exposed ore uses range 3 and amplifier 1; every other block uses range 5 and amplifier
      // 2.
      if (block == KeysAndLedsCore.BLOCKS.get("exposed_uranium_ore")) {
        range = 3;
        amplifier = 1;
      }
      
      // The one-block box at the position is widened by range, so at x = 0 with range 5 it covers
      // −5 to 6. It is then stretched along y by func_217301_I().
      AxisAlignedBB axisalignedbb = (new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1)).func_186662_g(range).func_72321_a(0.0D, this.field_145850_b.func_217301_I(), 0.0D);
      List<LivingEntity> list = this.field_145850_b.func_217357_a(LivingEntity.class, axisalignedbb);
      if (!list.isEmpty()) {
        for (LivingEntity livingentity : list) {
          // The box only narrows the search. Each entity must also pass func_218141_a with the
          // same range.
          if (!this.field_174879_c.func_218141_a(livingentity.func_233580_cy_(), range)) {
            continue;
          }
          // The 30-tick duration is longer than the 20-tick gap between runs, so the effect is
          // renewed before it ends while an entity stays in range.
          livingentity.func_195064_c(new EffectInstance(KeysAndLedsCore.EFFECTS.get("radiation"), effectTime, amplifier, true, true));
        }
      }
    }
  }
}

package dev.sam.keys_and_leds_core.block.interfaces;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** Used for blocks which can be smashed */
public interface ISmashable {
	
	/**
	 * Smashes the block at the given position
	 * 
	 * @param player The player smashing the block
	 * @param pos    The position of the block to smash
	 */
	public boolean smash(PlayerEntity player, BlockPos pos);
	
	/**
	 * Gets the player's mining speed on this block from the break speed event
	 */
	public default float getSmashSpeed(PlayerEvent.BreakSpeed e) {
		// Implementers only need to override the four-argument version; this one unpacks the event
		// into it.
		return this.getSmashSpeed(e.getPlayer(), e.getPos(), e.getState(), e.getOriginalSpeed());
	}
	
	/**
	 * Gets the player's mining speed on this block.
	 * Returns the original speed by default.
	 */
	public default float getSmashSpeed(PlayerEntity player, BlockPos pos, BlockState state, float originalSpeed) {
		// Returning the original speed leaves mining unchanged unless overridden.
		return originalSpeed;
	}
}

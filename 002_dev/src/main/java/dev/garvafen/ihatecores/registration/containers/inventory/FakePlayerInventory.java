package dev.garvafen.ihatecores.registration.containers.inventory;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.math.BlockPos;

/**
 * Used for fake player inventories.
 */
public class FakePlayerInventory extends PlayerInventory implements IFakeInventory {
	/**
	 * Each call builds a new throwaway player in a new FakeWorld, with a random UUID and an empty
	 * name, so no two share a profile.
	 */
	protected static PlayerEntity spoofPlayer() {
		return new PlayerEntity(new FakeWorld(), BlockPos.field_177992_a, 0, new GameProfile(UUID.randomUUID(), "")) {
			@Override public boolean func_175149_v() { return false; }
			@Override public boolean func_184812_l_() { return false; }
		};
	}
	
	public FakePlayerInventory() { super(spoofPlayer()); }
}

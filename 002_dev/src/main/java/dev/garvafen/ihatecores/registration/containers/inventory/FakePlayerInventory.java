package dev.garvafen.ihatecores.registration.containers.inventory;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Used for fake player inventories.
 */
public class FakePlayerInventory extends PlayerInventory implements IFakeInventory {
	/**
	 * Each call builds a new throwaway player in the given world, with a random UUID and an empty
	 * name, so no two share a profile.
	 */
	public static PlayerEntity spoofPlayer(World world) {
		return new PlayerEntity(world, BlockPos.field_177992_a, 0, new GameProfile(UUID.randomUUID(), "")) {
			@Override public boolean func_175149_v() { return false; }
			@Override public boolean func_184812_l_() { return false; }
		};
	}
	
	public FakePlayerInventory() { super(spoofPlayer(new FakeWorld())); }
}

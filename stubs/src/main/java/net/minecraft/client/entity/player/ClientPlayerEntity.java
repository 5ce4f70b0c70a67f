// Stand-in for Minecraft 1.16.5 (not the real code): the player on the client side.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ClientPlayerEntity extends PlayerEntity {
    public ClientPlayerEntity(World world, GameProfile profile) {
        super(world, BlockPos.field_177992_a, 0.0F, profile);
    }
}

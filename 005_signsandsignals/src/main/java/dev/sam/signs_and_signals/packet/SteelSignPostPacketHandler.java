/*
 * Applies a Load packet's saved data to the client's copy of the block entity at the packet's
 * position. It does nothing when no client world is loaded or when no block entity exists there.
 */
package dev.sam.signs_and_signals.packet;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class SteelSignPostPacketHandler {

    public static void tryHandle(SteelSignPostPacket.Load packet) {
        ClientWorld world = Minecraft.func_71410_x().field_71441_e;
        if (world == null) {
            return;
        }
        CompoundNBT nbt = packet.getNbt();
        CompoundNBT posData = nbt.func_74775_l("posData");
        BlockPos pos = new BlockPos(posData.func_74762_e("x"), posData.func_74762_e("y"), posData.func_74762_e("z"));
        TileEntity blockEntity = world.func_175625_s(pos);
        if (blockEntity == null) {
            return;
        }
        BlockState state = world.func_180495_p(pos);
        // func_230337_a_ takes the current block state along with the compound, so the state is
        // looked up at the same position first.
        blockEntity.func_230337_a_(state, nbt.func_74775_l("blockEntityData"));
    }

}

/*
 * Pairs a request with its reply for a steel sign post's block entity data. Notify carries only a
 * block position. Its handling is queued onto the server's main thread, which reads the block
 * entity and answers on the same connection with a Load. The Load holds the position and the saved
 * data. SteelSignPostPacketHandler applies the Load on the client.
 */
package dev.sam.signs_and_signals.packet;

import dev.garvafen.ihatecores.registration.packets.NbtPacket;
import dev.garvafen.ihatecores.registration.packets.NetworkContext;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.tileentity.SteelSignPostBlockEntity;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class SteelSignPostPacket {

    public static class Notify extends NbtPacket {

        /**
         * Stores the position as flat integer tags x, y and z, the same keys handle reads back.
         */
        protected static CompoundNBT createNbt(BlockPos pos) {
            CompoundNBT nbt = new CompoundNBT();
            nbt.func_74768_a("x", pos.func_177958_n());
            nbt.func_74768_a("y", pos.func_177956_o());
            nbt.func_74768_a("z", pos.func_177952_p());
            return nbt;
        }

        public Notify(CompoundNBT nbt) {
            super(nbt);
        }

        public Notify(BlockPos pos) {
            this(createNbt(pos));
        }

        @Override
        public boolean validateNbt(CompoundNBT nbt) {
            return true;
        }

        // Wraps the raw context so the handler can reply on the same connection
        public void handle(Supplier<NetworkEvent.Context> supplier) {
            if (validateNbt(nbt)) {
                NetworkEvent.Context context = supplier.get();
                // The world is only touched on the main thread, so the work is queued; the lambda
                // keeps the raw context for the later reply.
                context.enqueueWork(() -> handle(new MyNetworkContext(context)));
                // The packet is marked handled at once, before the queued work runs.
                context.setPacketHandled(true);
            }
        }

        @Override
        public void handle(NetworkContext context) {
            ServerWorld world = context.getSender().func_71121_q();
            BlockPos pos = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
            // A request for an unloaded position does nothing and gets no reply.
            if (!world.func_175667_e(pos)) {
                return;
            }
            TileEntity blockEntity = world.func_175625_s(pos);
            // Only a steel sign post's data is sent back.
            if (!(blockEntity instanceof SteelSignPostBlockEntity)) {
                return;
            }
            BlockState state = world.func_180495_p(pos);
            CompoundNBT serverNbt = new CompoundNBT();
            // Writes the block entity's saved form into a fresh compound, which is sent back as
            // blockEntityData.
            blockEntity.func_189515_b(serverNbt);

            SimpleChannel channel = SignsAndSignals.PACKETS.getChannel();
            // The cast relies on handle being reached through the Supplier overload, which always
            // passes a MyNetworkContext.
            channel.reply(new SteelSignPostPacket.Load(pos, serverNbt), ((MyNetworkContext) context).get());
        }

    }

    public static class Load extends NbtPacket {

        /**
         * Nests the coordinates under posData, unlike Notify's flat keys, beside the saved data
         * under blockEntityData.
         */
        protected static CompoundNBT createNbt(BlockPos pos, CompoundNBT blockEntityData) {
            CompoundNBT nbt = new CompoundNBT();
            CompoundNBT posData = new CompoundNBT();
            posData.func_74768_a("x", pos.func_177958_n());
            posData.func_74768_a("y", pos.func_177956_o());
            posData.func_74768_a("z", pos.func_177952_p());
            nbt.func_218657_a("posData", posData);
            nbt.func_218657_a("blockEntityData", blockEntityData);
            return nbt;
        }

        public Load(CompoundNBT nbt) {
            super(nbt);
        }

        public Load(BlockPos pos, CompoundNBT blockEntityData) {
            this(createNbt(pos, blockEntityData));
        }

        @Override
        public boolean validateNbt(CompoundNBT nbt) {
            return true;
        }

        protected CompoundNBT getNbt() {
            return nbt;
        }

        @Override
        public void handle(NetworkContext networkContext) {
            // The double supplier runs the handler only on the client and keeps its client-only
            // class from loading on a dedicated server.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> SteelSignPostPacketHandler.tryHandle(this));
        }
    }
}

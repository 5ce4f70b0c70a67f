// Stand-in for Forge (not the real code): holds the context a message handler receives.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import io.netty.util.Attribute;
import io.netty.util.AttributeKey;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;

public class NetworkEvent {
    public static class Context {
        private final NetworkManager manager;
        private final NetworkDirection direction;
        private final PacketDispatcher dispatcher = new PacketDispatcher();

        public Context(NetworkManager manager, NetworkDirection direction) {
            this.manager = manager;
            this.direction = direction;
        }

        public NetworkDirection getDirection() { return direction; }

        public PacketDispatcher getPacketDispatcher() { return dispatcher; }

        public <T> Attribute<T> attr(AttributeKey<T> key) { return manager.attr(key); }

        public void setPacketHandled(boolean handled) {}

        /** Runs the task at once: both sides share the one thread here. */
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }

        /** The player who sent a client-to-server message; null on the client. */
        public ServerPlayerEntity getSender() {
            return direction == NetworkDirection.PLAY_TO_SERVER ? manager.getPlayer() : null;
        }

        public NetworkManager getNetworkManager() { return manager; }
    }
}

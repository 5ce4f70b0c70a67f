// Stand-in for Forge (not the real code): a message channel that hands each message, encoded to bytes and
// decoded again, straight to the handler of the other side in this same process (to the client only over its own connection).
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Keeps each message class's encoder, decoder and handler. sendTo encodes the message, decodes it
 * again and runs the handler at once on the calling thread. Forge instead sends the bytes over the
 * connection, and the handler runs later, on the network thread of the receiving side, when the
 * packet arrives.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder,
            Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        if (messages.values().stream().anyMatch(m -> m.index == index))
            throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    public <MSG> MessageBuilder<MSG> messageBuilder(Class<MSG> type, int index) {
        return new MessageBuilder<>(this, type, index);
    }

    /** Client to server: the sender is the player of the client's connection. */
    public <MSG> void sendToServer(MSG message) {
        sendTo(message, NetworkManager.getClientConnection(), NetworkDirection.PLAY_TO_SERVER);
    }

    /** Answers a message over the connection it came by, the other way. */
    public <MSG> void reply(MSG message, NetworkEvent.Context context) {
        sendTo(message, context.getNetworkManager(), context.getDirection() == NetworkDirection.PLAY_TO_SERVER ? NetworkDirection.PLAY_TO_CLIENT : NetworkDirection.PLAY_TO_SERVER);
    }

    @SuppressWarnings("unchecked")
    public <MSG> void sendTo(MSG message, NetworkManager manager, NetworkDirection direction) {
        Message<MSG> registered = (Message<MSG>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        registered.encoder.accept(message, buffer);
        // Another player's client is not in this process: only the client's own connection receives.
        if (direction == NetworkDirection.PLAY_TO_CLIENT && manager.getPlayer() != NetworkManager.getClientConnection().getPlayer()) return;
        MSG received = registered.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(manager, direction);
        registered.handler.accept(received, () -> context);
    }

    public static class MessageBuilder<MSG> {
        private final SimpleChannel channel;
        private final Class<MSG> type;
        private final int index;
        private BiConsumer<MSG, PacketBuffer> encoder;
        private Function<PacketBuffer, MSG> decoder;
        private BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<MSG> type, int index) {
            this.channel = channel;
            this.type = type;
            this.index = index;
        }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, PacketBuffer> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<MSG> decoder(Function<PacketBuffer, MSG> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<MSG> consumer(BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() { channel.registerMessage(index, type, encoder, decoder, consumer); }
    }

    private static class Message<MSG> {
        final int index;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        Message(int index, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }
}

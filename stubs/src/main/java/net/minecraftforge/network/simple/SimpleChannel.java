// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final ResourceLocation name;
    private final String version;
    private final Map<Integer, MessageBuilder<?>> byId = new ConcurrentHashMap<>();
    private final Map<Class<?>, MessageBuilder<?>> byType = new ConcurrentHashMap<>();

    public SimpleChannel(ResourceLocation name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getVersion() {
        return version;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        MessageBuilder<?> handler = byType.get(message.getClass());
        if (handler == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeInt(handler.id);
        handler.encode(message, buf);
        // Hands the bytes straight to receive on this side, unlike Forge, which sends them over
        // the target's connection for the other side to decode.
        receive(buf, target.getDirection());
    }

    private void receive(FriendlyByteBuf buf, NetworkDirection direction) {
        int id = buf.readInt();
        MessageBuilder<?> handler = byId.get(id);
        if (handler == null) throw new IllegalStateException("Received invalid discriminator " + id + " on channel " + name);
        if (handler.direction != null && handler.direction != direction) {
            System.err.println("Received message " + handler.type.getName() + " on the wrong side: " + direction);
            return;
        }
        handler.handle(buf, new NetworkEvent.Context());
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (msg, context) -> {
                NetworkEvent.Context ctx = context.get();
                // With this stub's Context the handler runs at once on the sending thread, before
                // setPacketHandled; Forge defers it to the main thread.
                ctx.enqueueWork(() -> handler.accept(msg, context));
                ctx.setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            if (consumer == null) throw new IllegalStateException("Message " + type.getName() + " has no consumer");
            channel.byId.put(id, this);
            channel.byType.put(type, this);
        }

        private void encode(Object message, FriendlyByteBuf buf) {
            if (encoder != null) encoder.accept(type.cast(message), buf);
        }

        private void handle(FriendlyByteBuf buf, NetworkEvent.Context context) {
            M message = decoder != null ? decoder.apply(buf) : null;
            consumer.accept(message, () -> context);
        }
    }
}

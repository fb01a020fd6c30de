// Stand-in for Forge's simple channel, as a loopback: a message sent to a player is encoded,
// decoded by the client side of the same game and handed to its handler.
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAccepted;
    private final Map<Class<?>, Message<?>> byType = new ConcurrentHashMap<>();
    private final Map<Integer, Message<?>> byId = new ConcurrentHashMap<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAccepted) {
        this.name = name;
        this.version = version;
        this.clientAccepted = clientAccepted;
    }

    /**
     * The direction argument is ignored in this stub, unlike Forge, which restricts the message to
     * that direction.
     */
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                    Optional<NetworkDirection> direction) {
        Message<M> message = new Message<>(id, encoder, decoder, handler);
        if (byId.putIfAbsent(id, message) != null) {
            throw new IllegalStateException("Message id " + id + " is registered twice on " + name);
        }
        byType.put(type, message);
    }

    /** Sends to the target player's client; a client that does not accept this version drops it. */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = (Message<M>) byType.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(registered.id());
        registered.encoder().accept(message, buf);
        // The version is tested on every send here, and a mismatch silently drops the message;
        // Forge checks versions once, when the connection is made.
        if (clientAccepted.test(version)) {
            // Delivery runs synchronously on the sender's thread, with no network between.
            receive(buf);
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buf) {
        Message<M> registered = (Message<M>) byId.get(buf.m_130242_());
        M message = registered.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        registered.handler().accept(message, () -> context);
    }
}

/*
 * Sends the server's armor and tool settings to clients over a dedicated channel that carries a
 * single client-bound message. register adds that message once. currentPacket takes a fresh
 * snapshot of the server-side settings each time it is called. sync sends the snapshot to one
 * player, syncAllPlayers queues a send to every connected player, and LoginEvents sends it to each
 * player who logs in. The static channel and the registered flag are shared by all of these, and
 * syncAllPlayers does nothing until register has run.
 */
package com.alnelor.projectearmorrebalance.network;

import com.alnelor.projectearmorrebalance.ClientConfigState;
import com.alnelor.projectearmorrebalance.ProjectEArmorRebalance;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class NetworkHandler {
    /**
     * Both sides accept only this exact string, so a peer reporting any other protocol version for
     * this channel is not accepted.
     */
    private static final String PROTOCOL = "2";

    private static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
        .named(ResourceLocation.fromNamespaceAndPath(ProjectEArmorRebalance.MOD_ID, "main"))
        .networkProtocolVersion(() -> PROTOCOL)
        .clientAcceptedVersions(version -> PROTOCOL.equals(version))
        .serverAcceptedVersions(version -> PROTOCOL.equals(version))
        .simpleChannel();

    /**
     * Set once the message is added; syncAllPlayers checks it so it never sends before message id
     * 0 exists.
     */
    private static boolean registered;

    private NetworkHandler() {
    }

    /**
     * The synchronized flag check turns every call after the first into a no-op, so the message is
     * added to the channel only once.
     */
    public static synchronized void register() {
        if (registered) {
            return;
        }

        // Id 0 is the only message on the channel, and its direction limits it to server-to-client
        // play traffic.
        CHANNEL.registerMessage(0, SyncConfigPacket.class, SyncConfigPacket::encode, SyncConfigPacket::decode,
            SyncConfigPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        registered = true;
    }

    /**
     * Arguments follow the record's parameter order, so durabilityEnabled becomes armorEnabled and
     * so on down to showToolTooltip.
     */
    private static SyncConfigPacket currentPacket() {
        ClientConfigState.Settings settings = ClientConfigState.fromServerConfig();
        return new SyncConfigPacket(
            settings.durabilityEnabled(),
            settings.darkMatterDurability(),
            settings.redMatterDurability(),
            settings.gemDurability(),
            settings.showArmorTooltip(),
            settings.toolsEnabled(),
            settings.darkMatterToolDurability(),
            settings.redMatterToolDurability(),
            settings.katarDurability(),
            settings.morningStarDurability(),
            settings.showToolTooltip()
        );
    }

    public static void sync(ServerPlayer player) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), currentPacket());
    }

    public static void syncAllPlayers() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || !registered) {
            return;
        }

        // The loop is handed to the server thread, so the player list is read and packets are sent
        // there whichever thread calls this.
        server.execute(() -> {
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                sync(player);
            }
        });
    }

    public static final class LoginEvents {
        private LoginEvents() {
        }

        @SubscribeEvent
        public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
            // Only server-side player entities are targeted, because sync needs a ServerPlayer.
            if (event.getEntity() instanceof ServerPlayer player) {
                sync(player);
            }
        }
    }
}

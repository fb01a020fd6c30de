/*
 * Carries eleven settings from server to client: an armor flag with three armor values and a
 * tooltip flag, then a tool flag with four tool values and a tooltip flag. encode and decode share
 * one fixed field order. handle rebuilds ClientConfigState.Settings from the fields and applies it
 * on the client.
 */
package com.alnelor.projectearmorrebalance.network;

import com.alnelor.projectearmorrebalance.ClientConfigState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record SyncConfigPacket(boolean armorEnabled, int darkMatterArmor, int redMatterArmor, int gemArmor,
                               boolean showArmorTooltip, boolean toolsEnabled, int darkMatterTool,
                               int redMatterTool, int katar, int morningStar,
                               boolean showToolTooltip) {
    /**
     * This write order is the wire format, so adding or moving a field means changing encode,
     * decode and the record's parameters together.
     */
    public static void encode(SyncConfigPacket packet, FriendlyByteBuf buf) {
        buf.writeBoolean(packet.armorEnabled);
        buf.m_130130_(packet.darkMatterArmor);
        buf.m_130130_(packet.redMatterArmor);
        buf.m_130130_(packet.gemArmor);
        buf.writeBoolean(packet.showArmorTooltip);
        buf.writeBoolean(packet.toolsEnabled);
        buf.m_130130_(packet.darkMatterTool);
        buf.m_130130_(packet.redMatterTool);
        buf.m_130130_(packet.katar);
        buf.m_130130_(packet.morningStar);
        buf.writeBoolean(packet.showToolTooltip);
    }

    public static SyncConfigPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the reads run boolean, three ints, two
        // booleans, four ints, boolean, the same sequence encode writes.
        return new SyncConfigPacket(buf.readBoolean(), buf.m_130242_(), buf.m_130242_(), buf.m_130242_(),
            buf.readBoolean(), buf.readBoolean(), buf.m_130242_(), buf.m_130242_(), buf.m_130242_(),
            buf.m_130242_(), buf.readBoolean());
    }

    public static void handle(SyncConfigPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // enqueueWork runs apply later on the client's main thread rather than on the network
        // thread that received the packet.
        context.enqueueWork(() ->
            ClientConfigState.apply(new ClientConfigState.Settings(
                packet.armorEnabled, packet.darkMatterArmor, packet.redMatterArmor, packet.gemArmor,
                packet.showArmorTooltip, packet.toolsEnabled, packet.darkMatterTool, packet.redMatterTool,
                packet.katar, packet.morningStar, packet.showToolTooltip)));
        // The packet is marked handled at once, even though apply runs later from the queued work.
        context.setPacketHandled(true);
    }
}

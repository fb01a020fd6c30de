/*
 * Checks the config sync and the durability tooltip. It tests that a SyncConfigPacket survives
 * encoding and decoding, and that logging a player in pushes the server values into
 * ClientConfigState. It also tests that the tooltip shows the remaining durability over the synced
 * maximum until its switches are turned off.
 */
package com.alnelor.projectearmorrebalance;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.alnelor.projectearmorrebalance.network.SyncConfigPacket;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.Test;

class SyncAndTooltipTest extends GameTestBase {
    /**
     * Collects the lines listeners add to a tooltip event; the event gets no player, so the line
     * must not depend on one.
     */
    private static List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines));
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void packetDecodesToWhatWasEncoded() {
        SyncConfigPacket packet = new SyncConfigPacket(true, 1, 300, 70_000, false, true, 2, 40_000, 5_000_000, 127, false);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        SyncConfigPacket.encode(packet, buf);
        assertEquals(packet, SyncConfigPacket.decode(buf));
        SyncConfigPacket flags = new SyncConfigPacket(false, 1, 2, 3, true, false, 4, 5, 6, 7, true);
        // The second packet is written into the same buffer after the first was read back, with
        // every boolean flipped, so each flag must land in its own place and decoding must consume
        // exactly what was written.
        SyncConfigPacket.encode(flags, buf);
        assertEquals(flags, SyncConfigPacket.decode(buf));
    }

    @Test
    void loginSendsTheServerValuesToTheClient() {
        set("durability.gemDurability", 999);
        // Logging in is enough: no explicit apply is called before the client state is read.
        SERVER.m_6846_().placeNewPlayer(new ServerPlayer(SERVER, "Joiner"));
        assertEquals(999, ClientConfigState.get().gemDurability());
    }

    @Test
    void tooltipShowsRemainingOfTheSyncedMaximumUnlessToggledOff() {
        ItemStack helmet = stack("rm_helmet");
        DurabilityData.setWear(helmet, 2500);
        ItemStack katar = stack("rm_katar");
        ToolDurabilityData.setWear(katar, 30);
        // The remaining durability never drops below 0: Red Matter armor's maximum is 2400, so
        // 2500 wear shows 0. The Red Matter katar's maximum is 4800, so 30 wear leaves 4770.
        assertEquals(List.of("Durability: 0 / 2400"), tooltip(helmet));
        assertEquals(List.of("Durability: 4770 / 4800"), tooltip(katar));
        // An item that is not ProjectE gear gets no line.
        assertEquals(List.of(), tooltip(new ItemStack(new net.minecraft.world.item.Item(null))));

        set("durability.showDurabilityTooltip", false);
        set("tools.enabled", false);
        // Once applied to the client state, the first switch hides the armor line and
        // tools.enabled hides the tool line.
        ClientConfigState.apply(ClientConfigState.fromServerConfig());
        assertEquals(List.of(), tooltip(helmet));
        assertEquals(List.of(), tooltip(katar));
    }
}

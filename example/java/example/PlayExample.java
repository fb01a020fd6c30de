// The example: plays the game's part for the mod (loads it, starts a server, logs a player in,
// and plays hits, tool use and a special), printing what a player would see.
package example;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import moze_intel.projecte.StandInItems;
import moze_intel.projecte.gameObjs.items.armor.PEArmor;
import moze_intel.projecte.gameObjs.items.tools.PEKatar;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.loading.GameLoader;
import net.minecraftforge.server.ServerLifecycleHooks;

public final class PlayExample {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    private PlayExample() {
    }

    public static void main(String[] args) throws Exception {
        // The game directory is the first argument, or "run" when none is given.
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        // Loading comes first. It reads, and as ConfigLoadTest shows also rewrites, the mod's toml
        // under the game directory's config folder, so the path printed next is the file in
        // effect.
        GameLoader.load(gameDir);
        System.out.println("Config: " + gameDir.resolve("config/projectearmorrebalance-common.toml").toAbsolutePath());

        MinecraftServer server = new MinecraftServer();
        // The server is announced as starting before any player exists, in the same order
        // GameTestBase uses.
        ServerLifecycleHooks.handleServerAboutToStart(server);
        ServerPlayer player = new ServerPlayer(server, "Steve");
        // Puts a Dark Matter piece in every armor slot (dm_helmet, dm_chestplate and so on), so
        // each hit below wears all four pieces, and ProjectE's reduction adds up a quarter of the
        // tier's figure per piece.
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            player.m_8061_(type.getSlot(), new ItemStack(StandInItems.get("dm_" + type.name().toLowerCase())));
        }
        ItemStack katar = new ItemStack(StandInItems.get("rm_katar"));
        player.m_21008_(MAIN, katar);
        // Logging in sends the server's config values to the client state, which the tooltips and
        // durability bars below read.
        server.m_6846_().placeNewPlayer(player);

        for (String id : new String[] {"dm_chestplate", "rm_chestplate", "gem_chestplate"}) {
            PEArmor armor = (PEArmor) StandInItems.get(id);
            // The absorption cap printed is the tier's base scaled by the configured global and
            // tier multipliers.
            System.out.printf("%s: full-set reduction %.2f, absorption cap %.2f%n", id, armor.getFullSetBaseReduction(),
                armor.getMaxDamageAbsorb(ArmorItem.Type.CHESTPLATE, DamageSource.of("minecraft:generic")));
        }

        // An ordinary hit loses the full-set reduction: at a Dark Matter reduction of 0.2, 20
        // damage leaves 16 and wears each piece 20 / 8 = 2 at the default divisor.
        hit(player, DamageSource.of("minecraft:mob_attack"), 20.0F);
        // 5 / 8 floors to 0 wear, so the minimum wear per hit applies instead.
        hit(player, DamageSource.of("minecraft:mob_attack"), 5.0F);
        // This source carries the armor-bypass tag, so by default it keeps all 20 and causes no
        // wear.
        hit(player, DamageSource.of("minecraft:starve", DamageTypeTags.f_268490_), 20.0F);

        LivingEntity zombie = new LivingEntity(server.overworld(), "Zombie");
        // An attack and a block break each wear the tool in the main hand, here the katar.
        MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player));
        PEKatar katarItem = (PEKatar) katar.m_41720_();
        // Three right-clicks with the main hand; each one that succeeds adds the configured
        // right-click wear.
        katarItem.m_7203_(server.overworld(), player, MAIN);
        katarItem.m_6225_(new UseOnContext(player, MAIN));
        katarItem.m_6880_(katar, player, zombie, MAIN);
        System.out.println("Katar after an attack, a block break and three right-clicks: " + tooltip(player, katar));
        // The special costs tool wear and hunger (25 and 2 with the values ToolTest sees) and can
        // break the katar.
        katarItem.doExtraFunction(katar, player, MAIN);
        // The hand is read again instead of reusing katar, because a broken tool leaves the hand
        // empty.
        System.out.println("Katar after its special: " + tooltip(player, player.m_21120_(MAIN))
            + "; hunger " + player.m_36324_().m_38702_() + "/20");
    }

    private static void hit(ServerPlayer player, DamageSource source, float amount) {
        LivingHurtEvent event = new LivingHurtEvent(player, source, amount);
        // Reading getAmount after posting gives what remains once every listener, ProjectE's
        // reduction included, has run.
        MinecraftForge.EVENT_BUS.post(event);
        System.out.printf("Hit by %s for %.1f: %.2f damage taken after ProjectE's reduction%n",
            source.m_269150_().m_203543_().orElseThrow().m_135782_(), amount, event.getAmount());
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            // An empty slot means the piece broke, and its bar is not queried.
            ItemStack stack = player.m_6844_(type.getSlot());
            // The bar shows once a piece has any wear. At 300 wear of a 1200 maximum, its width is
            // 10 and its colour 7FFF00; when the piece is worn out, the width is 0 and the colour
            // red.
            System.out.printf("  %-10s %s%n", type, stack.isEmpty() ? "broken (slot empty)"
                : tooltip(player, stack) + ", bar visible=" + stack.m_41720_().m_142522_(stack) + " width="
                + stack.m_41720_().m_142158_(stack) + " colour=#" + String.format("%06X", stack.m_41720_().m_142159_(stack)));
        }
    }

    private static String tooltip(ServerPlayer player, ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines));
        // An empty stack shows as "broken" whatever the listeners added; otherwise the mod's line
        // reads like "Durability: 4770 / 4800".
        return stack.isEmpty() ? "broken" : lines.stream().map(Component::getString).toList().toString();
    }
}

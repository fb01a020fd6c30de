// Stand-in for Minecraft's server: its level, its player list and its task queue.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Level overworld = new Level(false);
    private final PlayerList playerList = new PlayerList();

    public Level overworld() {
        return overworld;
    }

    /** getPlayerList. */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** Runs the task as the server thread: one task at a time. */
    public synchronized void execute(Runnable task) {
        task.run();
    }
}

// Stand-in for Minecraft's entity: its level and name.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final String name;

    public Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    /** level. */
    public Level m_9236_() {
        return level;
    }

    /** The name shown in logs. */
    public String m_6302_() {
        return name;
    }
}

// Stand-in for Minecraft's player: game mode and food data.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/**
 * The game mode starts as SURVIVAL, and isCreative and isSpectator only compare against it, so
 * ADVENTURE counts as neither.
 */
public class Player extends LivingEntity {
    private final FoodData foodData = new FoodData();
    private GameType gameMode = GameType.SURVIVAL;

    public Player(Level level, String name) {
        super(level, name);
    }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
    }

    /** isCreative. */
    public boolean m_7500_() {
        return gameMode == GameType.CREATIVE;
    }

    /** isSpectator. */
    public boolean m_5833_() {
        return gameMode == GameType.SPECTATOR;
    }

    /** getFoodData. */
    public FoodData m_36324_() {
        return foodData;
    }
}

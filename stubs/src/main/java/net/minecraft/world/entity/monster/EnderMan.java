// Stand-in for Minecraft's net.minecraft.world.entity.monster.EnderMan.
package net.minecraft.world.entity.monster;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EnderMan extends Monster {
    private UUID persistentAngerTarget;

    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    public void m_6925_(UUID target) {
        persistentAngerTarget = target;
    }

    public UUID m_6120_() {
        return persistentAngerTarget;
    }

    /**
     * Empty here, while Minecraft sets a random anger duration.
     */
    public void m_6825_() {
    }
}

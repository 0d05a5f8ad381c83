// Stand-in for Minecraft's net.minecraft.world.entity.monster.EnderMan.
package net.minecraft.world.entity.monster;

import java.util.UUID;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;

public class EnderMan extends Monster implements NeutralMob {
    private UUID persistentAngerTarget;
    private int remainingPersistentAngerTime;

    public EnderMan(EntityType<? extends EnderMan> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_6925_(UUID target) {
        persistentAngerTarget = target;
    }

    @Override
    public UUID m_6120_() {
        return persistentAngerTarget;
    }

    @Override
    public void m_6825_() {
        remainingPersistentAngerTime = 20 * (20 + m_9236_().f_46441_.m_188503_(20));
    }

    @Override
    public int m_6784_() {
        return remainingPersistentAngerTime;
    }
}

// Stand-in for Minecraft's net.minecraft.world.entity.monster.Slime.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Slime extends Mob implements Enemy {
    private int size = 1;

    public Slime(EntityType<? extends Slime> type, Level level) {
        super(type, level);
        m_7839_(1, true);
    }

    public int m_33632_() {
        return size;
    }

    public void m_7839_(int size, boolean resetHealth) {
        this.size = Math.max(1, Math.min(127, size));
        m_21051_(Attributes.f_22276_).m_22100_(this.size * this.size);
        m_21051_(Attributes.f_22279_).m_22100_(0.2F + 0.1F * this.size);
        m_21051_(Attributes.f_22281_).m_22100_(this.size);
        if (resetHealth) m_21153_(m_21233_());
        f_21364_ = this.size;
    }

    @Override
    public void finalizeSpawn(ServerLevel level, MobSpawnType spawnType) {
        // Draws 1, 2 or 4 evenly; Minecraft may raise the exponent by one with local difficulty.
        m_7839_(1 << level.f_46441_.m_188503_(3), true);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Minecraft also saves wasOnGround.
        tag.m_128405_("Size", size - 1);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        m_7839_(tag.m_128451_("Size") + 1, false);
        super.m_7378_(tag);
    }
}

// Stand-in for Minecraft's net.minecraft.world.entity.monster.Ghast.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Ghast extends Mob implements Enemy {
    private int f_32722_ = 1;

    public Ghast(EntityType<? extends Ghast> type, Level level) {
        super(type, level);
        f_21364_ = 5;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128344_("ExplosionPower", (byte) f_32722_);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_("ExplosionPower", 99)) f_32722_ = tag.m_128445_("ExplosionPower");
    }
}

// Stand-in for Minecraft's net.minecraft.world.entity.monster.Phantom.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Phantom extends Mob implements Enemy {
    private int size;

    public Phantom(EntityType<? extends Phantom> type, Level level) {
        super(type, level);
        f_21364_ = 5;
    }

    public int m_33172_() {
        return size;
    }

    public void m_33108_(int size) {
        this.size = Math.max(0, Math.min(64, size));
        m_21051_(Attributes.f_22281_).m_22100_(6 + this.size);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Minecraft also saves the anchor point as AX, AY and AZ.
        tag.m_128405_("Size", size);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_33108_(tag.m_128451_("Size"));
    }
}

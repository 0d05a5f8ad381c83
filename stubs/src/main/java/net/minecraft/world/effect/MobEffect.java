// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect, with the vanilla effects' per-tick and instant work.
package net.minecraft.world.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;

    public MobEffect(MobEffectCategory category) {
        this.category = category;
    }

    public boolean m_19486_() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    public boolean m_8093_() {
        return this == MobEffects.f_19601_ || this == MobEffects.f_19602_;
    }

    /**
     * Only regeneration, poison, wither and the two instant effects act here; the game also ticks
     * others such as hunger, and swaps instant heal and harm for undead targets, which this stub
     * skips.
     */
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (this == MobEffects.f_19605_) {
            if (entity.m_21223_() < entity.m_21233_()) entity.m_5634_(1.0F);
        } else if (this == MobEffects.f_19614_) {
            if (entity.m_21223_() > 1.0F) entity.m_6469_(entity.m_269291_().m_269425_(), 1.0F);
        } else if (this == MobEffects.f_19615_) {
            entity.m_6469_(entity.m_269291_().source(net.minecraft.world.damagesource.DamageTypes.WITHER, null, null), 1.0F);
        } else if (m_8093_()) {
            m_19461_(null, null, entity, amplifier, 1.0D);
        }
    }

    public void m_19461_(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double health) {
        if (this == MobEffects.f_19601_) {
            target.m_5634_((float) (int) (health * (double) (4 << amplifier) + 0.5D));
        } else if (this == MobEffects.f_19602_) {
            int damage = (int) (health * (double) (6 << amplifier) + 0.5D);
            target.m_6469_(source == null ? target.m_269291_().m_269425_() : target.m_269291_().m_269104_(source, indirectSource), (float) damage);
        } else {
            m_6742_(target, amplifier);
        }
    }

    public boolean m_6584_(int duration, int amplifier) {
        if (m_8093_()) return duration >= 1;
        int interval = this == MobEffects.f_19605_ ? 50 : this == MobEffects.f_19614_ ? 25 : this == MobEffects.f_19615_ ? 40 : 0;
        if (interval == 0) return false;
        interval >>= amplifier;
        return interval <= 0 || duration % interval == 0;
    }
}

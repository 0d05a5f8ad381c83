// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ShulkerBullet: flies toward its target and hits what it touches.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class ShulkerBullet extends Projectile {
    private static final double SPEED = 0.15D;

    private Entity finalTarget;

    public ShulkerBullet(EntityType<? extends ShulkerBullet> type, Level level) {
        super(type, level);
    }

    public ShulkerBullet(Level level, LivingEntity shooter, Entity target, Direction.Axis axis) {
        this(EntityType.SHULKER_BULLET, level);
        m_5602_(shooter);
        finalTarget = target;
        // Ignores axis; Minecraft uses it to pick the first leg.
        m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_6095_().getHeight() / 2.0D, shooter.m_20189_());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        // A lost or dead target discards the bullet; Minecraft's instead falls under gravity.
        if (finalTarget == null || !finalTarget.m_6084_()) {
            m_146870_();
            return;
        }
        double dx = finalTarget.m_20185_() - m_20185_();
        double dy = finalTarget.m_20186_() + finalTarget.m_6095_().getHeight() / 2.0D - m_20186_();
        double dz = finalTarget.m_20189_() - m_20189_();
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // Flies straight at the target's centre; Minecraft's steers in axis-aligned legs.
        double step = Math.min(SPEED, length) / Math.max(length, 1.0E-7D);
        m_6034_(m_20185_() + dx * step, m_20186_() + dy * step, m_20189_() + dz * step);
        for (Entity entity : m_9236_().m_45976_(LivingEntity.class, m_20191_())) {
            if (entity != this && m_5603_(entity)) {
                m_5790_(new EntityHitResult(entity));
                m_146870_();
                return;
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity owner = m_19749_();
        Entity target = result.m_82443_();
        if (target.m_6469_(m_269291_().source(DamageTypes.MOB_PROJECTILE, this, owner), 4.0F) && target instanceof LivingEntity living) {
            living.m_147207_(new MobEffectInstance(MobEffects.LEVITATION, 200, 0), owner);
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_9236_().f_46443_) m_146870_();
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (finalTarget != null) tag.m_128359_("Target", finalTarget.m_20148_().toString());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Restores nothing; Minecraft reads back target, steps and direction.
        super.m_7378_(tag);
    }
}

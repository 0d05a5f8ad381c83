// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
    }

    public Entity m_19749_() {
        return owner;
    }

    protected boolean m_5603_(Entity target) {
        // Minecraft needs a pickable live target and skips the owner only before leaving it.
        return !target.m_5833_() && target.m_6084_() && target != owner;
    }

    protected void m_5790_(EntityHitResult result) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (owner != null) tag.m_128359_("Owner", owner.m_20148_().toString());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }
}

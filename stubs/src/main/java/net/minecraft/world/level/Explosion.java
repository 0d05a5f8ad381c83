// Stand-in for Minecraft's net.minecraft.world.level.Explosion: damages the entities around it (there are no blocks to break).
package net.minecraft.world.level;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x, y, z;
    private final float radius;
    private final boolean breaksBlocks;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.breaksBlocks = breaksBlocks;
    }

    public float radius() {
        return radius;
    }

    public boolean interactsWithBlocks() {
        return breaksBlocks;
    }

    public LivingEntity getIndirectSourceEntity() {
        if (source instanceof LivingEntity living) return living;
        if (source instanceof Projectile projectile && projectile.m_19749_() instanceof LivingEntity owner) return owner;
        return null;
    }

    public void explode() {
        double reach = radius * 2.0D;
        for (Entity entity : level.m_45976_(Entity.class, new AABB(x, y, z, x, y, z).m_82400_(reach + 1.0D))) {
            if (entity == source) continue;
            double dx = entity.m_20185_() - x, dy = entity.m_20186_() - y, dz = entity.m_20189_() - z;
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz) / reach;
            if (distance > 1.0D) continue;
            double impact = 1.0D - distance;
            // Exposure counts as full here, with no block occlusion, knockback or Forge detonate
            // event, unlike Minecraft; radius 4 at distance 4 gives impact 0.5 and damage
            // (int)(0.375 × 7 × 8 + 1) = 22.
            float damage = (float) (int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D);
            entity.m_6469_(level.m_269111_().source(DamageTypes.EXPLOSION, source, getIndirectSourceEntity()), damage);
        }
    }
}

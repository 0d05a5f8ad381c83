// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    private final DamageSource inWall = source(DamageTypes.f_268612_, null, null);
    private final DamageSource drown = source(DamageTypes.f_268722_, null, null);

    public DamageSource source(ResourceKey<DamageType> type, Entity direct, Entity causing) {
        return new DamageSource(type, direct, causing);
    }

    public DamageSource m_269318_() {
        return inWall;
    }

    public DamageSource m_269063_() {
        return drown;
    }

    public DamageSource m_269104_(Entity direct, Entity causing) {
        return source(DamageTypes.f_268530_, direct, causing);
    }

    /**
     * This stub builds a new source on every call, while Minecraft returns one cached source for
     * this type.
     */
    public DamageSource m_269425_() {
        return source(DamageTypes.f_268515_, null, null);
    }
}

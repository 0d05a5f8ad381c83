/*
 * Replaces the shulker projectile with one that absorbs a configured number of hits before
 * breaking and deals configured damage. When its owner is an Infernium or Celestium variant, it
 * may also apply a random configured effect and explode at its position. The remaining hit count
 * is saved to and restored from the entity's tag, decremented by the damage override, and ends the
 * bullet at zero. Target selection adds configurable immunity between variants on top of the base
 * shulker bullet's rules. Effect lists are parsed from config strings each time a hit triggers
 * them.
 */
package zeta.org.zgmobs.germonium;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

import zeta.org.zgmobs.main.ZGMobsConfig;

// Shulker bullet that takes a configurable number of hits to destroy and applies
// variant-specific effects and explosions on impact.
public class ShulkerExplosiveBullet extends ShulkerBullet {
    /**
     * Set from config when the bullet is constructed. A saved tag value replaces it in m_7378_, so
     * a loaded bullet keeps its remaining hits instead of resetting.
     */
    private int hitPoints = ZGMobsConfig.GERMONIUM_BULLET_HIT_TOLERANCE.get();

    public ShulkerExplosiveBullet(Level world, LivingEntity shooter, Entity finalTarget, Direction.Axis currentMovementDirection) {
        super(world, shooter, finalTarget, currentMovementDirection);
    }

    @Override
    protected void m_7380_(@NotNull CompoundTag compound) {
        super.m_7380_(compound);
        // Saved under HitPoints so that m_7378_ can restore it.
        compound.m_128405_("HitPoints", hitPoints);
    }

    @Override
    protected void m_7378_(@NotNull CompoundTag compound) {
        super.m_7378_(compound);
        // A tag without the key leaves the configured starting value in place.
        if (compound.m_128441_("HitPoints")) {
            hitPoints = compound.m_128451_("HitPoints");
        }
    }

    // Entries have the form "[namespace:]effect:duration:amplifier" split on ':' into three or four parts; invalid entries are skipped.
    private List<MobEffectInstance> parseEffects(List<? extends String> configList) {
        List<MobEffectInstance> effects = new ArrayList<>();
        for (String effectData : configList) {
            try {
                String[] parts = effectData.split(":");
                int n = parts.length;
                // Entries with any other number of parts are skipped. For example,
                // "minecraft:poison:100:1" has four parts and gives namespace minecraft, path
                // poison, duration 100 and amplifier 1, while "poison:100:1" has three and builds
                // the location from the single name.
                if (n != 3 && n != 4) continue;
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(n == 4 ? new ResourceLocation(parts[0], parts[1]) : new ResourceLocation(parts[0]));
                // Duration and amplifier are always the last two parts, in either form. A
                // non-numeric value throws, and the catch below drops only that entry.
                int duration = Integer.parseInt(parts[n - 2]);
                int amplifier = Integer.parseInt(parts[n - 1]);
                // A null registry lookup result is skipped.
                if (effect != null) {
                    effects.add(new MobEffectInstance(effect, duration, amplifier));
                }
            } catch (Exception ignored) {}
        }
        return effects;
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult hitResult) {
        Entity entity = hitResult.m_82443_();
        Entity owner = this.m_19749_();
        float bulletDamage = ZGMobsConfig.GERMONIUM_BULLET_DAMAGE.get().floatValue();
        LivingEntity livingowner = owner instanceof LivingEntity ? (LivingEntity)owner : null;
        // Damage comes from config and is attributed to this bullet and its living owner; a
        // non-living owner leaves the owner in the source null.
        boolean damaged = entity.m_6469_(this.m_269291_().m_269104_(this, livingowner), bulletDamage);
        // Effects and explosions follow only when the damage call returned true.
        if (damaged) {
            assert livingowner != null;
            this.m_19970_(livingowner, entity);
            if (entity instanceof LivingEntity livingtarget) {
                // The variant is taken from the shooter, not the target; NORMAL shooters stop
                // after the plain damage.
                Germonium variant = GermoniumUtils.getVariant(owner);
                if (variant == Germonium.NORMAL) {
                    return;
                }
                if (variant == Germonium.INFERNIUM) {
                    // The roll runs from 1 to 100 (the floor of a value in [0,100), plus one). A
                    // configured chance of 25 passes on rolls 1 to 25, which is 25%; a chance of 0
                    // never passes and 100 always does.
                    if ((Math.floor(Math.random() * 100) + 1) <= ZGMobsConfig.INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE.get()) {
                        List<MobEffectInstance> instances = parseEffects(ZGMobsConfig.INFERNIUM_BULLET_EFFECTS.get());
                        if (!instances.isEmpty()) {
                            // One effect is picked uniformly: with three parsed entries, random
                            // times 3 truncates to 0, 1 or 2.
                            MobEffectInstance effect = instances.get((int)(Math.random() * instances.size()));
                            // The effect is attributed to the owner when present, otherwise to the
                            // bullet itself.
                            livingtarget.m_147207_(effect, MoreObjects.firstNonNull(owner, this));
                        }
                    }
                    if ((Math.floor(Math.random() * 100) + 1) <= ZGMobsConfig.INFERNIUM_BULLET_EXPLOSION_CHANCE.get()) {
                        float radius = ZGMobsConfig.INFERNIUM_BULLET_EXPLOSION_RADIUS.get().floatValue();
                        var interactionType = ZGMobsConfig.INFERNIUM_BULLET_DESTROYS_BLOCKS.get() ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;
                        // The explosion is centred on the bullet and rolled separately from the
                        // effect, so one hit may cause both, either or neither.
                        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), radius, interactionType);
                    }
                }
                else if (variant == Germonium.CELESTIUM) {
                    // Uses the same rolls, selection and explosion as the Infernium branch, but
                    // every chance, list, radius and block setting comes from the Celestium config
                    // entries.
                    if ((Math.floor(Math.random() * 100) + 1) <= ZGMobsConfig.CELESTIUM_BULLET_NEGATIVE_EFFECTS_CHANCE.get()) {
                        List<MobEffectInstance> instances = parseEffects(ZGMobsConfig.CELESTIUM_BULLET_EFFECTS.get());
                        if (!instances.isEmpty()) {
                            MobEffectInstance effect = instances.get((int)(Math.random() * instances.size()));
                            livingtarget.m_147207_(effect, MoreObjects.firstNonNull(owner, this));
                        }
                    }
                    if ((Math.floor(Math.random() * 100) + 1) <= ZGMobsConfig.CELESTIUM_BULLET_EXPLOSION_CHANCE.get()) {
                        float radius = ZGMobsConfig.CELESTIUM_BULLET_EXPLOSION_RADIUS.get().floatValue();
                        var interactionType = ZGMobsConfig.CELESTIUM_BULLET_DESTROYS_BLOCKS.get() ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;
                        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), radius, interactionType);
                    }
                }
            }
        }
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float amount) {
        // Damage whose source carries the DamageTypeTags.f_268415_ tag is ignored and reports that
        // nothing happened.
        if (source.m_269533_(DamageTypeTags.f_268415_)) {
            return false;
        }
        else if (!this.m_9236_().f_46443_) {
            // Only when the level's f_46443_ flag is false does a hit cost one point and play
            // particles and a sound; otherwise the hit is reported but the count is unchanged.
            --this.hitPoints;
            ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 8, 0.15, 0.15, 0.15, 0.0);
            this.m_5496_(SoundEvents.f_12411_, 1.0F, 1.0F);
            // With a tolerance of 3, the third counted hit brings hitPoints to 0 and ends the
            // bullet through m_146870_ after the final particles and sound. A tolerance of 0 or
            // less ends it on the first hit.
            if (this.hitPoints <= 0) {
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123747_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0.0, 0.0, 0.0, 0.0);
                ((ServerLevel)this.m_9236_()).m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 10, 0.15, 0.15, 0.15, 0.15);
                this.m_5496_(SoundEvents.f_12521_, 1.0F, 0.7F);
                this.m_146870_();
            }
            // Returns true even when the bullet survives, so the hit counts as taken.
            return true;
        }
        else {
            return true;
        }
    }

    @Override
    protected boolean m_5603_(@NotNull Entity pTarget) {
        // Rejects the bullet itself and any target for which m_213877_ is true. A missing owner,
        // or one for which m_213877_ is true, also rejects, so an ownerless bullet hits nothing.
        if (pTarget == this || pTarget.m_213877_()) {
            return false;
        }
        Entity owner = this.m_19749_();
        if (owner == null || owner.m_213877_()) {
            return false;
        }

        // The shooter is never a valid target.
        if (pTarget == owner) {
            return false;
        }
        // Only Enemy targets shot by a LivingEntity go through the variant checks; every other
        // case falls back to the base rules.
        if (pTarget instanceof Enemy) {
            if (owner instanceof LivingEntity) {
                Germonium shooterVariant = GermoniumUtils.getVariant(owner);
                Germonium targetVariant = GermoniumUtils.getVariant(pTarget);
                // A missing variant on either side, or a NORMAL shooter, skips the immunity
                // checks.
                if (shooterVariant == null || targetVariant == null) {
                    return super.m_5603_(pTarget);
                }
                if (shooterVariant == Germonium.NORMAL) {
                    return super.m_5603_(pTarget);
                }
                // configurable immunity between Germonium variants
                else {
                    // Each of the four shooter and target pairs has its own switch, named for the
                    // target's immunity. For example, an Infernium shooter against a Celestium
                    // target is blocked only when CELESTIUM_IMMUNE_TO_INFERNIUM_BULLETS is on.
                    if (shooterVariant == Germonium.INFERNIUM && targetVariant == Germonium.INFERNIUM) {
                        if (ZGMobsConfig.INFERNIUM_IMMUNE_TO_INFERNIUM_BULLETS.get()) {
                            return false;
                        }
                    }
                    if (shooterVariant == Germonium.CELESTIUM && targetVariant == Germonium.CELESTIUM) {
                        if (ZGMobsConfig.CELESTIUM_IMMUNE_TO_CELESTIUM_BULLETS.get()) {
                            return false;
                        }
                    }
                    if (shooterVariant == Germonium.INFERNIUM && targetVariant == Germonium.CELESTIUM) {
                        if (ZGMobsConfig.CELESTIUM_IMMUNE_TO_INFERNIUM_BULLETS.get()) {
                            return false;
                        }
                    }
                    if (shooterVariant == Germonium.CELESTIUM && targetVariant == Germonium.INFERNIUM) {
                        if (ZGMobsConfig.INFERNIUM_IMMUNE_TO_CELESTIUM_BULLETS.get()) {
                            return false;
                        }
                    }
                    // A pair whose immunity is off, or a NORMAL target, still has to pass the base
                    // class check.
                    return super.m_5603_(pTarget);
                }
            }
            else {
                return super.m_5603_(pTarget);
            }
        } else {
            return super.m_5603_(pTarget);
        }
    }
}

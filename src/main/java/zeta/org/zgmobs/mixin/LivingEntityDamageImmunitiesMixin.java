/*
 * Hooks the start of LivingEntity.hurt to cancel damage to entities whose Germonium variant is set
 * and is not NORMAL. Each of four config flags turns on one immunity group. A matching source
 * makes hurt return false, so the vanilla damage handling is skipped.
 */
package zeta.org.zgmobs.mixin;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.germonium.GermoniumUtils;
import zeta.org.zgmobs.main.ZGMobsConfig;

@Mixin(LivingEntity.class)
public abstract class LivingEntityDamageImmunitiesMixin {
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void zgmobs$germoniumDamageImmunities(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity entity = (LivingEntity)(Object)this;

        // Both guards exit without setting a return value, so vanilla hurt runs as usual.
        if (entity.m_9236_().m_5776_()) return;
        if (!entity.m_6084_()) return;

        Germonium variant = GermoniumUtils.getVariant(entity);
        // Entities with no variant or the NORMAL variant take damage as usual.
        if (variant == null || variant == Germonium.NORMAL) return;

        if (ZGMobsConfig.GERMONIUM_IMMUNE_TO_SUFFOCATION.get()) {
            // Matches either the shared source instance from the entity's damage sources or any
            // source of the given damage type.
            if (source == entity.m_269291_().m_269318_() || source.m_276093_(DamageTypes.f_268612_)) {
                cir.setReturnValue(false);
            }
        }

        // Checks do not return after a match, and setting false again changes nothing.
        if (ZGMobsConfig.GERMONIUM_IMMUNE_TO_DROWNING.get()) {
            if (source == entity.m_269291_().m_269063_() || source.m_276093_(DamageTypes.f_268722_)) {
                cir.setReturnValue(false);
            }
        }

        if (ZGMobsConfig.GERMONIUM_IMMUNE_TO_EXPLOSION.get()) {
            // A tag check covers every damage type in the tag, not just one type.
            if (source.m_269533_(DamageTypeTags.f_268415_)) {
                cir.setReturnValue(false);
            }
        }

        if (ZGMobsConfig.GERMONIUM_IMMUNE_TO_FIRE.get()) {
            if (source.m_269533_(DamageTypeTags.f_268745_)) {
                cir.setReturnValue(false);
            }
        }
    }
}

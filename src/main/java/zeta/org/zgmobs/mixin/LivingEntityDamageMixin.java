/*
 * Lowers the armor value vanilla uses to reduce incoming damage, using two attributes of the
 * attacker. The HEAD inject stores the attacker in a thread-local, the ModifyArg reads it when
 * getDamageAfterAbsorb is called, and the RETURN inject clears it. All three must stay on the same
 * method and in this order.
 */
package zeta.org.zgmobs.mixin;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;

@Mixin(LivingEntity.class)
public abstract class LivingEntityDamageMixin {
    // Attacker of the damage currently being reduced by armor, set at HEAD and cleared at RETURN
    @Unique
    private static final ThreadLocal<LivingEntity> zgmobs$ATTACKER = new ThreadLocal<>();

    @Inject(method = "getDamageAfterArmorAbsorb", at = @At("HEAD"))
    private void zgmobs$CaptureAttacker(DamageSource source, float damage, CallbackInfoReturnable<Float> cir) {
        // A living direct entity comes first, then the living owner of a projectile. Otherwise the
        // attacker is null, which leaves the armor untouched.
        LivingEntity attacker = null;

        if (source.m_7639_() instanceof LivingEntity living) {
            attacker = living;
        } else if (source.m_7640_() instanceof Projectile projectile
                && projectile.m_19749_() instanceof LivingEntity owner) {
            attacker = owner;
        }

        // Null is stored as well, so an attacker left over from an earlier call is never reused.
        zgmobs$ATTACKER.set(attacker);
    }

    // Argument 1 of getDamageAfterAbsorb is the target's armor value
    @ModifyArg(
            method = "getDamageAfterArmorAbsorb",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/damagesource/CombatRules;getDamageAfterAbsorb(FFF)F"
            ),
            index = 1
    )
    private float zgmobs$GermoniumArmorPiercing(float armorValue) {
        LivingEntity attacker = zgmobs$ATTACKER.get();
        if (attacker == null) return armorValue;

        float armorPiercing   = (float) attacker.m_21133_(ZGMobsAttributes.ARMOR_PIERCING.get());
        float armorPenetration = (float) attacker.m_21133_(ZGMobsAttributes.ARMOR_PENETRATION.get());
        // Penetration scales the armor by a fraction, then piercing subtracts flat points, floored
        // at zero. For example, armor 20, penetration 0.25 and piercing 5 give 20*0.75-5 = 10.
        return Math.max(0f, armorValue * (1f - armorPenetration) - armorPiercing);
    }

    @Inject(method = "getDamageAfterArmorAbsorb", at = @At("RETURN"))
    private void zgmobs$Cleanup(DamageSource source, float damage, CallbackInfoReturnable<Float> cir) {
        zgmobs$ATTACKER.remove();
    }
}

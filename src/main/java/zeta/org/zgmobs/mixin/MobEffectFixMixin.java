/*
 * Cancels an instant effect on a target with a non-NORMAL Germonium variant when that effect
 * appears in the configured immune list.
 */
package zeta.org.zgmobs.mixin;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.germonium.GermoniumUtils;
import zeta.org.zgmobs.main.ZGMobsConfig;
import zeta.org.zgmobs.main.ZGMobsEvents;

@Mixin(MobEffect.class)
public class MobEffectFixMixin {
    @Inject(
            method = "applyInstantenousEffect",
            at = @At("HEAD"),
            cancellable = true
    )
    private void zgmobs$blockInstantPotionEffects(
            @Nullable Entity source,
            @Nullable Entity indirectSource,
            LivingEntity target,
            int amplifier,
            double multiplier,
            CallbackInfo ci
    ) {
        Germonium variant = GermoniumUtils.getVariant(target);
        if (variant == null || variant == Germonium.NORMAL) return;

        // The config list is parsed again on every call. An empty result lets every effect apply.
        Set<Holder<MobEffect>> immuneEffects = ZGMobsEvents.parseImmuneEffects(ZGMobsConfig.GERMONIUM_IMMUNE_EFFECTS.get());
        if (immuneEffects.isEmpty()) return;
        MobEffect self = (MobEffect)(Object)this;

        // The effect each holder resolves to through m_203334_ is compared by reference with this
        // instance.
        boolean immune = immuneEffects.stream()
                .anyMatch(holder -> holder.m_203334_() == self);

        // Cancelling at HEAD skips the whole instant application, and only for this target.
        if (immune)
            ci.cancel();
    }
}

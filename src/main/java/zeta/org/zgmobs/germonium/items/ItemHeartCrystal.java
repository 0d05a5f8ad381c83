/*
 * A consumable item that raises a player's maximum health through the extra-health capability.
 * m_7203_ screens each use: it turns away players whose f_36078_ is below the configured minimum
 * (unless m_7500_ is true) and players already at the cap, and otherwise calls m_6672_. After the
 * duration from m_8105_, m_5922_ charges XP levels, adds hearts up to the cap and writes 20 plus
 * the count into the f_22276_ attribute base.
 */
package zeta.org.zgmobs.germonium.items;

import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

import zeta.org.zgmobs.germonium.capabilities.ExtraHealthProvider;
import zeta.org.zgmobs.main.ZGMobsConfig;

public class ItemHeartCrystal extends Item {
    public ItemHeartCrystal(Properties properties) {
        super(properties);
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return ZGMobsConfig.HEART_CRYSTAL_USE_DURATION.get();
    }

    @NotNull
    @Override
    public UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.BOW;
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        Integer minLevelRequired = ZGMobsConfig.MIN_LEVEL_REQUIRED.get();
        String maxMessage = Component.m_237115_("zgmobs.texts.extra_hearts_maximum_message").getString();

        // This check repeats the config lookup instead of using minLevelRequired, and m_7500_
        // being true skips it entirely.
        if (player.f_36078_ < ZGMobsConfig.MIN_LEVEL_REQUIRED.get() && !player.m_7500_()) {
            // The hint is sent only when f_46443_ is true, but both branches return the same
            // m_19100_ result.
            if (level.f_46443_) {
                player.m_5661_(
                        Component.m_237110_("zgmobs.texts.min_level_message", minLevelRequired)
                        .m_130940_(net.minecraft.ChatFormatting.YELLOW),
                        true
                );
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        // A player without the capability counts as not at the cap, so use goes ahead and m_5922_
        // later applies only the XP charge.
        boolean atMax = player.getCapability(ExtraHealthProvider.EXTRA_HEALTH)
                .map(cap -> cap.getExtraHearts() >= ZGMobsConfig.MAX_EXTRA_HEALTH.get())
                .orElse(false);

        if (atMax) {
            if (level.f_46443_) {
                player.m_5661_(
                        Component.m_237113_(maxMessage)
                        .m_130940_(net.minecraft.ChatFormatting.RED),
                        true
                );
            }
            return InteractionResultHolder.m_19100_(stack);
        }

        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);

    }

    @NotNull
    @Override
    @SuppressWarnings("deprecation")
    public ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {

        String maxMessage = Component.m_237115_("zgmobs.texts.extra_hearts_maximum_message").getString();

        if (entity instanceof Player player) {
            // The XP charge comes before the cap recheck below, so a player who is already at the
            // cap still pays.
            if (player.f_36078_ >= ZGMobsConfig.MIN_LEVEL_REQUIRED.get() && !player.m_7500_()) {
                player.m_6749_(-ZGMobsConfig.XP_LEVELS_CONSUMED.get());
            }

            player.getCapability(ExtraHealthProvider.EXTRA_HEALTH).ifPresent(cap -> {
                int maxExtra = ZGMobsConfig.MAX_EXTRA_HEALTH.get().intValue();
                int perCrystal = ZGMobsConfig.EXTRA_HEALTH_PER_HEART.get().intValue();

                if (cap.getExtraHearts() >= maxExtra) {
                    if (level.f_46443_) {
                        player.m_5661_(
                                Component.m_237113_(maxMessage)
                                .m_130940_(net.minecraft.ChatFormatting.RED),
                                true
                        );
                    }
                    return;
                }

                // The increment is clamped to the remaining room. With perCrystal 2, maxExtra 20
                // and a count of 19, only 1 is added, giving 20.
                cap.addExtraHearts(Math.min(perCrystal, maxExtra - cap.getExtraHearts()));
                // The base is built from the constant 20 plus the total count, not from the
                // previous value, so the example above sets it to 40.
                Objects.requireNonNull(player.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22276_))
                        .m_22100_(20 + cap.getExtraHearts());

                // The sound, the 50 particles one block above the player and the optional
                // configured effect all run only when f_46443_ is false.
                if (!level.f_46443_) {
                    level.m_6269_(null, player, net.minecraft.sounds.SoundEvents.f_12275_, net.minecraft.sounds.SoundSource.NEUTRAL, 1.0f, 1.0f);

                    for (int i = 0; i < 50; i++) {
                        level.m_7106_(ParticleTypes.f_123750_, player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 0.1, 0.1, 0.1);
                    }

                    if (ZGMobsConfig.ALLOW_HEART_CRYSTAL_REGEN.get()) {
                        player.m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                                net.minecraft.world.effect.MobEffects.f_19605_,
                                ZGMobsConfig.HEART_CRYSTAL_REGEN_DURATION.get(),
                                ZGMobsConfig.HEART_CRYSTAL_REGEN_AMPLIFIER.get()
                        ));
                    }
                }
                // m_41774_(1) runs unless m_7500_ is true, and the same stack object is returned
                // in every case.
                if (level.f_46443_) net.minecraft.client.Minecraft.m_91087_().f_91063_.m_109113_(stack);
                if (!player.m_7500_()) stack.m_41774_(1);
            });
        }
        return stack;
    }
}

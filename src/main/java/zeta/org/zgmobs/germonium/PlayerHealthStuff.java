/*
 * Keeps a per-player count of extra hearts across the player's life: every Player entity gets an
 * extra_health capability, the count is copied to the new player entity when it is cloned, and it
 * can be reduced on death. On respawn and login the count becomes the base value of attribute
 * Attributes.f_22276_ and is sent to the client. The respawn handler relies on the value the Clone
 * handler has already copied into the new entity.
 */
package zeta.org.zgmobs.germonium;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import zeta.org.zgmobs.germonium.capabilities.ExtraHealthProvider;
import zeta.org.zgmobs.main.ZGMobsConfig;
import zeta.org.zgmobs.network.ZGNetwork;

@Mod.EventBusSubscriber(modid = "zgmobs")
public class PlayerHealthStuff {
    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players get the capability; other entities are left untouched.
        if (event.getObject() instanceof Player) {

            event.addCapability(new ResourceLocation("zgmobs", "extra_health"), new ExtraHealthProvider());
        }
    }

    @SubscribeEvent
    public static void PlayerCloneData(PlayerEvent.Clone event) {
        // Capabilities of the original entity are unavailable once it is removed. Reviving them
        // lets getCapability return the old data; otherwise the outer ifPresent would find nothing
        // and the new player would keep its fresh default count.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(ExtraHealthProvider.EXTRA_HEALTH).ifPresent(oldData -> {
            event.getEntity().getCapability(ExtraHealthProvider.EXTRA_HEALTH).ifPresent(newData -> {
                int retainedExtraHealth = oldData.getExtraHearts();
                // Clones that are not deaths, such as returning from the End, keep the full count.
                if (!event.isWasDeath()) {
                    newData.setExtraHearts(retainedExtraHealth);
                } else {
                    if (ZGMobsConfig.LOOSE_EXTRA_HEALTH_ON_DEATH.get()) {
                        int hearts_lost = ZGMobsConfig.EXTRA_HEALTH_LOST_PER_DEATH.get().intValue();
                        // Clamped at zero: with 6 extra hearts and 4 lost per death the new player
                        // keeps 2, and with 8 lost it keeps 0 rather than -2.
                        retainedExtraHealth = Math.max(0, retainedExtraHealth - hearts_lost);
                    }
                    newData.setExtraHearts(retainedExtraHealth);
                }
            });
        });
    }

    @SubscribeEvent
    public static void PlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        player.getCapability(ExtraHealthProvider.EXTRA_HEALTH).ifPresent(cap -> {
            // The base value is 20.0 plus the stored count, so a count of 4 gives 24.0.
            // requireNonNull throws if m_21051_ returns null for this attribute.
            Objects.requireNonNull(player.m_21051_(Attributes.f_22276_)).m_22100_(20.0 + cap.getExtraHearts());
            player.m_21153_(player.m_21233_());
            // Only ServerPlayer instances can be passed to ZGNetwork.sendExtraHealthSync, so other
            // players are not synced.
            if (player instanceof ServerPlayer serverPlayer) {
                ZGNetwork.sendExtraHealthSync(serverPlayer, cap.getExtraHearts());
            }
        });
    }

    @SubscribeEvent
    public static void PlayerRelog(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        player.getCapability(ExtraHealthProvider.EXTRA_HEALTH).ifPresent(cap -> {
            // Applies the same base value as on respawn, but unlike respawn makes no m_21153_
            // call.
            Objects.requireNonNull(player.m_21051_(Attributes.f_22276_)).m_22100_(20.0 + cap.getExtraHearts());
            if (player instanceof ServerPlayer serverPlayer) {
                ZGNetwork.sendExtraHealthSync(serverPlayer, cap.getExtraHearts());
            }
        });
    }
}

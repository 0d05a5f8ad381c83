/*
 * Tests using the heart crystal: its level cost, the extra hearts it adds up to the configured
 * cap, the regen it gives, the reasons a client player is shown when refused, and creative use.
 * use calls the held stack's m_41682_ and returns the result's m_19089_. finish keeps calling
 * m_8119_ while m_6117_ holds, which completes a use that use has started. f_36078_ is set and
 * read directly as the count the crystal checks and spends.
 */
package zeta.org.zgmobs.germonium.items;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

import zeta.org.zgmobs.ModTest;
import zeta.org.zgmobs.germonium.capabilities.ExtraHealthProvider;
import zeta.org.zgmobs.main.ZGMobsConfig;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

class HeartCrystalTest extends ModTest {
    static int extra(Player p) {
        return p.getCapability(ExtraHealthProvider.EXTRA_HEALTH).orElse(null).getExtraHearts();
    }

    static InteractionResult use(Player p) {
        return p.m_21120_(MAIN_HAND).m_41682_(p.m_9236_(), p, MAIN_HAND).m_19089_();
    }

    static void finish(Player p) {
        while (p.m_6117_()) p.m_8119_();
    }

    ItemStack hold(Player p, int count) {
        ItemStack stack = new ItemStack(ItemRegistry.HEART_CRYSTAL.get(), count);
        p.m_21008_(MAIN_HAND, stack);
        return stack;
    }

    @Test
    void crystalsAddHealthUpToTheMaximum() {
        // A cap of 4 with 2 hearts per use means two uses reach the cap, and the third is refused.
        with(ZGMobsConfig.MAX_EXTRA_HEALTH, 4d, () -> {
            ServerPlayer p = new ServerPlayer(level);
            p.f_36078_ = 30;
            ItemStack stack = hold(p, 3);
            // The use starts rather than finishing at once: CONSUME is returned, with 30 in
            // m_21212_ and UseAnim.BOW.
            assertEquals(InteractionResult.CONSUME, use(p));
            assertEquals(List.of(30, UseAnim.BOW), List.of(p.m_21212_(), stack.m_41780_()));
            finish(p);
            MobEffectInstance regen = p.m_21124_(MobEffects.f_19605_);
            // After one finished use, 30 drops to 25, so each use costs 5. Two extra hearts raise
            // the max to 22, the regen reads 100 and 1, and one of the 3 crystals is spent.
            assertEquals(List.of(25, 2, 22f, 100, 1, 2), List.of(p.f_36078_, extra(p), p.m_21233_(), regen.m_19557_(), regen.m_19564_(), stack.m_41613_()));
            // Only one sound is recorded for the whole use.
            assertEquals(List.of(SoundEvents.f_12275_), level.playedSounds);
            use(p);
            finish(p);
            // The second use costs another 5 and reaches the cap of 4 hearts, for a max of 24.
            assertEquals(List.of(20, 4, 24f, 1), List.of(p.f_36078_, extra(p), p.m_21233_(), stack.m_41613_()));
            // At the cap the use fails without starting.
            assertEquals(InteractionResult.FAIL, use(p));
            assertFalse(p.m_6117_());
        });
    }

    @Test
    void clientShowsWhyItIsRefused() {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        // The client player is shared between tests, so messages left by earlier ones are cleared
        // first.
        p.getShownMessages().clear();
        hold(p, 1);
        // 9 is one below the required 10 and gives the first refusal. At 10 with 20 extra hearts,
        // the cap gives the second.
        p.f_36078_ = 9;
        assertEquals(InteractionResult.FAIL, use(p));
        p.f_36078_ = 10;
        p.getCapability(ExtraHealthProvider.EXTRA_HEALTH).ifPresent(c -> c.setExtraHearts(20));
        assertEquals(InteractionResult.FAIL, use(p));
        // Puts the shared client player's hearts back to 0 for later tests.
        p.getCapability(ExtraHealthProvider.EXTRA_HEALTH).ifPresent(c -> c.setExtraHearts(0));
        assertFalse(p.m_6117_());
        // Each message is checked together with its style text: YELLOW for too few levels and RED
        // for the cap.
        assertEquals(List.of("YELLOW You need at least 10 experience levels to use this!", "RED You have reached the maximum of extra hearts!"),
                p.getShownMessages().stream().map(m -> ((MutableComponent) m).getStyle() + " " + m.getString()).toList());
    }

    @Test
    void creativeNeedsNoLevelsAndKeepsTheCrystal() {
        // Regen is off, so the null check at the end shows that no effect was given.
        with(ZGMobsConfig.ALLOW_HEART_CRYSTAL_REGEN, false, () -> {
            ServerPlayer p = new ServerPlayer(level);
            p.setGameMode(GameType.CREATIVE);
            ItemStack stack = hold(p, 1);
            assertEquals(InteractionResult.CONSUME, use(p));
            finish(p);
            // The count is set after the first use and still reads 12 after the second, so
            // creative spends nothing. The hearts reach 4 and the single crystal is kept.
            p.f_36078_ = 12;
            use(p);
            finish(p);
            assertEquals(List.of(12, 4, 1), List.of(p.f_36078_, extra(p), stack.m_41613_()));
            assertNull(p.m_21124_(MobEffects.f_19605_));
        });
    }
}

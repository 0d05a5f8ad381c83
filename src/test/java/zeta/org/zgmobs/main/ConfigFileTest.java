/*
 * Loads a TOML file into ZGMobsConfig.SPEC and checks that the heart crystal then follows its
 * min_level_required. A player at 3 is refused under the minimum of 10, then gets a started use
 * once the file sets the minimum to 3.
 */
package zeta.org.zgmobs.main;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import zeta.org.zgmobs.ModTest;
import zeta.org.zgmobs.germonium.items.ItemRegistry;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ConfigFileTest extends ModTest {
    @Test
    void fileSetsHeartCrystalMinLevel() throws Exception {
        Path file = Files.writeString(Files.createTempFile("zgmobs-common", ".toml"), "[HeartCrystalSettings]\nmin_level_required = 3\n");
        ServerPlayer player = new ServerPlayer(level);
        player.f_36078_ = 3;
        ItemStack crystal = new ItemStack(ItemRegistry.HEART_CRYSTAL.get());
        player.m_21008_(InteractionHand.MAIN_HAND, crystal);
        assertEquals(InteractionResult.FAIL, crystal.m_41682_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        try {
            // The load replaces the live minimum, so the check below sees the file's value of 3.
            ZGMobsConfig.SPEC.load(file);
            assertEquals(InteractionResult.CONSUME, crystal.m_41682_(level, player, InteractionHand.MAIN_HAND).m_19089_());
            assertEquals(true, player.m_6117_());
        } finally {
            // Writes 10 back directly, because loading a file leaves no old value for with to
            // restore.
            ZGMobsConfig.MIN_LEVEL_REQUIRED.set(10);
        }
    }
}

/*
 * Tests that the extra-hearts capability lasts through respawns and logins, and that it reaches
 * the client. placed sets the hearts on a new player before placeNewPlayer, so the join handling
 * already sees them. respawned passes the inverse of its death flag as respawn's second argument
 * and reads the hearts off the player that respawn returns.
 */
package zeta.org.zgmobs.germonium;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import zeta.org.zgmobs.ModTest;
import zeta.org.zgmobs.germonium.capabilities.ExtraHealthProvider;
import zeta.org.zgmobs.germonium.capabilities.IExtraHealth;
import zeta.org.zgmobs.main.ZGMobsConfig;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ExtraHealthTest extends ModTest {
    static IExtraHealth extra(Player p) {
        return p.getCapability(ExtraHealthProvider.EXTRA_HEALTH).orElse(null);
    }

    static ServerPlayer placed(int hearts) {
        ServerPlayer p = new ServerPlayer(Launcher.serverLevel);
        // The hearts must be set before placeNewPlayer, or the health applied on join would not
        // include them.
        extra(p).setExtraHearts(hearts);
        Launcher.playerList.placeNewPlayer(p);
        return p;
    }

    static int respawned(int hearts, boolean death) {
        return extra(Launcher.playerList.respawn(placed(hearts), !death)).getExtraHearts();
    }

    @Test
    void keptThroughDeathLessTheLossWhenOn() {
        ServerPlayer p = Launcher.playerList.respawn(placed(5), false);
        // Without the loss setting the 5 hearts come back unchanged, and both health readings are
        // 25, which is 20 plus the 5.
        assertEquals(List.of(5, 25f, 25f), List.of(extra(p).getExtraHearts(), p.m_21233_(), p.m_21223_()));
        // With 3 lost per death, 5 drops to 2, and 2 is floored at 0 rather than going negative. A
        // respawn that is not a death keeps all 5.
        with(ZGMobsConfig.LOOSE_EXTRA_HEALTH_ON_DEATH, true, () -> with(ZGMobsConfig.EXTRA_HEALTH_LOST_PER_DEATH, 3d, () ->
                assertEquals(List.of(2, 0, 5), List.of(respawned(5, true), respawned(2, true), respawned(5, false)))));
    }

    @Test
    void savedPlayerLogsInAndRespawnsSyncedToTheClient() {
        // The shared client player's hearts are zeroed first, so the 6 read later can only have
        // arrived by sync.
        IExtraHealth client = extra(Minecraft.m_91087_().f_91074_);
        client.setExtraHearts(0);
        ServerPlayer saved = new ServerPlayer(Launcher.serverLevel);
        extra(saved).setExtraHearts(6);
        ServerPlayer p = new ServerPlayer(Launcher.serverLevel);
        // Copies the saved player's data into a fresh player, so its 6 hearts come only from the
        // saved data.
        p.m_20258_(saved.m_20240_(new CompoundTag()));
        Launcher.playerList.placeNewPlayer(p);
        assertEquals(List.of(6, 26f, 6), List.of(extra(p).getExtraHearts(), p.m_21233_(), client.getExtraHearts()));
        // With the loss per death left at its current value, this respawn takes 6 down to 4, and
        // the client copy follows.
        with(ZGMobsConfig.LOOSE_EXTRA_HEALTH_ON_DEATH, true, () -> { Launcher.playerList.respawn(p, false); });
        assertEquals(4, client.getExtraHearts());
    }
}

// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: logging players in and respawning them, with Forge's events.
package net.minecraft.server.players;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final ServerLevel level;

    public PlayerList(ServerLevel level) {
        this.level = level;
    }

    public void placeNewPlayer(ServerPlayer player) {
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    // A dead player (keepEverything false) or one coming back from the End is replaced by a new one.
    public ServerPlayer respawn(ServerPlayer player, boolean keepEverything) {
        player.m_146870_();
        // Only the position carries over here; Minecraft also restores the old player's data.
        ServerPlayer respawned = new ServerPlayer(level);
        respawned.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, !keepEverything));
        level.m_7967_(respawned);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
        return respawned;
    }
}

/*
 * Carries one extra-hearts count from server to client. The server builds it from an int, toBytes
 * writes that int, the buffer constructor reads it back, and handle copies it into the client
 * player's extra-health capability on the game thread.
 */
package zeta.org.zgmobs.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import zeta.org.zgmobs.germonium.capabilities.ExtraHealthProvider;
import zeta.org.zgmobs.germonium.capabilities.IExtraHealth;

public class ExtraHealthSyncS2CPacket {

    private final int extraHearts;

    public ExtraHealthSyncS2CPacket(int extraHearts) {
        this.extraHearts = extraHearts;
    }

    public ExtraHealthSyncS2CPacket(FriendlyByteBuf buf) {
        // Must read exactly what toBytes writes, one int in the same order, or decoding falls out
        // of step.
        this.extraHearts = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(extraHearts);
    }

    public void handle(Supplier<NetworkEvent.Context> contextSupplier) {
        contextSupplier.get().enqueueWork(() -> {
            // Сработает на клиенте
            LocalPlayer player = Minecraft.m_91087_().f_91074_;

            if (player != null) {
                // If the player lacks the extra-health capability, ifPresent does nothing and the
                // value is dropped.
                player.getCapability(ExtraHealthProvider.EXTRA_HEALTH).ifPresent((IExtraHealth health) -> {
                    health.setExtraHearts(extraHearts);
                });
            }
        });
        // Marked handled right after queuing, before the queued work has run.
        contextSupplier.get().setPacketHandled(true);
    }
}

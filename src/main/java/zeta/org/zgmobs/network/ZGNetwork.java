/*
 * Builds the mod's network channel and registers the extra-health sync message on it. It also
 * offers a helper that sends that message to one player. register has to run before
 * sendExtraHealthSync is used, so the channel knows the message type.
 */
package zeta.org.zgmobs.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ZGNetwork {

    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both sides must report the same version string "1" to connect; one equality check serves for
     * client and server.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("zgmobs", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids start at 0 and grow in registration order, so both sides must register the same messages
     * in the same order.
     */
    private static int packetId = 0;

    private static int id() {
        return packetId++;
    }

    public static void register() {
        // Регистрируем наш исходящий от сервера пакет
        CHANNEL.messageBuilder(ExtraHealthSyncS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .encoder(ExtraHealthSyncS2CPacket::toBytes)
                .decoder(ExtraHealthSyncS2CPacket::new)
                .consumerMainThread(ExtraHealthSyncS2CPacket::handle)
                .add();
    }

    // Упрощенный метод отправки пакета
    public static void sendExtraHealthSync(ServerPlayer player, int extraHearts) {
        // The message goes only to this one player's connection.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ExtraHealthSyncS2CPacket(extraHearts));
    }
}

/*
 * Calls ZGMobsClient.initClient during Forge client setup, only on the client side, so the fire
 * materials are set once setup work runs.
 */
package zeta.org.zgmobs.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "zgmobs", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZGMobsClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {

        // enqueueWork defers the call to the main thread after parallel mod setup, instead of
        // running it on the event's worker thread.
        event.enqueueWork(ZGMobsClient::initClient);
    }
}

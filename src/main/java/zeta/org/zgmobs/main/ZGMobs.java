/*
 * Entry point of the mod: the constructor registers the common config spec, subscribes this
 * instance to the Forge game event bus, initialises networking, and hands the mod event bus to the
 * item, creative tab and attribute registrars.
 */
package zeta.org.zgmobs.main;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;
import zeta.org.zgmobs.germonium.items.ItemRegistry;
import zeta.org.zgmobs.network.ZGNetwork;

@Mod(ZGMobs.MOD_ID)
public class ZGMobs {
    public static final String MOD_ID = "zgmobs";

    /**
     * Builds an id in this mod's namespace, so id("x") gives zgmobs:x.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
    public static EntityDataAccessor<Integer> DATA_GERMONIUM;

    public ZGMobs(FMLJavaModLoadingContext ctx) {
        IEventBus modBus = ctx.getModEventBus();

        ctx.registerConfig(ModConfig.Type.COMMON, ZGMobsConfig.SPEC);

        MinecraftForge.EVENT_BUS.register(this);

        ItemRegistry.ITEMS.register(modBus);
        ZGNetwork.register();
        ZGMobsCreativeTab.register(modBus);
        ZGMobsAttributes.init(modBus);
    }
}

package lso;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

// Test-only Legendary Survival Overhaul mod, with the two heart items ZG Mobs drops for it.
@Mod("legendarysurvivaloverhaul")
public class LsoMod {
    /**
     * Registers both heart items under this namespace, so the compat drops in GermoniumMobsTest
     * find real entries when they look them up by id.
     */
    public LsoMod(FMLJavaModLoadingContext context) {
        DeferredRegister<Item> items = DeferredRegister.create(ForgeRegistries.ITEMS, "legendarysurvivaloverhaul");
        for (String name : new String[] {"heart_container", "heart_fragment"}) items.register(name, () -> new Item(new Item.Properties()));
        items.register(context.getModEventBus());
    }
}

/*
 * Declares the three heart crystal items in a deferred register under the zgmobs namespace, each
 * built with m_41487_(64) and Rarity.EPIC. As with ZGMobsAttributes, ITEMS does nothing until it
 * is registered with the mod event bus.
 */
package zeta.org.zgmobs.germonium.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemRegistry {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "zgmobs");

    public static final RegistryObject<Item> HEART_CRYSTAL =
            ITEMS.register("heart_crystal", () -> new ItemHeartCrystal(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> HEART_CRYSTAL_SHARD =
            ITEMS.register("heart_crystal_shard", () -> new ItemHeartCrystalShard(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC)));

    public static final RegistryObject<Item> HEART_CRYSTAL_DUST =
            ITEMS.register("heart_crystal_dust", () -> new ItemHeartCrystalDust(new Item.Properties().m_41487_(64).m_41497_(Rarity.EPIC)));
}

/*
 * Checks what the zgmobs mod puts into Forge's registries and the mod list, reading them through
 * Forge's registries, ZGMobsCreativeTab, ItemRegistry and Launcher.MODS. It looks for three heart
 * crystal items and nine attributes under the zgmobs namespace, a creative tab that lists exactly
 * the three items in order with the title "ZG Mobs", and a first config that is COMMON and bound
 * to ZGMobsConfig.SPEC.
 */
package zeta.org.zgmobs.main;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import zeta.org.zgmobs.ModTest;
import zeta.org.zgmobs.germonium.items.ItemRegistry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModLoadTest extends ModTest {
    @Test
    void registersItemsAttributesTabAndConfig() {
        // Each id is built as zgmobs:<name>, and the name is the assertion message, so a failure
        // says which entry is missing.
        for (String item : List.of("heart_crystal", "heart_crystal_shard", "heart_crystal_dust"))
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("zgmobs", item)), item);
        for (String attribute : List.of("armor_piercing", "armor_penetration", "projectile_damage_power", "projectile_damage_force",
                "magic_damage_power", "magic_damage_force", "healing_power", "healing_force", "regeneration"))
            assertTrue(ForgeRegistries.ATTRIBUTES.containsKey(new ResourceLocation("zgmobs", attribute)), attribute);

        // The stacks are mapped to their items, so the next assertion compares items only and
        // ignores stack counts.
        List<ItemStack> tab = ZGMobsCreativeTab.ZGMOBS_TAB.get().m_260957_();
        // List equality means the tab must hold these three items in this order and nothing else.
        assertEquals(List.of(ItemRegistry.HEART_CRYSTAL.get(), ItemRegistry.HEART_CRYSTAL_SHARD.get(), ItemRegistry.HEART_CRYSTAL_DUST.get()),
                tab.stream().map(ItemStack::m_41720_).toList());
        // The title's rendered string must be exactly "ZG Mobs".
        assertEquals("ZG Mobs", ZGMobsCreativeTab.ZGMOBS_TAB.get().m_40786_().getString());

        // Only the first config the mod holds is checked, and get(0) throws if the mod has none.
        ModConfig config = Launcher.MODS.get("zgmobs").getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertEquals(ZGMobsConfig.SPEC, config.getSpec());
    }
}

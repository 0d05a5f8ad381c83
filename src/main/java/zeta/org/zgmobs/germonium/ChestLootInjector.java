/*
 * Adds one extra loot pool to each configured chest loot table as Forge loads loot tables. If
 * injection is turned off, or the table is not in the configured list, the table is left
 * untouched. Otherwise a single-entry pool is built from the chosen heart crystal item, a uniform
 * stack count and a percentage chance roll, and that pool is appended to the table.
 */
package zeta.org.zgmobs.germonium;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import zeta.org.zgmobs.germonium.items.ItemRegistry;
import zeta.org.zgmobs.main.ZGMobsConfig;

@Mod.EventBusSubscriber(modid = "zgmobs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ChestLootInjector {
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        if (!ZGMobsConfig.CHEST_LOOT_ENABLED.get()) return;

        ResourceLocation table = event.getName();
        // The configured strings are parsed again on every event, and an entry without a namespace
        // parses to the minecraft namespace.
        List<ResourceLocation> targetTables = ZGMobsConfig.CHEST_LOOT_TABLES.get().stream().map(ResourceLocation::new).toList();

        // Only an exact match counts: the event's table id must equal one of the listed ids.
        if (!targetTables.contains(table)) return;

        // This is a percentage that is divided by 100 below, so 25 becomes a 0.25 chance roll.
        float chance = ZGMobsConfig.CHEST_LOOT_CHANCE.get().floatValue();
        // min and max bound the stack count inclusively, so 1 and 3 give a stack of 1, 2 or 3.
        int min = ZGMobsConfig.CHEST_LOOT_MIN.get();
        int max = ZGMobsConfig.CHEST_LOOT_MAX.get();

        // Determine which item to inject
        Item item = switch (ZGMobsConfig.CHEST_LOOT_ITEM.get()) {
            // SHARD and HEART map to their own items, and any other config value falls back to
            // HEART_CRYSTAL_DUST.
            case SHARD -> ItemRegistry.HEART_CRYSTAL_SHARD.get();
            case HEART -> ItemRegistry.HEART_CRYSTAL.get();
            default -> ItemRegistry.HEART_CRYSTAL_DUST.get();
        };

        LootPoolEntryContainer.Builder<?> entry = LootItem.m_79579_(item)
                .m_79707_(ZGMobsConfig.CHEST_LOOT_ITEM_WEIGHT.get())
                .m_79078_(SetItemCountFunction.m_165412_(
                        UniformGenerator.m_165780_(min, max)));


        // The chance condition sits on the whole pool, so a failed roll adds nothing, while the
        // table's own pools still run.
        LootPool pool = LootPool.m_79043_()
                .m_79076_(entry)
                .m_79080_(LootItemRandomChanceCondition.m_81927_(chance / 100F))
                .name("zgmobs_injected_loot")
                .m_79082_();

        // Forge's addPool rejects a second pool with the same name in one table, so this fixed
        // name allows only one injection per table load.
        event.getTable().addPool(pool);
    }
}

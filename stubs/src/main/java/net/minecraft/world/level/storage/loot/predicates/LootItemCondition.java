// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

/**
 * Tests nothing; Minecraft's conditions are predicates.
 */
public interface LootItemCondition {
    interface Builder {
        LootItemCondition m_6409_();
    }
}

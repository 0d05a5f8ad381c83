// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemFunction.
package net.minecraft.world.level.storage.loot.functions;

/**
 * Applies nothing; Minecraft's functions transform stacks.
 */
public interface LootItemFunction {
    interface Builder {
        LootItemFunction m_7453_();
    }
}

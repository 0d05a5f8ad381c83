// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public LootTable(LootPool... pools) {
        for (LootPool pool : pools) addPool(pool);
    }

    public void addPool(LootPool pool) {
        // No frozen check here; Forge rejects changes once the table is finalized.
        for (LootPool p : pools)
            if (p == pool || p.getName().equals(pool.getName()))
                throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        pools.add(pool);
    }

    public LootPool getPool(String name) {
        for (LootPool p : pools) if (p.getName().equals(name)) return p;
        return null;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootPool {
    private static int unnamed;
    private final String name;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;

    private LootPool(String name, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions) {
        this.name = name;
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
    }

    public static Builder m_79043_() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public List<LootPoolEntryContainer> getEntries() {
        return entries;
    }

    public List<LootItemCondition> getConditions() {
        return conditions;
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private String name;

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Pools here carry only entries, conditions and a name, with no roll counts or item
         * functions, unlike Minecraft's pools.
         */
        public LootPool m_79082_() {
            return new LootPool(name != null ? name : "pool" + unnamed++, entries, conditions);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.Supplier;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    /**
     * Passes no conditions to the constructor; Minecraft's passes the builder's conditions.
     */
    protected static Builder<?> simpleBuilder(Supplier<LootItemFunction> constructor) {
        return new DummyBuilder(constructor);
    }

    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
    }

    static final class DummyBuilder extends Builder<DummyBuilder> {
        private final Supplier<LootItemFunction> constructor;

        DummyBuilder(Supplier<LootItemFunction> constructor) {
            this.constructor = constructor;
        }

        @Override
        public LootItemFunction m_7453_() {
            return constructor.get();
        }
    }
}

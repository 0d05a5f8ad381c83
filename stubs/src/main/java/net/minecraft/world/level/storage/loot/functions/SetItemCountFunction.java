// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider value;

    SetItemCountFunction(NumberProvider value) {
        this.value = value;
    }

    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value) {
        // Takes no conditions or add flag; Minecraft's stores both.
        return simpleBuilder(() -> new SetItemCountFunction(value));
    }

    public NumberProvider getValue() {
        return value;
    }
}

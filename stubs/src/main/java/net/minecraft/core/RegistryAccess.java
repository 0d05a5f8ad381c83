// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: every registry the host holds, by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.registries.ForgeRegistry;

public class RegistryAccess {
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        ForgeRegistry<E> registry = ForgeRegistry.byKey(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}

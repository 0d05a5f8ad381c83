// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: ids to values, both ways; also the vanilla registry of its key.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();

    private final ResourceKey<Registry<V>> key;
    private final Supplier<V> defaultValue;
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key, Supplier<V> defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        REGISTRIES.put(key, this);
    }

    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> byKey(ResourceKey<?> key) {
        return (ForgeRegistry<V>) REGISTRIES.get(key);
    }

    public static Collection<ForgeRegistry<?>> all() {
        return Collections.unmodifiableCollection(REGISTRIES.values());
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(ResourceLocation id, V value) {
        // Accepts registrations at any time; Forge's registry refuses them once it is frozen.
        if (values.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        values.put(id, value);
        keys.put(value, id);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return values.containsKey(id);
    }

    @Override
    public V getValue(ResourceLocation id) {
        V value = values.get(id);
        return value != null ? value : defaultValue.get();
    }

    @Override
    public V m_7745_(ResourceLocation id) {
        return id == null ? null : getValue(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return keys.get(value);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(values.values());
    }

    public Collection<ResourceLocation> getKeys() {
        return Collections.unmodifiableCollection(values.keySet());
    }

    @Override
    public Optional<Holder<V>> getHolder(ResourceLocation id) {
        // Wraps the value in a direct holder, which carries no key; Forge returns the registry's
        // reference holder for the id.
        return Optional.ofNullable(values.get(id)).map(Holder::m_205709_);
    }

    @Override
    public Optional<Holder<V>> getHolder(V value) {
        return keys.containsKey(value) ? Optional.of(Holder.m_205709_(value)) : Optional.empty();
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}

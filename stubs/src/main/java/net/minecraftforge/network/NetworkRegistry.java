// Stand-in for Forge's net.minecraftforge.network.NetworkRegistry.
package net.minecraftforge.network;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = Collections.synchronizedMap(new LinkedHashMap<>());

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String version = networkProtocolVersion.get();
        // Checks its own version against both predicates and throws; Forge tests them against the
        // remote side's version when connecting.
        if (!clientAcceptedVersions.test(version))
            throw new IllegalStateException("Channel " + name + ": client rejects protocol version " + version);
        if (!serverAcceptedVersions.test(version))
            throw new IllegalStateException("Channel " + name + ": server rejects protocol version " + version);
        SimpleChannel channel = new SimpleChannel(name, version);
        CHANNELS.put(name, channel);
        return channel;
    }

    public static Map<ResourceLocation, SimpleChannel> channels() {
        return Collections.unmodifiableMap(CHANNELS);
    }
}

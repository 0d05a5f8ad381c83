// Stand-in host's launcher: does Forge's part for the mods on the classpath, as a client with its integrated server.
package standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.locale.Language;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    public static final Map<String, FMLJavaModLoadingContext> MODS = new LinkedHashMap<>();
    public static final Map<String, Object> MOD_INSTANCES = new LinkedHashMap<>();
    public static ServerLevel serverLevel;
    public static PlayerList playerList;
    private static boolean booted;

    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        Bootstrap.m_135870_();
        List<Class<?>> subscribers = new ArrayList<>();
        Map<Class<?>, String> ownerMod = new LinkedHashMap<>();
        for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml"))) {
            String modId;
            try (InputStream in = url.openStream()) {
                Config toml = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
                List<Config> mods = toml.get("mods");
                // Only the first mods entry counts as the file's owner for subscribers without a
                // modid; Forge knows every mod a mods.toml declares.
                modId = mods.get(0).get("modId");
            }
            for (Class<?> type : annotatedClasses(url)) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null) {
                    FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(mod.value());
                    ModList.get().add(mod.value());
                    Language.loadNamespace(mod.value());
                    // Requires a public constructor taking the context, so a mod with only a
                    // no-argument constructor fails here; Forge also accepts a no-argument
                    // constructor.
                    MOD_INSTANCES.put(mod.value(), type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context));
                    MODS.put(mod.value(), context);
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscribers.add(type);
                    ownerMod.put(type, modId);
                }
            }
        }
        for (Class<?> type : subscribers) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (!Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            String modId = subscriber.modid().isEmpty() ? ownerMod.get(type) : subscriber.modid();
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MODS.get(modId).getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
        }
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            MODS.values().forEach(mod -> mod.getModEventBus().post(new RegisterEvent(registry)));
        }
        EntityAttributeModificationEvent attributes = new EntityAttributeModificationEvent();
        MODS.values().forEach(mod -> mod.getModEventBus().post(attributes));
        MODS.values().forEach(mod -> mod.getConfigs().forEach(config -> config.getSpec().load(Path.of("config", config.getFileName()))));
        List<Runnable> work = new ArrayList<>();
        MODS.values().forEach(mod -> mod.getModEventBus().post(new FMLClientSetupEvent(work)));
        work.forEach(Runnable::run);
        serverLevel = new ServerLevel();
        playerList = new PlayerList(serverLevel);
        Minecraft.m_91087_().f_91073_ = new ClientLevel();
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(Minecraft.m_91087_().f_91073_);
    }

    // The classes under a mods.toml's root that carry @Mod or @Mod.EventBusSubscriber, read without loading the others.
    private static List<Class<?>> annotatedClasses(URL modsToml) throws Exception {
        String spec = modsToml.toString();
        String rootSpec = spec.substring(0, spec.length() - "META-INF/mods.toml".length());
        FileSystem jar = rootSpec.startsWith("jar:") ? FileSystems.newFileSystem(Path.of(new URL(rootSpec.substring(4, rootSpec.length() - 2)).toURI())) : null;
        Path root = jar != null ? jar.getPath("/") : Path.of(new URL(rootSpec).toURI());
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                boolean[] annotated = { false };
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.startsWith("Lnet/minecraftforge/fml/common/Mod")) annotated[0] = true;
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
                if (!annotated[0]) continue;
                String name = root.relativize(file).toString().replace('/', '.');
                found.add(Class.forName(name.substring(0, name.length() - ".class".length())));
            }
        }
        if (jar != null) jar.close();
        return found;
    }

    public static void main(String[] args) throws Exception {
        boot();
        System.out.println("Mixin configs applied: " + MixinAgent.CONFIGS);
        for (String modId : MODS.keySet()) {
            System.out.println("Mod " + modId + " loaded");
            ForgeRegistries.ITEMS.getValues().stream().filter(i -> ForgeRegistries.ITEMS.getKey(i).m_135827_().equals(modId)).forEach(item ->
                    System.out.println("  item " + ForgeRegistries.ITEMS.getKey(item) + " (" + Language.m_128107_().m_6834_(item.m_5524_()) + ")"));
            ForgeRegistries.ATTRIBUTES.getValues().stream().filter(a -> ForgeRegistries.ATTRIBUTES.getKey(a).m_135827_().equals(modId)).forEach(attribute ->
                    System.out.println("  attribute " + ForgeRegistries.ATTRIBUTES.getKey(attribute) + " (" + Language.m_128107_().m_6834_(attribute.m_22087_()) + ")"));
            ForgeRegistry<CreativeModeTab> tabs = ForgeRegistry.byKey(net.minecraft.core.registries.Registries.f_279569_);
            tabs.getKeys().stream().filter(k -> k.m_135827_().equals(modId)).forEach(key -> {
                CreativeModeTab tab = tabs.getValue(key);
                System.out.println("  creative tab " + key + " '" + tab.m_40786_().getString() + "' icon " + tab.m_40787_() + ", items " + tab.m_260957_());
            });
            NetworkRegistry.channels().forEach((name, channel) -> {
                if (name.m_135827_().equals(modId)) System.out.println("  network channel " + name + " version " + channel.getVersion());
            });
            for (ModConfig config : MODS.get(modId).getConfigs()) {
                System.out.println("  " + config.getType() + " config " + config.getFileName() + ":");
                for (ForgeConfigSpec.ConfigValue<?> value : config.getSpec().values())
                    System.out.println("    " + String.join(".", value.getPath()) + " = " + value.get());
            }
        }
        System.out.println("Client block atlas textures requested: " + TextureAtlas.REQUESTED);
    }
}

// Stand-in host's Mixin agent: boots the real Mixin library and weaves the named mixin configs into net.minecraft classes as they load.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent {
    public static final List<String> CONFIGS = new ArrayList<>();

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        List<String> configs = new ArrayList<>();
        for (String config : (args == null ? "" : args).split(",")) {
            if (!config.isBlank()) configs.add(config.trim());
        }
        configs.forEach(Mixins::addConfiguration);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only net/minecraft/ classes are woven here, whereas Forge's launcher lets Mixin
                // transform any class that a mixin config targets.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
        CONFIGS.addAll(configs);
    }
}

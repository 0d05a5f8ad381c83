package zeta.org.zgmobs;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;

import org.junit.jupiter.api.BeforeAll;

import standin.Launcher;
import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.main.ZGMobsConfig;

// Boots the mod through the stand-in launcher once; the tests then act as the game would.
public abstract class ModTest {
    /**
     * A fresh level per test instance: under JUnit's default per-method lifecycle, entities from
     * one test never show up in another's level.
     */
    protected ServerLevel level = new ServerLevel();

    @BeforeAll
    static void boot() throws Exception {
        // Static, so the mod boots once per test class before any instance, and so before any
        // field level exists.
        Launcher.boot();
    }

    protected <T extends Entity> T spawn(EntityType<T> type, MobSpawnType spawnType) {
        return type.m_20592_(level, ItemStack.f_41583_, null, new BlockPos(0, 64, 0), spawnType, false, false);
    }

    // A mob spawned naturally that turns the given variant (NORMAL: stays plain).
    protected <T extends Mob> T spawn(EntityType<T> type, Germonium variant) {
        // Chances of 0 and 100 are the two extremes, so the variant never depends on the random
        // roll. Both settings are put back when the spawn returns.
        return with(ZGMobsConfig.GERMONIUM_BASE_CHANCE, variant == Germonium.NORMAL ? 0 : 100, () -> with(ZGMobsConfig.CELESTIUM_VARIANT,
                variant == Germonium.CELESTIUM ? 100 : 0, () -> spawn(type, MobSpawnType.NATURAL)));
    }

    // A survival player in the level at (x, 64, 0.5), beside the spawned mobs.
    protected ServerPlayer player(double x) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 64, 0.5);
        level.m_7967_(player);
        return player;
    }

    // Runs body with the settings set, and puts them back after.
    protected static <T> void with(ForgeConfigSpec.ConfigValue<T> value, T setting, Runnable body) {
        // The old value is read first and restored in finally, so a failing assertion inside body
        // cannot leak the setting into later tests. Nested calls unwind in reverse order.
        T old = value.get();
        value.set(setting);
        try {
            body.run();
        } finally {
            value.set(old);
        }
    }

    protected static <T> T with(ForgeConfigSpec.ConfigValue<?> value, Object setting, Supplier<T> body) {
        // Taking a wildcard and an Object lets a caller pick this overload with a cast setting
        // such as (Object) 2. Nothing here checks the setting's type against the value's.
        @SuppressWarnings("unchecked") ForgeConfigSpec.ConfigValue<Object> v = (ForgeConfigSpec.ConfigValue<Object>) value;
        Object old = v.get();
        v.set(setting);
        try {
            return body.get();
        } finally {
            v.set(old);
        }
    }
}

/*
 * Stores a mob's Germonium variant in its Forge persistent data, reads it back, and adds explosion
 * bonuses to creepers and ghasts. setup writes the enum's name under one key and adds the
 * sizeBonus entity tag, and getVariant parses that name with Germonium.valueOf. For creepers and
 * ghasts, setup saves the mob's data into a new tag, raises the explosion value there by a random
 * amount from the config range, and loads the tag back into the mob.
 */
package zeta.org.zgmobs.germonium;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Ghast;

import zeta.org.zgmobs.main.ZGMobsConfig;

public class GermoniumUtils {
    public static final Map<String, Pattern> regexCache = new ConcurrentHashMap<>();

    private static final String VARIANT_KEY = "zgmobs_germonium";

    public static Germonium getVariant(Entity entity) {
        // Returns null rather than NORMAL for an entity that is not living, so callers need a null
        // check on top of the NORMAL case.
        if (!(entity instanceof LivingEntity living)) return null;
        if (!living.getPersistentData().m_128441_(VARIANT_KEY)) return Germonium.NORMAL;
        // valueOf needs an exact constant name such as INFERNIUM and throws
        // IllegalArgumentException for anything else, for example a lowercase name written by
        // other code.
        return Germonium.valueOf(living.getPersistentData().m_128461_(VARIANT_KEY));
    }

    public static void setupInfernium(Mob mob) {
        setup(mob, Germonium.INFERNIUM);
    }

    static void setup(Mob mob, Germonium variant) {
        mob.getPersistentData().m_128359_(VARIANT_KEY, variant.name());
        mob.m_20049_("sizeBonus");

        if (mob instanceof Creeper || mob instanceof Ghast) {
            RandomSource random = mob.m_9236_().f_46441_;
            CompoundTag data = new CompoundTag();
            // The save, edit and load round trip sends these changes through the mob's own load
            // code instead of setting its fields directly.
            mob.m_7380_(data);
            if (mob instanceof Creeper) {
                // Only creepers roll to become powered; ghasts get just the explosion bonus.
                if (random.m_188500_() * 100 < ZGMobsConfig.GERMONIUM_CHARGED_CREEPER_CHANCE.get()) {
                    data.m_128379_("powered", true);
                }
                double extra = roll(random, ZGMobsConfig.GERMONIUM_CREEPER_EXPLOSION_POWER_MIN.get(), ZGMobsConfig.GERMONIUM_CREEPER_EXPLOSION_POWER_MAX.get());
                // The stored byte plus the rolled double is cast back to byte, which drops the
                // fraction (3 + 1.7 = 4.7 becomes 4), and a sum past 127 wraps to a negative
                // value.
                data.m_128344_("ExplosionRadius", (byte) (data.m_128445_("ExplosionRadius") + extra));
            } else {
                double extra = roll(random, ZGMobsConfig.GERMONIUM_GHAST_EXPLOSION_POWER_MIN.get(), ZGMobsConfig.GERMONIUM_GHAST_EXPLOSION_POWER_MAX.get());
                data.m_128344_("ExplosionPower", (byte) (data.m_128445_("ExplosionPower") + extra));
            }
            mob.m_7378_(data);
        }
    }

    private static double roll(RandomSource random, double min, double max) {
        // Reversed config bounds are swapped, so min 4 and max 2 act as 2 to 4, where a draw of
        // 0.5 gives 2 + 0.5 × 2 = 3; equal bounds give min whatever the draw.
        if (min > max) {
            double temp = min;
            min = max;
            max = temp;
        }
        return min + random.m_188500_() * (max - min);
    }
}

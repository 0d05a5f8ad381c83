package zeta.org.zgmobs.germonium;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class GermoniumUtils {
    public static final Map<String, Pattern> regexCache = new ConcurrentHashMap<>();

    private static final String VARIANT_KEY = "zgmobs_germonium";

    public static Germonium getVariant(Entity entity) {
        if (!(entity instanceof LivingEntity living)) return null;
        if (!living.getPersistentData().m_128441_(VARIANT_KEY)) return Germonium.NORMAL;
        return Germonium.valueOf(living.getPersistentData().m_128461_(VARIANT_KEY));
    }

    public static void setupInfernium(Mob mob) {
        setup(mob, Germonium.INFERNIUM);
    }

    static void setup(Mob mob, Germonium variant) {
        mob.getPersistentData().m_128359_(VARIANT_KEY, variant.name());
        mob.m_20049_("sizeBonus");
    }
}

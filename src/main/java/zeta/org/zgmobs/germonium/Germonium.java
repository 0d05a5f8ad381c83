/*
 * Gives a spawning mob a chance to become an Infernium or Celestium variant with config-driven
 * stat bonuses. finalizeSpawn is the entry point. It returns early when ZGMobsConfig turns the
 * feature off or the mob's registry key is blacklisted. Otherwise it makes two independent draws
 * against config percentages: one decides whether the mob is upgraded, the other picks the
 * variant. GermoniumUtils.setup then records the variant, setAttributes adds one modifier per
 * attribute under the shared BONUS_ID, and the final health call runs last.
 */
package zeta.org.zgmobs.germonium;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;
import zeta.org.zgmobs.main.ZGMobsConfig;
import zeta.org.zgmobs.main.ZGMobsEvents;

public enum Germonium {
    /**
     * NORMAL carries no bonus, and GermoniumUtils.getVariant returns it for living entities that
     * have no stored variant.
     */
    NORMAL,
    INFERNIUM,
    CELESTIUM;

    /**
     * Every modifier that setAttributes creates uses this same id, whichever attribute or variant
     * it belongs to.
     */
    private static final UUID BONUS_ID = UUID.fromString("6f1d3c52-8a4e-4b7e-9c1a-2e5b7d9f0a13");

    public void setAttributes(AttributeMap attributes) {
        // This early return matters because every ternary below treats anything that is not
        // INFERNIUM as CELESTIUM, so without it NORMAL mobs would get Celestium bonuses.
        if (this == NORMAL) return;
        boolean infernium = this == INFERNIUM;

        // Each line picks the Infernium or Celestium config value and adds it as a flat ADDITION
        // modifier; for example, a config value of 4 on an attribute whose base is 2 gives 6
        // before any multiplier applies.
        add(attributes, Attributes.f_22276_, infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_HEALTH.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_HEALTH.get());
        add(attributes, Attributes.f_22281_, infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_DAMAGE.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_DAMAGE.get());
        add(attributes, Attributes.f_22284_, infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_ARMOR.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_ARMOR.get());
        add(attributes, Attributes.f_22285_, infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_AT.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_AT.get());
        add(attributes, Attributes.f_22278_, infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_KB.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_KB.get());
        add(attributes, ZGMobsAttributes.ARMOR_PIERCING.get(), infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_PIERCING.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_PIERCING.get());
        add(attributes, ZGMobsAttributes.ARMOR_PENETRATION.get(), infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_PENETRATION.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_PENETRATION.get());
        add(attributes, ZGMobsAttributes.PROJECTILE_DAMAGE_POWER.get(), infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER.get());
        add(attributes, ZGMobsAttributes.PROJECTILE_DAMAGE_FORCE.get(), infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE.get());
        add(attributes, ZGMobsAttributes.MAGIC_DAMAGE_POWER.get(), infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_POWER.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_POWER.get());
        add(attributes, ZGMobsAttributes.MAGIC_DAMAGE_FORCE.get(), infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE.get());
        add(attributes, ZGMobsAttributes.HEALING_POWER.get(), infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_HEALING_POWER.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_HEALING_POWER.get());
        add(attributes, ZGMobsAttributes.HEALING_FORCE.get(), infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_HEALING_FORCE.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_HEALING_FORCE.get());
        add(attributes, ZGMobsAttributes.REGENERATION.get(), infernium ? ZGMobsConfig.INFERNIUM_REGENERATION.get() : ZGMobsConfig.CELESTIUM_REGENERATION.get());

        // Speed is the one multiplier: MULTIPLY_BASE scales the base, so a value of 0.2 on a base
        // of 0.25 adds 0.05 to give 0.3, and a negative value lowers it.
        add(attributes, Attributes.f_22279_, infernium ? ZGMobsConfig.INFERNIUM_ADDITIONAL_SPEED.get() : ZGMobsConfig.CELESTIUM_ADDITIONAL_SPEED.get(),
                AttributeModifier.Operation.MULTIPLY_BASE);
    }

    /**
     * Shorthand for the flat ADDITION case, which every bonus except speed goes through.
     */
    private static void add(AttributeMap attributes, Attribute attribute, double value) {
        add(attributes, attribute, value, AttributeModifier.Operation.ADDITION);
    }

    private static void add(AttributeMap attributes, Attribute attribute, double value, AttributeModifier.Operation operation) {
        // A null lookup for this attribute skips the bonus without error, so that attribute simply
        // gets nothing.
        AttributeInstance instance = attributes.m_22146_(attribute);
        if (instance == null) return;
        // The call keyed by BONUS_ID must stay ahead of the add: both use the same id, and a
        // second setAttributes on one map reaches this call while the first run's modifier is
        // still under that id.
        instance.m_22120_(BONUS_ID);
        // The config value goes in unchanged, so a value of 0 still adds a modifier, just one that
        // changes nothing.
        instance.m_22125_(new AttributeModifier(BONUS_ID, "Germonium bonus", value, operation));
    }

    public static void finalizeSpawn(Mob mob, @Nullable CompoundTag tag) {
        // Every early return leaves the mob untouched, so getVariant later reports it as NORMAL.
        if (ZGMobsConfig.DISABLE_GERMONIUM.get()) return;

        // A type with no registry key gives null and stops here; otherwise the blacklist check
        // receives the key's namespace:path string and the level's m_9598_() value.
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(mob.m_6095_());
        if (id == null || ZGMobsEvents.isBlacklisted(id.toString(), mob.m_9236_().m_9598_())) return;

        RandomSource random = mob.m_9236_().f_46441_;
        // The draw is scaled by 100 and compared with GERMONIUM_BASE_CHANCE; for example, a draw
        // of 0.03 gives 3, which goes on for a chance of 5 but stops for a chance of 3, since
        // equality also stops.
        if (random.m_188500_() * 100 >= ZGMobsConfig.GERMONIUM_BASE_CHANCE.get()) return;
        // A second, separate draw chooses the variant; for example, a draw of 0.4 gives 40, which
        // means CELESTIUM when CELESTIUM_VARIANT is 50 and INFERNIUM when it is 40 or less.
        Germonium variant = random.m_188500_() * 100 < ZGMobsConfig.CELESTIUM_VARIANT.get() ? CELESTIUM : INFERNIUM;

        // setup writes the variant name before any bonus is applied, using the same variant that
        // setAttributes receives next.
        GermoniumUtils.setup(mob, variant);
        variant.setAttributes(mob.m_21204_());
        // This must stay after setAttributes; moving it earlier would take m_21233_'s value before
        // any Germonium modifier is on the map.
        mob.m_21153_(mob.m_21233_());
    }
}

/*
 * Spawns mobs in the ModTest level and measures the health they lose to check the mod's damage
 * rules, comparing Germonium.INFERNIUM mobs with Germonium.NORMAL ones. A Germonium mob must shrug
 * off suffocation, drowning, explosion and fire sources while the matching config switch is on,
 * but must take that damage when the switch is off, and a normal mob must always take it. An
 * attacker's ARMOR_PIERCING and ARMOR_PENETRATION values must lower the target's armour before
 * CombatRules reduces the hit. Instant effects in GERMONIUM_IMMUNE_EFFECTS must do nothing to a
 * Germonium mob, while other effects still act on it. Config values are set for a single check
 * through the with helper.
 */
package zeta.org.zgmobs.mixin;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;

import org.junit.jupiter.api.Test;

import zeta.org.zgmobs.ModTest;
import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static zeta.org.zgmobs.main.ZGMobsConfig.*;

class MixinTest extends ModTest {
    /**
     * The attacker is both the direct and the causing entity, and passing null gives a source with
     * no entity, as the fire and explosion cases use.
     */
    DamageSource src(ResourceKey<DamageType> type, LivingEntity attacker) {
        return level.m_269111_().source(type, attacker, attacker);
    }

    /**
     * Gives the health before the hit minus the health after it, so a blocked hit gives 0 and a
     * hit that heals gives a negative number.
     */
    static float damage(LivingEntity target, Runnable hit) {
        float health = target.m_21223_();
        hit.run();
        return health - target.m_21223_();
    }

    @Test
    void germoniumImmunitiesFollowSettings() {
        // Both mobs are zombies, so any difference between them comes from the Germonium kind
        // alone.
        Monster germonium = spawn(EntityType.ZOMBIE, Germonium.INFERNIUM), normal = spawn(EntityType.ZOMBIE, Germonium.NORMAL);
        // Each switch maps to the sources it should block, and fire covers the three keys in_fire,
        // on_fire and lava. Map.of has no fixed iteration order, so no case may rely on another
        // having run first.
        Map<BooleanValue, List<DamageSource>> cases = Map.of(
                GERMONIUM_IMMUNE_TO_SUFFOCATION, List.of(level.m_269111_().m_269318_()),
                GERMONIUM_IMMUNE_TO_DROWNING, List.of(level.m_269111_().m_269063_()),
                GERMONIUM_IMMUNE_TO_EXPLOSION, List.of(src(DamageTypes.EXPLOSION, null)),
                GERMONIUM_IMMUNE_TO_FIRE, List.of(src(DamageTypes.f_268631_, null), src(DamageTypes.f_268468_, null), src(DamageTypes.f_268546_, null)));
        cases.forEach((setting, sources) -> sources.forEach(s -> {
            // Both values of each switch are tried: with true the hit must take no health, with
            // false it must take some, and the message gives the setting path and value.
            for (boolean on : new boolean[] {true, false})
                with(setting, on, () -> assertEquals(!on, damage(germonium, () -> germonium.m_6469_(s, 1)) > 0, setting.getPath() + " " + on));
            // The normal mob must be hurt by every source, which shows the block comes from the
            // Germonium kind and not from the source.
            assertTrue(damage(normal, () -> normal.m_6469_(s, 1)) > 0, s.toString());
        }));
    }

    @Test
    void attackerArmorPiercingAndPenetrationLowerTargetArmor() {
        Monster attacker = spawn(EntityType.ZOMBIE, Germonium.NORMAL), target = spawn(EntityType.ZOMBIE, Germonium.NORMAL);
        // With this armour of 10 and no changes, CombatRules lets 8 of 10 damage through (see the
        // second assertion).
        target.m_21051_(Attributes.f_22284_).m_22100_(10);
        attacker.m_21051_(ZGMobsAttributes.ARMOR_PIERCING.get()).m_22100_(2);
        attacker.m_21051_(ZGMobsAttributes.ARMOR_PENETRATION.get()).m_22100_(0.5);
        // The expected armour of 3 fits 10 × (1 − 0.5) − 2. In CombatRules(10, 3, 0) the factor is
        // 2, and 3 − 10/2 = −2 is below 3 × 0.2 = 0.6, so 0.6 is used, giving 10 × (1 − 0.6/25) =
        // 9.76.
        assertEquals(CombatRules.m_19272_(10, 3, 0), damage(target, () -> target.m_6469_(src(DamageTypes.MOB_ATTACK, attacker), 10)), 1e-4);
        // A source with no attacker keeps the full armour: 10 − 10/2 = 5 lies between 2 and 20, so
        // the damage is 10 × (1 − 5/25) = 8.
        assertEquals(CombatRules.m_19272_(10, 10, 0), damage(target, () -> target.m_6469_(src(DamageTypes.MOB_ATTACK, null), 10)), 1e-4);
    }

    @Test
    void piercingBeyondArmorLeavesNoArmor() {
        Monster attacker = spawn(EntityType.ZOMBIE, Germonium.NORMAL), target = spawn(EntityType.ZOMBIE, Germonium.NORMAL);
        target.m_21051_(Attributes.f_22284_).m_22100_(10);
        // The piercing of 20 is twice the target's armour.
        attacker.m_21051_(ZGMobsAttributes.ARMOR_PIERCING.get()).m_22100_(20);
        // Exactly 10 means the armour counts as 0, not −10. With −10 armour, CombatRules would
        // give a floor of −2 and 10 × (1 + 2/25) = 10.8.
        assertEquals(10, damage(target, () -> target.m_6469_(src(DamageTypes.MOB_ATTACK, attacker), 10)), 1e-4);
    }

    @Test
    void germoniumIgnoresImmuneInstantEffects() {
        Monster germonium = spawn(EntityType.VINDICATOR, Germonium.INFERNIUM), normal = spawn(EntityType.VINDICATOR, Germonium.NORMAL);
        // Under the default immune list, the Germonium vindicator loses nothing to f_19602_ at
        // amplifier 0.
        assertEquals(0, damage(germonium, () -> MobEffects.f_19602_.m_19461_(null, null, germonium, 0, 1)));
        // The same call on the normal vindicator takes 6, which is the amount the Germonium one is
        // spared.
        assertEquals(6, damage(normal, () -> MobEffects.f_19602_.m_19461_(null, null, normal, 0, 1)));
    }

    @Test
    void instantEffectsOutsideImmuneListAct() {
        Monster germonium = spawn(EntityType.VINDICATOR, Germonium.INFERNIUM);
        // With only this entry in the immune list, f_19602_ must take its full 6 from the
        // Germonium vindicator.
        with(GERMONIUM_IMMUNE_EFFECTS, List.of("#negative:minecraft:instant_damage"),
                () -> assertEquals(6, damage(germonium, () -> MobEffects.f_19602_.m_19461_(null, null, germonium, 0, 1))));
        // f_19601_ is not blocked and must raise health, so the measured damage is below zero.
        assertTrue(damage(germonium, () -> MobEffects.f_19601_.m_19461_(null, null, germonium, 0, 1)) < 0);
    }
}

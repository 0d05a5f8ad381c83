/*
 * Tests the event handling that applies the mod's attributes and settings: projectile, magic and
 * healing scaling, regeneration timing, effect immunity lists, the Germonium enderman's targeting
 * and experience multipliers. Each test gets a new pig and iron golem from field initializers. The
 * pig acts as attacker or owner, and the golem is the one hurt, healed or targeted. hurt sets the
 * golem to 100 before a 4-point hit and returns the health it lost.
 */
package zeta.org.zgmobs.main;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.level.GameType;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import zeta.org.zgmobs.ModTest;

import static net.minecraft.core.Direction.Axis.X;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;
import static zeta.org.zgmobs.germonium.Germonium.*;
import static zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes.*;
import static zeta.org.zgmobs.main.ZGMobsConfig.*;

class GermoniumEventsTest extends ModTest {
    Mob pig = spawn(PIG, MobSpawnType.COMMAND), golem = spawn(IRON_GOLEM, MobSpawnType.COMMAND);

    void set(LivingEntity entity, RegistryObject<Attribute> attribute, double value) {
        entity.m_21051_(attribute.get()).m_22100_(value);
    }

    // Damage the golem takes from 4 of the source.
    float hurt(DamageSource source) {
        golem.m_21153_(100);
        golem.m_6469_(source, 4);
        return 100 - golem.m_21223_();
    }

    @Test
    void projectileDamageIsScaledByTheOwnersAttributes() {
        set(pig, PROJECTILE_DAMAGE_FORCE, 2);
        set(pig, PROJECTILE_DAMAGE_POWER, 3);
        // Force 2 and power 3 turn a 4-point hit into 11, which fits 4 x 2 + 3. The pig is found
        // as the owner of the bullet.
        assertEquals(11, hurt(level.m_269111_().source(MOB_PROJECTILE, new ShulkerBullet(level, pig, golem, X), pig)));
    }

    @Test
    void magicDamageIsScaledByTheAttackersAttributes() {
        set(pig, MAGIC_DAMAGE_FORCE, 1.5);
        set(pig, MAGIC_DAMAGE_POWER, 1);
        // Force 1.5 and power 1 turn 4 into 7, as 4 x 1.5 + 1, and each of the five listed types
        // gets the same scaling.
        for (var type : List.of(f_268515_, f_268530_, f_268679_, f_268440_, f_268482_))
            assertEquals(7, hurt(level.m_269111_().source(type, pig, pig)), type.toString());
        // the attacker may be only the projectile's owner; other damage is left alone
        assertEquals(7, hurt(level.m_269111_().m_269104_(new ShulkerBullet(level, pig, golem, X), null)));
        // A MOB_ATTACK source is not scaled and stays at 4.
        assertEquals(4, hurt(level.m_269111_().source(MOB_ATTACK, pig, pig)));
    }

    @Test
    void regenerationAndHealingAreScaled() {
        for (int[] c : new int[][] {{10, 155}, {30, 60}}) { // every 205 - 5 x regeneration ticks, at least 60
            set(golem, REGENERATION, c[0]);
            golem.m_21153_(50);
            // f_19797_ is set one below the interval, so the first m_8119_ call must not heal and
            // the second heals by the regeneration value. For 30 the formula gives 55, which is
            // raised to the floor of 60.
            golem.f_19797_ = c[1] - 1;
            golem.m_8119_();
            assertEquals(50, golem.m_21223_());
            golem.m_8119_();
            assertEquals(50 + c[0], golem.m_21223_());
        }
        set(golem, HEALING_FORCE, 2);
        set(golem, HEALING_POWER, 1);
        golem.m_21153_(50);
        golem.m_5634_(2);
        // Healing 2 with force 2 and power 1 gives 5, as 2 x 2 + 1.
        assertEquals(55, golem.m_21223_());
    }

    // Which of speed, strength, poison and wither the entity takes with the immunity list.
    List<MobEffect> takes(LivingEntity entity, String... immune) {
        // Each effect is offered at 100 and amplifier 0, and it is kept only if m_7292_ reports it
        // was applied. The Object cast selects the Supplier overload, so the filtered list is
        // returned.
        return with(GERMONIUM_IMMUNE_EFFECTS, (Object) List.of(immune), () -> Stream.of(f_19596_, f_19600_, f_19614_, f_19615_)
                .filter(e -> entity.m_7292_(new MobEffectInstance(e, 100, 0))).toList());
    }

    @Test
    void germoniumMobsAreImmuneToTheListedEffects() {
        // #negative blocks poison and wither and lets speed and strength through.
        assertEquals(List.of(f_19596_, f_19600_), takes(spawn(ZOMBIE, INFERNIUM), "#negative"));
    }

    @Test
    void immunityListForms() {
        Mob zombie = spawn(ZOMBIE, CELESTIUM);
        // #beneficial blocks the two beneficial effects.
        assertEquals(List.of(f_19614_, f_19615_), takes(zombie, "#beneficial"));
        // Ids after #negative: are exceptions to the group, so wither gets through while poison is
        // still blocked.
        assertEquals(List.of(f_19596_, f_19600_, f_19615_), takes(zombie, "#negative:minecraft:wither,minecraft:slowness"));
        // Plain ids block only those effects, with or without the namespace.
        assertEquals(List.of(f_19600_, f_19615_), takes(zombie, "speed", "minecraft:poison"));
        // The list does not apply to the pig, so it takes all 4 effects.
        assertEquals(4, takes(pig, "#negative").size());
    }

    // The enderman's target after a tick with its two settings.
    LivingEntity targetOf(EnderMan ender, boolean players, boolean golems) {
        // The target and f_19797_ are reset, so each call starts with no target.
        ender.m_6710_(null);
        ender.f_19797_ = 0;
        with(GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER, players, () -> with(GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM, golems, ender::m_8119_));
        return ender.m_5448_();
    }

    @Test
    void germoniumEndermanTargetsPlayers() {
        golem.m_146870_(); // no golem about
        ServerPlayer player = player(10);
        EnderMan ender = spawn(ENDERMAN, INFERNIUM);
        assertEquals(player, targetOf(ender, true, true));
        // m_6120_ then returns the player's UUID.
        assertEquals(player.m_20148_(), ender.m_6120_());
    }

    @Test
    void endermanTargetsTheNearestWithinRangePerSettings() {
        // The golem is at 10, a survival player at 40 and a creative player at 2. The creative
        // player is passed over and the one at 40 is out of range, which is why turning golems off
        // leaves no target.
        golem.m_6034_(10, 64, 0.5);
        player(40);
        player(2).setGameMode(GameType.CREATIVE);
        EnderMan ender = spawn(ENDERMAN, CELESTIUM);
        assertEquals(golem, targetOf(ender, true, true));
        assertNull(targetOf(ender, true, false));
        ServerPlayer player = player(5);
        // A survival player at 5 is nearer than the golem and is chosen. With players off, the
        // golem is chosen again.
        assertEquals(player, targetOf(ender, true, true));
        assertEquals(golem, targetOf(ender, false, true));
        // A plain enderman picks no target even with both settings on.
        assertNull(targetOf(spawn(ENDERMAN, NORMAL), true, true));
    }

    @Test
    void experienceIsMultipliedByVariant() {
        ServerPlayer player = player(3);
        with(INFERNIUM_XP_MULTIPLIER, 2.5, () -> with(CELESTIUM_XP_MULTIPLIER, 7d, () -> List.of(NORMAL, INFERNIUM, CELESTIUM).forEach(variant -> {
            Mob zombie = spawn(ZOMBIE, variant);
            zombie.m_21153_(1);
            zombie.m_6469_(level.m_269111_().source(PLAYER_ATTACK, player, player), 10);
        })));
        // A plain zombie's 5 becomes 12 at 2.5, since 12.5 is rounded down, and 35 at 7.
        assertEquals(List.of(5, 12, 35), level.getEntities().stream().filter(e -> e instanceof ExperienceOrb).map(e -> ((ExperienceOrb) e).m_20801_()).toList());
    }
}

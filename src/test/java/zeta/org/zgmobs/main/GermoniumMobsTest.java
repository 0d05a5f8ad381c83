/*
 * Tests how mobs become Germonium and what changes when they do: the variant roll and its limits,
 * attribute and size bonuses, damage reflection, heart item drops and the Celestium death roll
 * that summons Infernium mobs. set records an undo step at the front of a list, so restore runs
 * the steps newest first and each value ends the test where it began. germonium forces the base
 * chance to 100, sets the Celestium chance and spawns naturally. drops and deathRoll kill a mob
 * and read what it leaves in the level.
 */
package zeta.org.zgmobs.main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import zeta.org.zgmobs.ModTest;

import static org.junit.jupiter.api.Assertions.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.entity.MobSpawnType.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static net.minecraft.world.level.GameType.*;
import static zeta.org.zgmobs.germonium.Germonium.*;
import static zeta.org.zgmobs.germonium.GermoniumUtils.getVariant;
import static zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes.*;
import static zeta.org.zgmobs.germonium.items.ItemRegistry.*;
import static zeta.org.zgmobs.main.ZGMobsConfig.*;

class GermoniumMobsTest extends ModTest {
    private final List<Runnable> undo = new ArrayList<>();

    // Sets config values (value, setting, ...) until the test ends.
    @SuppressWarnings("unchecked")
    private void set(Object... settings) {
        // Settings come in value and setting pairs. Undo steps go at the front, so a value set
        // twice is reset to its first old value last.
        for (int i = 0; i < settings.length; i += 2) {
            ConfigValue<Object> value = (ConfigValue<Object>) settings[i];
            Object old = value.get();
            undo.add(0, () -> value.set(old));
            value.set(settings[i + 1]);
            // Reading the value back right away makes a setting the config does not hold fail at
            // the set call.
            assertEquals(settings[i + 1], value.get());
        }
    }

    @AfterEach
    void restore() {
        undo.forEach(Runnable::run);
    }

    private <T extends Mob> T germonium(EntityType<T> type, double celestiumChance) {
        set(GERMONIUM_BASE_CHANCE, 100d, CELESTIUM_VARIANT, celestiumChance);
        // In these tests a Celestium chance of 100 gives Celestium and 0 gives Infernium.
        return spawn(type, NATURAL);
    }

    private ServerPlayer player(GameType mode) {
        ServerPlayer player = new ServerPlayer(level);
        player.setGameMode(mode);
        return player;
    }

    private DamageSource magic(Entity attacker) {
        return level.m_269111_().source(DamageTypes.f_268515_, attacker, attacker);
    }

    // Hits target for 10 and returns the attacker's health after.
    private float hurt(LivingEntity target, LivingEntity attacker) {
        // The magic source names the attacker as both entities, so any reflection goes back to it.
        target.m_6469_(magic(attacker), 10);
        return attacker.m_21223_();
    }

    private List<Item> drops(Mob mob, Entity killer) {
        mob.m_6469_(level.m_269111_().source(DamageTypes.PLAYER_ATTACK, killer, killer), 1e4f);
        // Item entities are collected and then removed, so a later call in the same test sees only
        // its own drops.
        List<Item> items = level.getEntities().stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).m_32055_().m_41720_()).toList();
        level.getEntities().removeIf(ItemEntity.class::isInstance);
        return items;
    }

    private static Item lso(String item) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation("legendarysurvivaloverhaul", item));
    }

    // Kills a Germonium zombie and returns the living mobs left.
    private List<Entity> deathRoll(double celestiumChance) {
        Mob mob = germonium(ZOMBIE, celestiumChance);
        set(GERMONIUM_BASE_CHANCE, 0d);
        // The base chance is already 0 here, so the mobs the death roll summons do not roll again.
        // They still come out Infernium, as the death roll test checks.
        mob.m_6469_(level.m_269111_().source(DamageTypes.GENERIC, null, null), 1e4f);
        // Keeps mobs for which m_213877_ is false. The tests expect only summoned mobs in this
        // list.
        return level.getEntities().stream().filter(e -> e instanceof Mob && !e.m_213877_()).toList();
    }

    @Test
    void naturalHostileSpawnBecomesGermonium() {
        Mob zombie = germonium(ZOMBIE, 100);
        assertEquals(CELESTIUM, getVariant(zombie));
        // The checks are the plain zombie's values with the Celestium bonuses: 100 added, 12 added
        // and a factor of 2.
        assertEquals(20 + 100, zombie.m_21223_());
        assertEquals(3 + 12, zombie.m_21133_(f_22281_));
        assertEquals(0.23 * 2, zombie.m_21133_(f_22279_), 1e-9);
    }

    @Test
    void eachVariantAddsItsOwnSettings() {
        // keys are pieces of config paths. The extra pass at k == keys.length picks the
        // _mult_speed setting. Each setting gets (k + 1 + 16v)/64, a different value for every key
        // and variant: for example 1/64 for Infernium health and 17/64 for Celestium health.
        String[] keys = {"health", "damage", "armor", "armort", "kb", "piercing", "penetration", "prjp", "prjf", "mgcp", "mgcf", "hep", "hef", "reg"};
        Attribute[] attributes = {f_22276_, f_22281_, f_22284_, f_22285_, f_22278_, ARMOR_PIERCING.get(), ARMOR_PENETRATION.get(),
                PROJECTILE_DAMAGE_POWER.get(), PROJECTILE_DAMAGE_FORCE.get(), MAGIC_DAMAGE_POWER.get(), MAGIC_DAMAGE_FORCE.get(),
                HEALING_POWER.get(), HEALING_FORCE.get(), REGENERATION.get()};
        for (int v = 0; v < 2; v++)
            for (int k = 0; k <= keys.length; k++) {
                // The config value is the first in SPEC.values whose path contains the built name.
                String name = (v == 0 ? "infernium" : "celestium") + (k < keys.length ? "_add_" + keys[k] : "_mult_speed");
                set(SPEC.values().stream().filter(c -> c.getPath().contains(name)).findFirst().orElseThrow(), (k + 1 + 16 * v) / 64d);
            }
        // A zombie made with m_20615_ has not rolled a variant, so it supplies the base values.
        Mob plain = ZOMBIE.m_20615_(level);
        for (int v = 0; v < 2; v++) {
            Mob zombie = germonium(ZOMBIE, 100 * v);
            for (int k = 0; k < keys.length; k++)
                assertEquals(plain.m_21133_(attributes[k]) + (k + 1 + 16 * v) / 64d, zombie.m_21133_(attributes[k]), 1e-9, keys[k]);
            // Speed is multiplied rather than added: by 1 + 15/64 for Infernium and 1 + 31/64 for
            // Celestium.
            assertEquals(plain.m_21133_(f_22279_) * (1 + (15 + 16 * v) / 64d), zombie.m_21133_(f_22279_), 1e-9);
        }
        // The ghast's 10 gets Celestium's health bonus of 17/64.
        assertEquals(10 + 17 / 64d, germonium(GHAST, 100).m_21233_(), 1e-6); // a ghast has no attack damage: skipped
    }

    @Test
    void onlyNewNonSpawnerHostileMobsRoll() {
        set(GERMONIUM_BASE_CHANCE, 100d);
        // Spawner spawns, pigs of any spawn type and zombies loaded from saved data stay plain,
        // while a MOB_SUMMONED zombie rolls.
        assertEquals(NORMAL, getVariant(spawn(ZOMBIE, SPAWNER)));
        assertEquals(NORMAL, getVariant(spawn(PIG, NATURAL)));
        assertEquals(NORMAL, getVariant(spawn(PIG, MOB_SUMMONED)));
        assertNotEquals(NORMAL, getVariant(spawn(ZOMBIE, MOB_SUMMONED)));
        // This zombie has not rolled. A copy loaded from its data stays plain, but adding the
        // zombie itself with m_7967_ makes it roll.
        Mob zombie = ZOMBIE.m_20615_(level);
        CompoundTag saved = zombie.m_20240_(new CompoundTag());
        saved.m_128359_("id", "zombie");
        assertEquals(NORMAL, getVariant(level.loadEntity(saved)));
        level.m_7967_(zombie);
        assertNotEquals(NORMAL, getVariant(zombie));
        set(ALLOW_GERMONIUM_FROM_SPAWNERS, true);
        // Once spawners are allowed, their spawns roll too.
        assertNotEquals(NORMAL, getVariant(spawn(ZOMBIE, SPAWNER)));
    }

    @Test
    void disabledBlacklistedOrUnluckyMobsStayNormal() {
        set(GERMONIUM_BASE_CHANCE, 100d, ENTITY_BLACKLIST, List.of("minecraft:creeper", "#minecraft:skeletons", "/minecraft:wi.+/"));
        // The blacklist takes a plain id, a #tag and a /regex/. Stray falls under the skeletons
        // tag and witch under the regex.
        for (EntityType<?> type : List.of(CREEPER, STRAY, WITCH))
            assertEquals(NORMAL, getVariant(spawn(type, NATURAL)));
        assertNotEquals(NORMAL, getVariant(spawn(ZOMBIE, NATURAL)));
        set(DISABLE_GERMONIUM, true);
        // Disabling Germonium overrides even a summoned spawn.
        assertEquals(NORMAL, getVariant(spawn(ZOMBIE, MOB_SUMMONED)));
        set(DISABLE_GERMONIUM, false, GERMONIUM_BASE_CHANCE, 0d);
        // With Germonium enabled again, a chance of 0 leaves the spawn plain.
        assertEquals(NORMAL, getVariant(spawn(ZOMBIE, NATURAL)));
    }

    @Test
    void germoniumSlimeGrowsOnceOnFirstTick() {
        set(GERMONIUM_SLIME_SIZE_MIN, 3d, GERMONIUM_SLIME_SIZE_MAX, 3d);
        // A Celestium chance of 0 makes the slime Infernium, so INFERNIUM_ADDITIONAL_HEALTH
        // appears in the health check below.
        Slime slime = germonium(SLIME, 0);
        int size = slime.m_33632_();
        level.tick();
        level.tick();
        // Two level ticks add the 3 only once, so the growth is not repeated.
        assertEquals(size + 3, slime.m_33632_());
        // Max health is the new size squared plus the Infernium bonus: a size 2 slime becomes 5,
        // with 25 plus the bonus.
        assertEquals((size + 3) * (size + 3) + INFERNIUM_ADDITIONAL_HEALTH.get(), slime.m_21233_(), 1e-6);
    }

    @Test
    void sizeBonusFollowsTypeSettingsSkippingChildrenAndNormalMobs() {
        set(GERMONIUM_SLIME_SIZE_MIN, 3d, GERMONIUM_SLIME_SIZE_MAX, 3d, GERMONIUM_MAGMA_SIZE_MIN, 5d, GERMONIUM_MAGMA_SIZE_MAX, 5d,
                GERMONIUM_PHANTOM_SIZE_MIN, 2d, GERMONIUM_PHANTOM_SIZE_MAX, 2d);
        Slime cube = germonium(MAGMA_CUBE, 0), slimeChild = germonium(SLIME, 0), cubeChild = germonium(MAGMA_CUBE, 0);
        // The children are marked with the tag, so they keep their size.
        slimeChild.m_20049_("child_slime_or_magma");
        cubeChild.m_20049_("child_slime_or_magma");
        Phantom phantom = germonium(PHANTOM, 0);
        set(GERMONIUM_BASE_CHANCE, 0d);
        // The plain slime is spawned after the chance is set to 0, so it stays normal.
        List<Slime> slimes = List.of(cube, slimeChild, cubeChild, spawn(SLIME, NATURAL));
        int[] sizes = slimes.stream().mapToInt(Slime::m_33632_).toArray();
        // Only the magma cube is expected to grow, by its 5.
        sizes[0] += 5;
        level.tick();
        assertArrayEquals(sizes, slimes.stream().mapToInt(Slime::m_33632_).toArray());
        // The phantom's size reads its bonus of 2.
        assertEquals(2, phantom.m_33172_());
    }

    @Test
    void germoniumReflectsDamageToItsAttacker() {
        set(INFERNIUM_REFLECT_CHANCE, 100d, INFERNIUM_REFLECT_DAMAGE, 30d, INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE, 0d);
        // 30 percent of the 10-point hit is reflected, so the survival attacker drops from 20 to
        // 17.
        assertEquals(20 - 10 * 0.3f, hurt(germonium(ZOMBIE, 0), player(SURVIVAL)), 1e-5);
    }

    @Test
    void reflectionFollowsVariantSettingsSparingSomeAttackers() {
        set(INFERNIUM_REFLECT_CHANCE, 0d, CELESTIUM_REFLECT_CHANCE, 100d, CELESTIUM_REFLECT_DAMAGE, 50d, CELESTIUM_REFLECT_DAMAGE_CAP, 4d,
                CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE, 0d);
        Mob infernium = germonium(ZOMBIE, 0), celestium = germonium(ZOMBIE, 100);
        // Creative and spectator attackers take nothing back.
        assertEquals(20, hurt(celestium, player(CREATIVE)));
        assertEquals(20, hurt(celestium, player(SPECTATOR)));
        // A Germonium attacker is spared and keeps its full health.
        assertEquals(infernium.m_21233_(), hurt(celestium, infernium));
        // With its chance at 0, Infernium reflects nothing.
        assertEquals(20, hurt(infernium, player(SURVIVAL)));
        // a projectile's owner gets it back, capped
        ShulkerBullet bullet = new ShulkerBullet(SHULKER_BULLET, level);
        Mob golem = IRON_GOLEM.m_20615_(level);
        bullet.m_5602_(golem);
        celestium.m_6469_(magic(bullet), 10);
        // 50 percent of 10 is 5, capped at 4, so the golem's 100 ends at 96.
        assertEquals(100 - 4, golem.m_21223_());
    }

    @Test
    void germoniumKilledByPlayerDropsHeartItems() {
        set(CELESTIUM_DROP_RATE, 100d, CELESTIUM_DROP_MIN, 2, CELESTIUM_DROP_MAX, 2);
        // A rate of 100 with min and max of 2 gives exactly two drops. With the drop type left as
        // it is, a Celestium drops HEART_CRYSTAL.
        assertEquals(List.of(HEART_CRYSTAL.get(), HEART_CRYSTAL.get()), drops(germonium(ZOMBIE, 100), player(CREATIVE)));
    }

    @Test
    void dropsFollowVariantSettingsAndNeedAPlayerKill() {
        set(INFERNIUM_DROP_RATE, 100d, INFERNIUM_DROP_MIN, 4, INFERNIUM_DROP_MAX, 4, INFERNIUM_DROP_TYPE, DropType.DUST, CELESTIUM_DROP_RATE, 0d);
        ServerPlayer player = player(CREATIVE);
        // Infernium set to DUST drops exactly 4 dust.
        assertEquals(Collections.nCopies(4, HEART_CRYSTAL_DUST.get()), drops(germonium(ZOMBIE, 0), player));
        // Celestium at rate 0 drops nothing.
        assertEquals(List.of(), drops(germonium(ZOMBIE, 100), player));
        // Even at rate 100, a kill by an iron golem rather than a player drops nothing.
        assertEquals(List.of(), drops(germonium(ZOMBIE, 0), IRON_GOLEM.m_20615_(level)));
    }

    @Test
    void lsoCompatDropsLsoHeartItems() {
        set(LSO_COMPAT, true, INFERNIUM_DROP_RATE, 100d, INFERNIUM_DROP_TYPE, DropType.SHARD, CELESTIUM_DROP_RATE, 100d);
        ServerPlayer player = player(CREATIVE);
        // With compat on, a SHARD drop becomes the LSO heart_fragment, and the Celestium drop
        // becomes heart_container.
        assertEquals(lso("heart_fragment"), drops(germonium(ZOMBIE, 0), player).get(0));
        assertEquals(lso("heart_container"), drops(germonium(ZOMBIE, 100), player).get(0));
    }

    @Test
    void celestiumDeathSpawnsInferniumMobsAboveIt() {
        set(CELESTIUM_DEATH_ROLL_MIN, 2, CELESTIUM_DEATH_ROLL_MAX, 2, CELESTIUM_DEATH_ROLL_ENTITIES, List.of("minecraft:creeper"));
        // Two creepers appear, each Infernium with 20 plus 50 health, at height 65, one above the
        // dead zombie at 64.
        List<Entity> spawned = deathRoll(100);
        assertEquals(2, spawned.size());
        for (Entity mob : spawned) {
            assertEquals(CREEPER, mob.m_6095_());
            assertEquals(INFERNIUM, getVariant(mob));
            assertEquals(20 + 50, ((Mob) mob).m_21223_());
            assertEquals(65, mob.m_20186_());
        }
    }

    @Test
    void deathRollSkipsBadIdsAndNeedsACelestium() {
        set(ENTITY_BLACKLIST, List.of("minecraft:creeper"), CELESTIUM_DEATH_ROLL_MIN, 1, CELESTIUM_DEATH_ROLL_MAX, 1);
        // A blacklisted id, an unknown id and a malformed one all summon nothing.
        for (List<String> ids : List.of(List.of("minecraft:creeper"), List.of("minecraft:nope", "Not An Id"))) {
            set(CELESTIUM_DEATH_ROLL_ENTITIES, ids);
            assertEquals(List.of(), deathRoll(100));
        }
        set(CELESTIUM_DEATH_ROLL_ENTITIES, List.of("minecraft:zombie"));
        // An Infernium zombie gets no death roll, even with a valid id.
        assertEquals(List.of(), deathRoll(0));
    }
}

/*
 * Tests the Germonium combat and loot features. These are the explosive shulker bullets that
 * Infernium and Celestium mobs fire, with their damage, effects, explosions and target immunities,
 * the stronger creeper and ghast explosions, and the loot pool added to listed chest tables. Each
 * test shares one survival player at x 0.5, made by a field initializer, and counts bullets or
 * explosions in the shared level. Settings change only inside with, which restores the old value
 * afterward.
 */
package zeta.org.zgmobs.germonium;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

import org.junit.jupiter.api.Test;

import zeta.org.zgmobs.ModTest;
import zeta.org.zgmobs.main.ZGMobsConfig.ChestLootItem;

import static net.minecraft.core.Direction.Axis.X;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static net.minecraft.world.entity.EntityType.*;
import static org.junit.jupiter.api.Assertions.*;
import static zeta.org.zgmobs.germonium.Germonium.*;
import static zeta.org.zgmobs.germonium.items.ItemRegistry.*;
import static zeta.org.zgmobs.main.ZGMobsConfig.*;

class GermoniumFeaturesTest extends ModTest {
    ServerPlayer player = player(0.5);

    /**
     * Counts only the bullets whose m_19749_ is the given shooter, so the volleys of two mobs in
     * one level can be told apart.
     */
    long bullets(Mob shooter) {
        return level.getEntities().stream().filter(e -> e instanceof ShulkerExplosiveBullet b && b.m_19749_() == shooter).count();
    }

    @Test
    void germoniumMobsFireVolleysAtTheirTarget() {
        // A min and max cooldown of 3 fix the time between volleys. The infernium volley is 2
        // bullets and the celestium one is 3.
        with(SHULKER_MIN_COOLDOWN, 3, () -> with(SHULKER_MAX_COOLDOWN, 3, () -> with(INFERNIUM_BULLET_AMOUNT, 2, () -> with(CELESTIUM_BULLET_AMOUNT, 3, () -> {
            Mob infernium = spawn(ZOMBIE, INFERNIUM), celestium = spawn(ZOMBIE, CELESTIUM);
            infernium.m_6710_(player);
            celestium.m_6710_(player);
            // Celestium gets a single m_8119_ call, which shows that a full volley is fired on the
            // first call.
            celestium.m_8119_();
            for (int tick = 1; tick <= 5; tick++) {
                infernium.m_8119_();
                // Calls 1 to 4 leave only the first volley of 2. The fifth call fires the second
                // volley, bringing the count to 4.
                assertEquals(tick < 5 ? 2 : 4, bullets(infernium));
            }
            assertEquals(3, bullets(celestium));
        }))));
    }

    @Test
    void onlyGermoniumMobsFireAtLiveTargetsWhenEnabled() {
        // The plain mob never fires. The Germonium mob gets one call with bullets disabled and one
        // after the player's health is set to 0, and neither call may add a bullet.
        Mob plain = spawn(ZOMBIE, NORMAL), germonium = spawn(ZOMBIE, INFERNIUM);
        plain.m_6710_(player);
        germonium.m_6710_(player);
        plain.m_8119_();
        with(ENABLE_SHULKER_BULLETS, false, germonium::m_8119_);
        player.m_21153_(0);
        germonium.m_8119_();
        assertEquals(0, bullets(plain) + bullets(germonium));
    }

    @Test
    void bulletPopsAfterItsHitToleranceAndIgnoresExplosions() {
        // Casting the setting to Object makes the Runnable overload of with inapplicable, so the
        // Supplier overload runs and returns the built bullet.
        var bullet = with(GERMONIUM_BULLET_HIT_TOLERANCE, (Object) 2, () -> new ShulkerExplosiveBullet(level, spawn(ZOMBIE, INFERNIUM), player, X));
        var hit = level.m_269111_().source(PLAYER_ATTACK, player, player);
        // An explosion source is refused, and the false result shows that.
        assertFalse(bullet.m_6469_(level.m_269111_().source(EXPLOSION, null, null), 1));
        bullet.m_6469_(hit, 1);
        // With a tolerance of 2, the first player hit leaves the bullet in place and the second
        // removes it.
        assertFalse(bullet.m_213877_());
        bullet.m_6469_(hit, 1);
        assertTrue(bullet.m_213877_());
    }

    // One bullet of a Germonium with plain attributes hits the player beside it.
    void hit(Germonium variant) {
        // GermoniumUtils.setup gives the plain zombie the variant after spawning, so the variant's
        // bullet settings apply to the hit.
        Mob shooter = spawn(ZOMBIE, NORMAL);
        GermoniumUtils.setup(shooter, variant);
        var bullet = new ShulkerExplosiveBullet(level, shooter, player, X);
        // Health is reset to 20 before each hit, so the damage can be read straight off.
        player.m_21153_(20);
        level.m_7967_(bullet);
        // One m_8119_ call is enough for the bullet to strike the player, who stands half a block
        // from the shooter.
        bullet.m_8119_();
    }

    @Test
    void bulletDealsItsDamageAndMayGiveEffectsAndExplode() {
        // With 5 damage and both chances at 0, health goes from 20 to 15, and no effect or
        // explosion follows.
        with(GERMONIUM_BULLET_DAMAGE, 5d, () -> with(INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE, 0d, () -> with(INFERNIUM_BULLET_EXPLOSION_CHANCE, 0d, () -> hit(INFERNIUM))));
        assertEquals(15, player.m_21223_());
        assertTrue(player.m_21220_().isEmpty() && level.explosions.isEmpty());
        with(INFERNIUM_BULLET_EFFECTS, List.of("poison:100:1"), () -> with(INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE, 100d, () -> with(INFERNIUM_BULLET_EXPLOSION_CHANCE, 100d,
                () -> with(INFERNIUM_BULLET_EXPLOSION_RADIUS, 2d, () -> with(INFERNIUM_BULLET_DESTROYS_BLOCKS, false, () -> hit(INFERNIUM))))));
        with(CELESTIUM_BULLET_EFFECTS, List.of("minecraft:weakness:100:2"), () -> with(CELESTIUM_BULLET_NEGATIVE_EFFECTS_CHANCE, 100d, () -> with(CELESTIUM_BULLET_EXPLOSION_CHANCE, 100d,
                () -> with(CELESTIUM_BULLET_EXPLOSION_RADIUS, 3d, () -> with(CELESTIUM_BULLET_DESTROYS_BLOCKS, true, () -> hit(CELESTIUM))))));
        // Effect strings give an id, a duration and an amplifier, with or without the minecraft
        // namespace. Amplifiers 1 and 2 show as x 2 and x 3 in the effect text.
        assertEquals("[minecraft:poison x 2, Duration: 100, minecraft:weakness x 3, Duration: 100]", player.m_21220_().toString());
        // Each hit adds one explosion with its variant's radius and block setting: radius 2
        // without block damage for infernium, radius 3 with it for celestium.
        assertEquals(List.of(2f, false, 3f, true), level.explosions.stream().flatMap(e -> Stream.of(e.radius(), e.interactsWithBlocks())).toList());
    }

    @Test
    void bulletsSpareGermoniumMobsTheSettingsProtect() {
        // Each row gives the shooter's variant, the target's variant and the setting that guards
        // that pair.
        for (Object[] c : new Object[][] {{INFERNIUM, INFERNIUM, INFERNIUM_IMMUNE_TO_INFERNIUM_BULLETS}, {CELESTIUM, CELESTIUM, CELESTIUM_IMMUNE_TO_CELESTIUM_BULLETS},
                {INFERNIUM, CELESTIUM, CELESTIUM_IMMUNE_TO_INFERNIUM_BULLETS}, {CELESTIUM, INFERNIUM, INFERNIUM_IMMUNE_TO_CELESTIUM_BULLETS}}) {
            var bullet = new ShulkerExplosiveBullet(level, spawn(ZOMBIE, (Germonium) c[0]), player, X);
            Mob target = spawn(ZOMBIE, (Germonium) c[1]);
            with((BooleanValue) c[2], true, () -> assertFalse(bullet.m_5603_(target)));
            with((BooleanValue) c[2], false, () -> assertTrue(bullet.m_5603_(target)));
            // In every row a plain zombie stays a valid target after the setting is restored.
            assertTrue(bullet.m_5603_(spawn(ZOMBIE, NORMAL)));
        }
    }

    @Test
    void germoniumCreepersAndGhastsExplodeHarder() {
        // The power settings add to the vanilla values. The creeper's 3 plus 2 and the ghast's 1
        // plus 4 both give the 5 checked below.
        with(GERMONIUM_CHARGED_CREEPER_CHANCE, 100d, () -> with(GERMONIUM_CREEPER_EXPLOSION_POWER_MIN, 2d, () -> with(GERMONIUM_CREEPER_EXPLOSION_POWER_MAX, 2d,
                () -> with(GERMONIUM_GHAST_EXPLOSION_POWER_MIN, 4d, () -> with(GERMONIUM_GHAST_EXPLOSION_POWER_MAX, 4d, () -> {
            CompoundTag creeper = spawn(CREEPER, INFERNIUM).m_20240_(new CompoundTag());
            assertTrue(creeper.m_128471_("powered"));
            assertEquals(5, creeper.m_128445_("ExplosionRadius"));
            assertEquals(5, spawn(GHAST, CELESTIUM).m_20240_(new CompoundTag()).m_128445_("ExplosionPower"));
        })))));
        // With the charged chance at 0, a Germonium creeper is not powered.
        with(GERMONIUM_CHARGED_CREEPER_CHANCE, 0d, () -> assertFalse(spawn(CREEPER, CELESTIUM).m_20240_(new CompoundTag()).m_128471_("powered")));
    }

    // The injected pool of a chest table as the game loads it, or null.
    static LootPool inject(String table) {
        // The load event is posted on an empty table, so finding the pool by name afterward means
        // the handler added it, and null means nothing was added.
        LootTable loot = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation(table), loot));
        return loot.getPool("zgmobs_injected_loot");
    }

    @Test
    void listedChestsGetTheConfiguredLootPool() {
        // Weight 7, a count of 2 to 5 and a 40 percent chance should come back as the entry
        // weight, the uniform count bounds and a random-chance probability of 0.4.
        with(CHEST_LOOT_TABLES, List.of("minecraft:chests/igloo_chest"), () -> with(CHEST_LOOT_ITEM_WEIGHT, 7, () -> with(CHEST_LOOT_MIN, 2,
                () -> with(CHEST_LOOT_MAX, 5, () -> with(CHEST_LOOT_CHANCE, 40d, () -> {
            LootPool pool = inject("minecraft:chests/igloo_chest");
            var entry = (LootItem) pool.getEntries().get(0);
            var count = (UniformGenerator) ((SetItemCountFunction) entry.getFunctions().get(0)).getValue();
            assertEquals(List.of(7, 2f, 5f), List.of(entry.getWeight(), count.getMin(), count.getMax()));
            assertEquals(0.4f, ((LootItemRandomChanceCondition) pool.getConditions().get(0)).getProbability(), 1e-6);
            // A table that is not in the list gets no pool.
            assertNull(inject("minecraft:chests/simple_dungeon"));
        })))));
    }

    @Test
    void chestLootItemChoiceAndSwitch() {
        // The test reads the first table from the current list, so it holds whatever that default
        // list is.
        String table = CHEST_LOOT_TABLES.get().get(0);
        // Each enum choice maps to one registered heart item, and get is called on the expected
        // value to obtain the item it refers to.
        Map.of(ChestLootItem.DUST, HEART_CRYSTAL_DUST, ChestLootItem.SHARD, HEART_CRYSTAL_SHARD, ChestLootItem.HEART, HEART_CRYSTAL).forEach((item, expected) ->
                with(CHEST_LOOT_ITEM, item, () -> assertEquals(expected.get(), ((LootItem) inject(table).getEntries().get(0)).getItem())));
        // Turning the switch off stops injection even for a listed table.
        with(CHEST_LOOT_ENABLED, false, () -> assertNull(inject(table)));
    }
}

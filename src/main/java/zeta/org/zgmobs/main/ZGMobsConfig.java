/*
 * Declares the mod's settings as a Forge configuration spec. One static block feeds a single
 * shared Builder: push and pop group keys into nested sections, and each comment() string attaches
 * to the next define call. Each public static field keeps the handle that a define call returns,
 * and that handle exposes the loaded setting through get(). The block ends with build(), which
 * stores the finished spec in the package-private SPEC field. Two small enums supply the constants
 * for the three enum-valued settings.
 */
package zeta.org.zgmobs.main;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * All members are static, so each setting handle exists once per JVM and is filled in when this
 * class is first initialized.
 */
public class ZGMobsConfig
{
    /**
     * Stateful builder shared by the whole static block. It tracks the current section path
     * through push/pop and holds a pending comment until the next define consumes it. It must be
     * declared above the static block: static initializers run in textual order, and moving it
     * below would make the block's uses illegal forward references.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Every field from here to CHEST_LOOT_TABLES is a blank final assigned exactly once in the
     * static block, so a new field needs a matching define there or the class will not compile.
     * The order of these declarations has no effect on sections; the push/pop position of each
     * define call decides that.
     */
    public static final ForgeConfigSpec.BooleanValue DISABLE_GERMONIUM;
    public static final ForgeConfigSpec.BooleanValue LSO_COMPAT;
    public static final ForgeConfigSpec.BooleanValue ALLOW_GERMONIUM_FROM_SPAWNERS;
    public static final ForgeConfigSpec.BooleanValue INFERNIUM_ALT_TEXTURE;
    public static final ForgeConfigSpec.BooleanValue CELESTIUM_ALT_TEXTURE;
    public static final ForgeConfigSpec.BooleanValue INFERNIUM_ALT_TEXTURE2;
    public static final ForgeConfigSpec.BooleanValue CELESTIUM_ALT_TEXTURE2;
    public static final ForgeConfigSpec.BooleanValue INFERNIUM_ALT_TEXTURE3;
    public static final ForgeConfigSpec.BooleanValue CELESTIUM_ALT_TEXTURE3;
    public static final ForgeConfigSpec.BooleanValue LOOSE_EXTRA_HEALTH_ON_DEATH;
    public static final ForgeConfigSpec.DoubleValue EXTRA_HEALTH_LOST_PER_DEATH;
    public static final ForgeConfigSpec.DoubleValue MAX_EXTRA_HEALTH;
    public static final ForgeConfigSpec.DoubleValue EXTRA_HEALTH_PER_HEART;
    public static final ForgeConfigSpec.BooleanValue ALLOW_HEART_CRYSTAL_REGEN;
    public static final ForgeConfigSpec.IntValue HEART_CRYSTAL_REGEN_DURATION;
    public static final ForgeConfigSpec.IntValue HEART_CRYSTAL_REGEN_AMPLIFIER;
    public static final ForgeConfigSpec.IntValue MIN_LEVEL_REQUIRED;
    public static final ForgeConfigSpec.IntValue XP_LEVELS_CONSUMED;
    public static final ForgeConfigSpec.IntValue HEART_CRYSTAL_USE_DURATION;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_DROP_RATE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_DROP_RATE;
    public static final ForgeConfigSpec.IntValue INFERNIUM_DROP_MIN;
    public static final ForgeConfigSpec.IntValue INFERNIUM_DROP_MAX;
    public static final ForgeConfigSpec.IntValue CELESTIUM_DROP_MIN;
    public static final ForgeConfigSpec.IntValue CELESTIUM_DROP_MAX;
    /**
     * The wildcard String list type is what the list-defining builder calls return. get() yields
     * the list as loaded, and every element has passed that call's validator.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> ENTITY_BLACKLIST;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_BASE_CHANCE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_VARIANT;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_SLIME_SIZE_MIN;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_SLIME_SIZE_MAX;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_MAGMA_SIZE_MIN;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_MAGMA_SIZE_MAX;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_PHANTOM_SIZE_MIN;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_PHANTOM_SIZE_MAX;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_GHAST_EXPLOSION_POWER_MIN;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_GHAST_EXPLOSION_POWER_MAX;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_CHARGED_CREEPER_CHANCE;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_CREEPER_EXPLOSION_POWER_MIN;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_CREEPER_EXPLOSION_POWER_MAX;
    public static final ForgeConfigSpec.BooleanValue GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER;
    public static final ForgeConfigSpec.BooleanValue GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> GERMONIUM_IMMUNE_EFFECTS;
    public static final ForgeConfigSpec.BooleanValue GERMONIUM_IMMUNE_TO_SUFFOCATION;
    public static final ForgeConfigSpec.BooleanValue GERMONIUM_IMMUNE_TO_DROWNING;
    public static final ForgeConfigSpec.BooleanValue GERMONIUM_IMMUNE_TO_EXPLOSION;
    public static final ForgeConfigSpec.BooleanValue GERMONIUM_IMMUNE_TO_FIRE;
    public static final ForgeConfigSpec.BooleanValue INFERNIUM_IMMUNE_TO_INFERNIUM_BULLETS;
    public static final ForgeConfigSpec.BooleanValue INFERNIUM_IMMUNE_TO_CELESTIUM_BULLETS;
    public static final ForgeConfigSpec.BooleanValue CELESTIUM_IMMUNE_TO_CELESTIUM_BULLETS;
    public static final ForgeConfigSpec.BooleanValue CELESTIUM_IMMUNE_TO_INFERNIUM_BULLETS;
    public static final ForgeConfigSpec.IntValue CELESTIUM_DEATH_ROLL_MIN;
    public static final ForgeConfigSpec.IntValue CELESTIUM_DEATH_ROLL_MAX;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_XP_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_XP_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_PIERCING;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_PENETRATION;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_PIERCING;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_PENETRATION;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_POWER;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_POWER;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_HEALING_POWER;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_HEALING_FORCE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_HEALING_POWER;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_HEALING_FORCE;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_REGENERATION;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_REGENERATION;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_HEALTH;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_HEALTH;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_ARMOR;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_ARMOR;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_AT;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_AT;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_SPEED;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_SPEED;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_ADDITIONAL_KB;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_ADDITIONAL_KB;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_REFLECT_CHANCE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_REFLECT_CHANCE;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_REFLECT_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_REFLECT_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_REFLECT_DAMAGE_CAP;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_REFLECT_DAMAGE_CAP;
    public static final ForgeConfigSpec.BooleanValue ENABLE_SHULKER_BULLETS;
    public static final ForgeConfigSpec.IntValue INFERNIUM_BULLET_AMOUNT;
    public static final ForgeConfigSpec.IntValue CELESTIUM_BULLET_AMOUNT;
    public static final ForgeConfigSpec.DoubleValue GERMONIUM_BULLET_DAMAGE;
    public static final ForgeConfigSpec.IntValue GERMONIUM_BULLET_HIT_TOLERANCE;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_BULLET_NEGATIVE_EFFECTS_CHANCE;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_BULLET_EXPLOSION_CHANCE;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_BULLET_EXPLOSION_CHANCE;
    public static final ForgeConfigSpec.DoubleValue INFERNIUM_BULLET_EXPLOSION_RADIUS;
    public static final ForgeConfigSpec.DoubleValue CELESTIUM_BULLET_EXPLOSION_RADIUS;
    public static final ForgeConfigSpec.IntValue SHULKER_MIN_COOLDOWN;
    public static final ForgeConfigSpec.IntValue SHULKER_MAX_COOLDOWN;
    public static final ForgeConfigSpec.BooleanValue INFERNIUM_BULLET_DESTROYS_BLOCKS;
    public static final ForgeConfigSpec.BooleanValue CELESTIUM_BULLET_DESTROYS_BLOCKS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> INFERNIUM_BULLET_EFFECTS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CELESTIUM_BULLET_EFFECTS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CELESTIUM_DEATH_ROLL_ENTITIES;
    /**
     * EnumValue handles whose get() returns a DropType constant. The file stores the setting by
     * constant name, so renaming a constant changes which entries in the file are valid.
     */
    public static final ForgeConfigSpec.EnumValue<DropType> INFERNIUM_DROP_TYPE;
    public static final ForgeConfigSpec.EnumValue<DropType> CELESTIUM_DROP_TYPE;
    public static final ForgeConfigSpec.BooleanValue CHEST_LOOT_ENABLED;
    public static final ForgeConfigSpec.DoubleValue CHEST_LOOT_CHANCE;
    public static final ForgeConfigSpec.IntValue CHEST_LOOT_MIN;
    public static final ForgeConfigSpec.IntValue CHEST_LOOT_MAX;
    public static final ForgeConfigSpec.IntValue CHEST_LOOT_ITEM_WEIGHT;
    /**
     * Uses the separate ChestLootItem enum, not DropType, although the two enums hold the same
     * three names.
     */
    public static final ForgeConfigSpec.EnumValue<ChestLootItem> CHEST_LOOT_ITEM;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CHEST_LOOT_TABLES;

    /**
     * Package-private, so only classes in zeta.org.zgmobs.main can reach it. It is assigned only
     * at the very end of the static block, after every section has been closed.
     */
    static final ForgeConfigSpec SPEC;

    /**
     * Runs once at class initialization. Each define call both creates a handle and places its key
     * under whatever section path is open at that moment, so moving a statement across a push or
     * pop moves its key into a different section.
     */
    static
    {
        // Opens the first top-level section, which stays open until the pop after the six texture
        // flags.
        BUILDER.push("GermoniumTextureSettings");

        // The three infernium flags are defined first, then the three celestium flags. All six are
        // independent booleans defaulting to false, and nothing here makes the flags of one
        // variant exclusive, so several can be true at once.
        INFERNIUM_ALT_TEXTURE = BUILDER
                .comment("If true Germonium Infernium variants will have a Purple Fire instead of a Red one (Reference to Scaling Health by ExampleModder). This requires a Restart.")
                .define("infernium_alt_texture", false);
        INFERNIUM_ALT_TEXTURE2 = BUILDER
                .comment("If true Germonium Infernium variants will have a Cyan Fire instead of a Red one. This requires a Restart.")
                .define("infernium_alt_texture2", false);
        INFERNIUM_ALT_TEXTURE3 = BUILDER
                .comment("If true Germonium Infernium variants will have a Rainbow Fire instead of a Red one. This requires a Restart.")
                .define("infernium_alt_texture3", false);
        CELESTIUM_ALT_TEXTURE = BUILDER
                .comment("If true Germonium Celestium variants will have a Cyan Fire instead of a Rainbow one (Reference to the v1.0.0 textures of ZG Mobs). This requires a Restart.")
                .define("celestium_alt_texture", false);
        CELESTIUM_ALT_TEXTURE2 = BUILDER.comment("If true Germonium Celestium variants will have a Red Fire instead of a Rainbow one. This requires a Restart.")
                .define("celestium_alt_texture2", false);
        CELESTIUM_ALT_TEXTURE3 = BUILDER
                .comment("If true Germonium Celestium variants will have a Purple Fire instead of a Rainbow one. This requires a Restart.")
                .define("celestium_alt_texture3", false);
        // Closes the texture section and opens HeartCrystalSettings. That section stays open until
        // the second of the two pops after the chest-loot list, so both later subsections sit
        // inside it.
        BUILDER.pop();
        BUILDER.push("HeartCrystalSettings");

        // Plain boolean with no range, defaulting to false.
        LSO_COMPAT = BUILDER.comment("If true most Heart Crystal items will be replaced with their LSO counterparts.").define("lso_compat", false);
        // The key string, not the field name, is what the config file must contain. Renaming the
        // field is invisible to existing files, but editing the key string changes which file
        // entry is read.
        LOOSE_EXTRA_HEALTH_ON_DEATH = BUILDER.comment("If true Extra Health provided by the Heart Crystals will be lost on Death.")
                .define("loose_extra_health_on_death", false);
        // The lower bound of 1 puts 0 and negative amounts outside the allowed range.
        // Double.MAX_VALUE as the upper bound leaves the range effectively open.
        EXTRA_HEALTH_LOST_PER_DEATH = BUILDER.comment("The amount of Extra Health provided by the Heart Crystals lost on Death.")
                .defineInRange("extra_health_lost_per_death", 2d, 1d, Double.MAX_VALUE);
        // With the defaults, 20 divided by the per-heart amount of 2 means ten crystals' worth of
        // extra health equals this maximum.
        MAX_EXTRA_HEALTH = BUILDER.comment("The amount of Maximum Extra Health provided by the Heart Crystals.")
                .defineInRange("max_extra_health", 20d, 1d, Double.MAX_VALUE);
        // Unlike the two values above, whose minimum is 1, this range starts at 0, so zero is a
        // valid stored value here.
        EXTRA_HEALTH_PER_HEART = BUILDER
                .comment("The amount of Extra Health provided by one Heart Crystal. If value is 0 the Heart Crystal will not add any Extra Health.")
                .defineInRange("extra_health_per_heart", 2d, 0d, Double.MAX_VALUE);
        // The key is allow_heart_regen rather than the field name, so config files must use that
        // spelling.
        ALLOW_HEART_CRYSTAL_REGEN = BUILDER.comment("If true Heart Crystals will add the Regeneration Effect to the Consumer.")
                .define("allow_heart_regen", true);
        // All three arguments are int literals, which selects the int overload of defineInRange
        // and returns the IntValue this field needs. A double literal among them would pick the
        // double overload and no longer match the field type. The default of 100 ticks is five
        // seconds at the game's 20 ticks per second.
        HEART_CRYSTAL_REGEN_DURATION = BUILDER
                .comment("The duration (in ticks) of the Regeneration Effect provided by the Heart Crystals.")
                .defineInRange("heart_regen_duration", 100, 0, Integer.MAX_VALUE);
        // Range starts at 0, so the lowest amplifier is allowed. Default 1 is one step above it.
        HEART_CRYSTAL_REGEN_AMPLIFIER = BUILDER
                .comment("The amplifier of the Regeneration Effect provided by the Heart Crystals. Note that amplifier with a value of 0 means level 1, value 1 means level 2 and so on.")
                .defineInRange("heart_regen_amplifier", 1, 0, Integer.MAX_VALUE);
        // This minimum and the consumed count below are range-checked separately. The spec itself
        // does not relate the two, so a file may set the consumed count above the required level.
        MIN_LEVEL_REQUIRED = BUILDER
                .comment("The Minimum XP Level required to use The Heart Crystal item. If value is 0 there will be no XP requirements.")
                .defineInRange("min_level_required", 10, 0, Integer.MAX_VALUE);
        XP_LEVELS_CONSUMED = BUILDER
                .comment("The amount of XP Levels that will be consumed when using The Heart Crystal item. If value is 0 no XP Levels will be consumed.")
                .defineInRange("xp_levels_consumed", 5, 0, Integer.MAX_VALUE);
        // The lower bound is 1, so a zero-tick use duration falls outside the range, unlike most
        // tick settings in this file, which allow 0.
        HEART_CRYSTAL_USE_DURATION = BUILDER.comment("The Use Duration (in ticks) of The Heart Crystal item.")
                .defineInRange("heart_use_duration", 30, 1, Integer.MAX_VALUE);
        // Nested because HeartCrystalSettings has not been popped. Keys defined here therefore
        // live under HeartCrystalSettings and then HeartCrystalDropSettings.
        BUILDER.push("HeartCrystalDropSettings");
        // The 0 to 100 bounds put this rate on a percent scale rather than a 0 to 1 fraction. The
        // default is 50.
        INFERNIUM_DROP_RATE = BUILDER
                .comment("The Drop Rate for Germonium Infernium variants. If value is 0 Germonium Infernium will drop no Heart Crystal X items.")
                .defineInRange("infernium_drop_rate", 50d, 0d, 100d);
        // This minimum and the maximum below are checked against their own ranges only. A file can
        // therefore hold a minimum above the maximum, for example 6 and 2, and code drawing a
        // count between them has to cope with that ordering.
        INFERNIUM_DROP_MIN = BUILDER
                .comment("The Minimum amount of Heart Crystal X item drops for Germonium Infernium variants.")
                .defineInRange("infernium_drop_min", 2, 0, Integer.MAX_VALUE);
        INFERNIUM_DROP_MAX = BUILDER
                .comment("The Maximum amount of Heart Crystal X item drops for Germonium Infernium variants.")
                .defineInRange("infernium_drop_max", 6, 0, Integer.MAX_VALUE);
        // defineEnum accepts only names of DropType constants. The default passed here is the
        // constant itself, so it stays valid as long as the constant exists.
        INFERNIUM_DROP_TYPE = BUILDER
                .comment("Which type of heart item Infernium mobs can drop. Options: HEART, SHARD, DUST")
                .defineEnum("infernium_drop_type", DropType.SHARD);
        // The default of 100 is the top of the allowed range, the largest value this rate can
        // hold.
        CELESTIUM_DROP_RATE = BUILDER
                .comment("The Drop Rate for Germonium Infernium variants. If value is 0 Germonium Infernium will drop no Heart Crystal X items.")
                .defineInRange("celestium_drop_rate", 100d, 0d, 100d);
        // Default bounds are 1 and 3. As with the infernium pair, each bound is validated alone.
        CELESTIUM_DROP_MIN = BUILDER
                .comment("The Minimum amount of Heart Crystal X item drops for Germonium Infernium variants.")
                .defineInRange("celestium_drop_min", 1, 0, Integer.MAX_VALUE);
        CELESTIUM_DROP_MAX = BUILDER
                .comment("The Maximum amount of Heart Crystal X item drops for Germonium Infernium variants.")
                .defineInRange("celestium_drop_max", 3, 0, Integer.MAX_VALUE);
        // Defaults to HEART, while the infernium setting above defaults to SHARD.
        CELESTIUM_DROP_TYPE = BUILDER
                .comment("Which type of heart item Celestium mobs can drop. Options: HEART, SHARD, DUST")
                .defineEnum("celestium_drop_type", DropType.HEART);
        // Closes only the drop subsection. HeartCrystalSettings stays open, so the loot subsection
        // opened next is a sibling of the drop subsection, not a child.
        BUILDER.pop();
        BUILDER.push("HeartCrystalItemsLootSettings");

        // Keys in this subsection are camelCase, while the neighbouring sections use snake_case.
        // The file must use each key exactly as written here.
        CHEST_LOOT_ENABLED = BUILDER
                .comment("Enable or disable Heart Crystal X items loot in chests (abandoned mineshaft, dungeon, desert pyramid, etc).")
                .define("chestLootEnabled", true);
        // Written with double literals, so the double overload applies. Like the other chances, it
        // sits on a 0 to 100 scale with a default of 25.
        CHEST_LOOT_CHANCE = BUILDER
                .comment("Chance that Heart Crystal X items loot appears in a target chest (0.0 - 100.0).")
                .defineInRange("chestLootChance", 25.0, 0.0, 100.0);
        // The range of 1 to 100 excludes a weight of 0.
        CHEST_LOOT_ITEM_WEIGHT = BUILDER
                .comment("The number of weight Heart Crystal X items should have in loot. Higher means it will be really common loot, lower means a more rarer loot depending on the loot table.")
                .defineInRange("heartItemWeight", 3, 1, 100);
        // The minimum may be 0 but the maximum below may not, since its range starts at 1. Both
        // stop at 64, the usual item stack size. As elsewhere, the two bounds are not checked
        // against each other.
        CHEST_LOOT_MIN = BUILDER
                .comment("Minimum number of Heart Crystal X items to add to loot.")
                .defineInRange("minHeartItems", 0, 0, 64);
        CHEST_LOOT_MAX = BUILDER
                .comment("Maximum number of Heart Crystal X items to inject.")
                .defineInRange("maxHeartItems", 4, 1, 64);
        // Defaults to DUST and accepts only ChestLootItem constant names.
        CHEST_LOOT_ITEM = BUILDER
                .comment("Which Heart Crystal X items to inject into chests: DUST, SHARD, or HEART.")
                .defineEnum("heartItem", ChestLootItem.DUST);
        // This overload takes a path list, so List.of("tables") is a one-element path giving the
        // key tables inside the loot subsection. The default comes from the supplier. The
        // validator runs on each element and accepts only a String containing a colon:
        // 'minecraft:chests/simple_dungeon' passes, while 'chests/simple_dungeon' or a number
        // fails. The AllowEmpty variant also permits a list with no entries.
        CHEST_LOOT_TABLES = BUILDER
                .comment("""
                        List of chest loot tables that should receive injected loot.
                        Format: "namespace:path"
                        Examples:
                          "minecraft:chests/abandoned_mineshaft"
                          "minecraft:chests/simple_dungeon"
                          "minecraft:chests/desert_pyramid"
                    """)
                .defineListAllowEmpty(
                        List.of("tables"),
                        () -> List.of(
                                "minecraft:chests/abandoned_mineshaft",
                                "minecraft:chests/simple_dungeon",
                                "minecraft:chests/desert_pyramid"
                        ),
                        o -> o instanceof String s && s.contains(":")
                );
        // Two pops in a row: the first closes the loot subsection and the second closes
        // HeartCrystalSettings. Dropping either one would nest every later section one level
        // deeper.
        BUILDER.pop();
        BUILDER.pop();
        // Opens a new top-level section; the path is empty again at this point.
        BUILDER.push("GermoniumSpawning");
        DISABLE_GERMONIUM = BUILDER.comment("If true no Germonium variants will spawn.").define("disableGermonium", false);
        ALLOW_GERMONIUM_FROM_SPAWNERS = BUILDER
                .comment("If true it will allow Germonium variants to spawn from Monster Spawners. If false no Germonium variants will spawn from Monster Spawners.")
                .define("allowGermoniumFromSpawners", false);
        // The 0 to 100 range puts this chance on a percent scale, so 0.5 is half of one percent
        // rather than fifty percent.
        GERMONIUM_BASE_CHANCE = BUILDER
                .comment("It determines the general chance for a hostile mob to become a Germonium Variant. If % is 1.0 then thats 1%")
                .defineInRange("germoniumBaseChance", 1d, 0d, 100d);
        // The key germoniumEqualizer differs from the field name, so the file must use that key.
        // The range is 0 to 100 with a default of 1.
        CELESTIUM_VARIANT = BUILDER
                .comment("It determines the chance for Germonium Celestiums to spawn. If for example the % is 50 now there is a 50% chance for both Variants. If % is 0, Germonium Celestiums will not spawn.")
                .defineInRange("germoniumEqualizer", 1d, 0d, 100d);
        // comment() takes several strings here, and each becomes its own comment line. The
        // validator only checks that an element is a String, so plain IDs, '#' entries and '/…/'
        // patterns all pass unchecked. How each form is matched is left to whatever reads the
        // list. The default list has two entries.
        ENTITY_BLACKLIST = BUILDER
                .comment(
                        "Blacklist of entities or tags that cannot become Germonium variants.",
                        "Use entries like:",
                        " - 'minecraft:wither' for a specific entity",
                        " - '#forge:bosses' for a tag",
                        " - you can also use regex for example: '/^minecraft:(zombie|creeper|enderman|skeleton|spider)$/' or '/^minecraft:[a-z0-9_]+$/'"
                )
                .defineListAllowEmpty("entityBlacklist", () -> List.of("minecraft:ender_dragon", "minecraft:wither"), obj -> obj instanceof String);
        // Closes the spawning section and opens the per-mob tuning section at top level.
        BUILDER.pop();
        BUILDER.push("GermoniumMobsSettings");

        // Each size bound is range-checked from 0 to 50 on its own. The default pairs are 5 and 10
        // for slimes, 5 and 10 for magma cubes, and 3 and 6 for phantoms.
        GERMONIUM_SLIME_SIZE_MIN = BUILDER
                .comment("It determines the Minimum added Size for Germonium Slimes.")
                .defineInRange("germoniumSlimeSizeMin", 5d, 0d, 50d);
        GERMONIUM_SLIME_SIZE_MAX = BUILDER
                .comment("It determines the Maximum added Size for Germonium Slimes.")
                .defineInRange("germoniumSlimeSizeMax", 10d, 0d, 50d);
        GERMONIUM_MAGMA_SIZE_MIN = BUILDER
                .comment("It determines the Minimum added Size for Germonium Magma Cubes.")
                .defineInRange("germoniumMagmaSizeMin", 5d, 0d, 50d);
        GERMONIUM_MAGMA_SIZE_MAX = BUILDER
                .comment("It determines the Maximum added Size for Germonium Magma Cubes.")
                .defineInRange("germoniumMagmaSizeMax", 10d, 0d, 50d);
        GERMONIUM_PHANTOM_SIZE_MIN = BUILDER
                .comment("It determines the Minimum added Size for Germonium Phantoms.")
                .defineInRange("germoniumPhantomSizeMin", 3d, 0d, 50d);
        GERMONIUM_PHANTOM_SIZE_MAX = BUILDER
                .comment("It determines the Maximum added Size for Germonium Phantoms")
                .defineInRange("germoniumPhantomSizeMax", 6d, 0d, 50d);
        // Same 0 to 50 range as the sizes, with default bounds of 3 and 5. The two bounds are not
        // checked against each other.
        GERMONIUM_GHAST_EXPLOSION_POWER_MIN = BUILDER
                .comment("It determines the Minimum added Explosion Power for Germonium Ghasts. Vanilla Ghasts have a base Explosion Power of 1")
                .defineInRange("germoniumGhastExplosionPowerMin", 3d, 0d, 50d);
        GERMONIUM_GHAST_EXPLOSION_POWER_MAX = BUILDER
                .comment("It determines the Maximum added Explosion Power for Germonium Ghasts. Vanilla Ghasts have a base Explosion Power of 1")
                .defineInRange("germoniumGhastExplosionPowerMax", 5d, 0d, 50d);
        // Percent scale from 0 to 100 with a default of 25.
        GERMONIUM_CHARGED_CREEPER_CHANCE = BUILDER
                .comment("It determines the % for Germonium Creepers to spawn charged. If value is 0 no Charged Creepers will spawn.")
                .defineInRange("germoniumCreeperChargedChance", 25d, 0d, 100d);
        // Default bounds are 1 and 4, each checked alone against the 0 to 50 range.
        GERMONIUM_CREEPER_EXPLOSION_POWER_MIN = BUILDER
                .comment("It determines the Minimum added Explosion Power for Germonium Creepers. If value is 0 the minimum extra explosion power is gonna be 0. Vanilla Creepers have a base Explosion Power of 3, If they are charged their base gets multiplied by 2.")
                .defineInRange("germoniumCreeperExplosionPowerMin", 1d, 0d, 50d);
        GERMONIUM_CREEPER_EXPLOSION_POWER_MAX = BUILDER
                .comment("It determines the Maximum added Explosion Power for Germonium Creepers. If value is 0 the maximum extra explosion power is gonna be 0. Vanilla Creepers have a base Explosion Power of 3, If they are charged their base gets multiplied by 2.")
                .defineInRange("germoniumCreeperExplosionPowerMax", 4d, 0d, 50d);
        // Both enderman flags are plain booleans that default to true.
        GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER = BUILDER
                .comment("If true all Germonium Endermans will be always hostile towards players. Note that the Enderman needs a clear line of sight first (they will not target through walls).")
                .define("germoniumEndermanAlwaysHostileToPlayers", true);
        GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM = BUILDER
                .comment("If true all Germonium Endermans will be always hostile towards iron golems. Note that the Enderman needs a clear line of sight first (they will not target through walls).")
                .define("germoniumEndermanAlwaysHostileToGolems", true);
        // Closes the mob tuning section and opens the attribute section. Every value in it has a
        // lower bound of 0, and all but knockback have Double.MAX_VALUE as the upper bound.
        BUILDER.pop();
        BUILDER.push("GermoniumAttributes");

        // In this section each celestium default is equal to or higher than its infernium
        // counterpart. For example, piercing is 3 for both, while penetration is 0.1 against 0.2.
        INFERNIUM_ADDITIONAL_PIERCING = BUILDER
                .comment("The amount of Armor Piercing added to Germonium Inferniums. If value is 0 it will not add any Armor Piercing. Armor Piercing will reduce Armor Points by a flat amount.")
                .defineInRange("infernium_add_piercing", 3d, 0d, Double.MAX_VALUE);
        // The upper bound is Double.MAX_VALUE, not 1.0, so values above 1 fall inside the range.
        INFERNIUM_ADDITIONAL_PENETRATION = BUILDER
                .comment("The amount of Armor Penetration added to Germonium Inferniums. If value is 0 it will not add any Armor Penetration. Armor Penetration will reduce Armor Points by a % for example 1.0 will reduce 100% of all Armor points.")
                .defineInRange("infernium_add_penetration", 0.1d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_PIERCING = BUILDER
                .comment("The amount of Armor Piercing added to Germonium Celestiums. If value is 0 it will not add any Armor Piercing. Armor Piercing will reduce Armor Points by a flat amount.")
                .defineInRange("celestium_add_piercing", 3d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_PENETRATION = BUILDER
                .comment("The amount of Armor Penetration added to Germonium Celestiums. If value is 0 it will not add any Armor Penetration. Armor Penetration will reduce Armor Points by a % for example 1.0 will reduce 100% of all Armor points.")
                .defineInRange("celestium_add_penetration", 0.2d, 0d, Double.MAX_VALUE);
        // Keys here use abbreviations such as prjp, prjf, mgcp, mgcf, hep and hef, so file entries
        // must match these short keys rather than the field names.
        INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER = BUILDER
                .comment("The amount of Projectile Damage Power added to Germonium Inferniums. If value is 0 it will not add any Projectile Damage Power. Projectile Damage Power will increase Damage from Projectiles by a flat amount.")
                .defineInRange("infernium_add_prjp", 4d, 0d, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE = BUILDER
                .comment("The amount of Projectile Damage Force added to Germonium Inferniums. If value is 0 it will not add any Projectile Damage Force. Projectile Damage Force will increase Damage from Projectiles by a % for example 0.5 will increase Damage by 50%.")
                .defineInRange("infernium_add_prjf", 0.1d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_POWER = BUILDER
                .comment("The amount of Projectile Damage Power added to Germonium Celestiums. If value is 0 it will not add any Projectile Damage Power. Projectile Damage Power will increase Damage from Projectiles by a flat amount.")
                .defineInRange("celestium_add_prjp", 6d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_PROJECTILE_DAMAGE_FORCE = BUILDER
                .comment("The amount of Projectile Damage Force added to Germonium Celestiums. If value is 0 it will not add any Projectile Damage Force. Projectile Damage Force will increase Damage from Projectiles by a % for example 0.5 will increase Damage by 50%.")
                .defineInRange("celestium_add_prjf", 0.2d, 0d, Double.MAX_VALUE);
        // Both magic power defaults are 0, as are both healing power defaults below, while the
        // matching force defaults are 0.1 and 0.2.
        INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_POWER = BUILDER
                .comment("The amount of Magic Damage Power added to Germonium Inferniums. If value is 0 it will not add any Magic Damage Power. Magic Damage Power will increase Damage from Magic by a flat amount.")
                .defineInRange("infernium_add_mgcp", 0d, 0d, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE = BUILDER
                .comment("The amount of Magic Damage Force added to Germonium Inferniums. If value is 0 it will not add any Magic Damage Force. Magic Damage Force will increase Damage from Magic by a % for example 0.5 will increase Damage by 50%.")
                .defineInRange("infernium_add_mgcf", 0.1d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_POWER = BUILDER
                .comment("The amount of Magic Damage Power added to Germonium Celestiums. If value is 0 it will not add any Magic Damage Power. Magic Damage Power will increase Damage from Magic by a flat amount.")
                .defineInRange("celestium_add_mgcp", 0d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_MAGIC_DAMAGE_FORCE = BUILDER
                .comment("The amount of Magic Damage Force added to Germonium Celestiums. If value is 0 it will not add any Magic Damage Force. Magic Damage Force will increase Damage from Magic by a % for example 0.5 will increase Damage by 50%.")
                .defineInRange("celestium_add_mgcf", 0.2d, 0d, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_HEALING_POWER = BUILDER
                .comment("The amount of Healing Power added to Germonium Inferniums. If value is 0 it will not add any Healing Power. Healing Power will increase Healing from any sources by a flat amount.")
                .defineInRange("infernium_add_hep", 0d, 0d, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_HEALING_FORCE = BUILDER
                .comment("The amount of Healing Force added to Germonium Inferniums. If value is 0 it will not add any Healing Force. Healing Force will increase Healing from any sources by a % for example 0.5 will increase Healing by 50%.")
                .defineInRange("infernium_add_hef", 0.1d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_HEALING_POWER = BUILDER
                .comment("The amount of Healing Power added to Germonium Celestiums. If value is 0 it will not add any Healing Power. Healing Power will increase Healing from any sources by a flat amount.")
                .defineInRange("celestium_add_hep", 0d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_HEALING_FORCE = BUILDER
                .comment("The amount of Healing Force added to Germonium Celestiums. If value is 0 it will not add any Healing Force. Healing Force will increase Healing from any sources by a % for example 0.5 will increase Healing by 50%.")
                .defineInRange("celestium_add_hef", 0.2d, 0d, Double.MAX_VALUE);
        // The default of 2.5 has no d suffix, but it is a double literal anyway, and with the
        // double bounds the double overload still applies.
        INFERNIUM_REGENERATION = BUILDER
                .comment("The amount of Regeneration added to Germonium Inferniums. If value is 0 it will not add any Regeneration. Regeneration will regenerate the specified amount as health every 200 ticks (10 seconds) and each subsequent levels will decrease this by 5 ticks until 60 ticks (3 seconds).")
                .defineInRange("infernium_add_reg", 2.5, 0d, Double.MAX_VALUE);
        CELESTIUM_REGENERATION = BUILDER
                .comment("The amount of Regeneration added to Germonium Celestiums. If value is 0 it will not add any Regeneration. Regeneration will regenerate the specified amount as health every 200 ticks (10 seconds) and each subsequent levels will decrease this by 5 ticks until 60 ticks (3 seconds).")
                .defineInRange("celestium_add_reg", 4d, 0d, Double.MAX_VALUE);
        // Health defaults are 50 and 100; damage, armor and toughness below follow the same
        // doubling: 6 and 12, 20 and 40, 20 and 40.
        INFERNIUM_ADDITIONAL_HEALTH = BUILDER
                .comment("The amount of Health added to Germonium Inferniums. If value is 0 it will not add any Health.")
                .defineInRange("infernium_add_health", 50d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_HEALTH = BUILDER
                .comment("The amount of Health added to Germonium Celestiums. If value is 0 it will not add any Health.")
                .defineInRange("celestium_add_health", 100d, 0d, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_DAMAGE = BUILDER
                .comment("The amount of Damage added to Germonium Inferniums. If value is 0 it will not add any Damage.")
                .defineInRange("infernium_add_damage", 6d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_DAMAGE = BUILDER
                .comment("The amount of Damage added to Germonium Celestiums. If value is 0 it will not add any Damage.")
                .defineInRange("celestium_add_damage", 12d, 0d, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_ARMOR = BUILDER
                .comment("The amount of Armor added to Germonium Inferniums. If value is 0 it will not add any Armor.")
                .defineInRange("infernium_add_armor", 20d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_ARMOR = BUILDER
                .comment("The amount of Armor added to Germonium Celestiums. If value is 0 it will not add any Armor.")
                .defineInRange("celestium_add_armor", 40d, 0d, Double.MAX_VALUE);
        INFERNIUM_ADDITIONAL_AT = BUILDER
                .comment("The amount of Armor Toughness added to Germonium Inferniums. If value is 0 it will not add any Armor Toughness.")
                .defineInRange("infernium_add_armort", 20d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_AT = BUILDER
                .comment("The amount of Armor Toughness added to Germonium Celestiums. If value is 0 it will not add any Armor Toughness.")
                .defineInRange("celestium_add_armort", 40d, 0d, Double.MAX_VALUE);
        // Keys use mult_speed, while most neighbouring keys use add. Defaults are 0.5 and 1.
        INFERNIUM_ADDITIONAL_SPEED = BUILDER
                .comment("The % of Speed added to Germonium Inferniums. If value is 0 it will not add Speed. If for example % is 0.5, that is +50% more Speed.")
                .defineInRange("infernium_mult_speed", 0.5d, 0d, Double.MAX_VALUE);
        CELESTIUM_ADDITIONAL_SPEED = BUILDER
                .comment("The % of Speed added to Germonium Celestiums. If value is 0 it will not add Speed. If for example % is 1.0, that is +100% more Speed.")
                .defineInRange("celestium_mult_speed", 1d, 0d, Double.MAX_VALUE);
        // Knockback is the one attribute here whose range stops at 1.0. Values above 1 fall
        // outside the range, unlike the open-ended attributes above.
        INFERNIUM_ADDITIONAL_KB = BUILDER
                .comment("The % of Knockback Resistance added to Germonium Inferniums. If value is 0 it will not add Knockback Resistance. If for example % is 0.5, that is +50% Knockback Resistance.")
                .defineInRange("infernium_add_kb", 0.5d, 0d, 1.0d);
        CELESTIUM_ADDITIONAL_KB = BUILDER
                .comment("The % of Knockback Resistance added to Germonium Celestiums. If value is 0 it will not add Knockback Resistance. If for example % is 1.0, that is +100% Knockback Resistance.")
                .defineInRange("celestium_add_kb", 1d, 0d, 1.0d);
        // Closes the attribute section and opens GermoniumAbilities, then immediately nests
        // GermoniumImmunities inside it. GermoniumAbilities stays open through the death-roll, XP,
        // reflect and bullet subsections until the final pop.
        BUILDER.pop();
        BUILDER.push("GermoniumAbilities");
        BUILDER.push("GermoniumImmunities");

        // Uses defineList with a one-entry default. The validator only checks that each element is
        // a String, so '#negative' and the comma-separated whitelist form are accepted unparsed,
        // and their meaning comes from the code that reads the list.
        GERMONIUM_IMMUNE_EFFECTS = BUILDER
                .comment("List of effects that Germonium Variants are Immune to the format is 'modid:effect'. You can use '#negative' to add ALL negative effects (even modded ones) or '#beneficial' to do the same. You can also whitelist some effects via '#negative:minecraft:wither,minecraft:slowness' this will make the mob Immune to ALL negative effects but NOT wither & slowness. If the list is blank the mob will not be Immune to any effect.")
                .defineList("germonium_immune_effects", List.of("#negative"), o -> o instanceof String);
        // The four damage-type immunity flags all default to true.
        GERMONIUM_IMMUNE_TO_SUFFOCATION = BUILDER
                .comment("If true Germonium variants will have Damage Immunity against suffocation (in blocks).")
                .define("germonium_immune_to_suffocation", true);
        GERMONIUM_IMMUNE_TO_DROWNING = BUILDER
                .comment("If true Germonium variants will have Damage Immunity against drowning (underwater).")
                .define("germonium_immune_to_drowning", true);
        GERMONIUM_IMMUNE_TO_EXPLOSION = BUILDER
                .comment("If true Germonium variants will have Damage Immunity against explosions (TNT, End Crystals, etc).")
                .define("germonium_immune_to_explosion", true);
        GERMONIUM_IMMUNE_TO_FIRE = BUILDER
                .comment("If true Germonium variants will have Damage Immunity against fire (Lava, Fire Aspect, etc).")
                .define("germonium_immune_to_fire", true);
        // These four flags form a 2 by 2 grid of bullet shooter variant against target variant.
        // All four default to true.
        INFERNIUM_IMMUNE_TO_INFERNIUM_BULLETS = BUILDER
                .comment("If true Germonium Infernium variants will receive no damage from shulker bullets from other Germonium Infernium variants. If false it can lead to infighting between Germoniums.")
                .define("infernium_immune_to_infernium_bullets", true);
        INFERNIUM_IMMUNE_TO_CELESTIUM_BULLETS = BUILDER
                .comment("If true Germonium Infernium variants will receive no damage from shulker bullets from other Germonium Celestium variants. If false it can lead to infighting between Germoniums.")
                .define("infernium_immune_to_celestium_bullets", true);
        CELESTIUM_IMMUNE_TO_CELESTIUM_BULLETS = BUILDER
                .comment("If true Germonium Celestium variants will receive no damage from shulker bullets from other Germonium Celestium variants. If false it can lead to infighting between Germoniums.")
                .define("celestium_immune_to_celestium_bullets", true);
        CELESTIUM_IMMUNE_TO_INFERNIUM_BULLETS = BUILDER
                .comment("If true Germonium Celestium variants will receive no damage from shulker bullets from other Germonium Infernium variants. If false it can lead to infighting between Germoniums.")
                .define("celestium_immune_to_infernium_bullets", true);
        // Closes only the immunities subsection. The death-roll subsection opened next is still
        // inside GermoniumAbilities.
        BUILDER.pop();
        BUILDER.push("CelestiumDeathRoll");

        // Default bounds are 1 and 3, each checked alone against 0 to Integer.MAX_VALUE, so 0 is
        // also a valid bound.
        CELESTIUM_DEATH_ROLL_MIN = BUILDER
                .comment("The minimum amount of Germonium Infernium mobs that will be spawned when a Germonium Celestium dies.")
                .defineInRange("celestium_death_roll_min", 1, 0, Integer.MAX_VALUE);
        CELESTIUM_DEATH_ROLL_MAX = BUILDER
                .comment("The maximum amount of Germonium Infernium mobs that will be spawned when a Germonium Celestium dies.")
                .defineInRange("celestium_death_roll_max", 3, 0, Integer.MAX_VALUE);
        // The key entityArray differs from the field name. The default list holds twenty IDs, and
        // since the validator only checks for a String, unknown or misspelled IDs are accepted as
        // they are.
        CELESTIUM_DEATH_ROLL_ENTITIES = BUILDER
                .comment("List of entities that can spawn when a Celestium dies. Namespaced IDs like 'minecraft:zombie'. Blacklisted entities will be skipped.")
                .defineList("entityArray", List.of(
                        "minecraft:zombie",
                        "minecraft:skeleton",
                        "minecraft:husk",
                        "minecraft:stray",
                        "minecraft:vindicator",
                        "minecraft:ravager",
                        "minecraft:evoker",
                        "minecraft:pillager",
                        "minecraft:witch",
                        "minecraft:enderman",
                        "minecraft:phantom",
                        "minecraft:slime",
                        "minecraft:magma_cube",
                        "minecraft:vex",
                        "minecraft:wither_skeleton",
                        "minecraft:blaze",
                        "minecraft:zombie_villager",
                        "minecraft:guardian",
                        "minecraft:silverfish",
                        "minecraft:illusioner"
                ), o -> o instanceof String);
        BUILDER.pop();
        // Opens the XP subsection, still inside GermoniumAbilities.
        BUILDER.push("GermoniumXPMultiplier");

        // The range starts at 1, so no stored multiplier is below one. Defaults are 40 and 80.
        INFERNIUM_XP_MULTIPLIER = BUILDER
                .comment("The multiplier for Germonium Inferniums XP. If value is 1 it will not mutiply any XP dropped.")
                .defineInRange("infernium_xp_multiplier", 40d, 1d, Double.MAX_VALUE);
        CELESTIUM_XP_MULTIPLIER = BUILDER
                .comment("The multiplier for Germonium Celestiums XP. If value is 1 it will not mutiply any XP dropped.")
                .defineInRange("celestium_xp_multiplier", 80d, 1d, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("GermoniumReflectDamage");

        // Reflect chances are on a 0 to 100 scale, with defaults of 30 and 50.
        INFERNIUM_REFLECT_CHANCE = BUILDER
                .comment("The % for Germonium Inferniums to reflect damage back. If % is 0 it will never reflect any damage back.")
                .defineInRange("infernium_reflect_chance", 30d, 0d, 100d);
        CELESTIUM_REFLECT_CHANCE = BUILDER
                .comment("The % for Germonium Celestiums to reflect damage back. If % is 0 it will never reflect any damage back.")
                .defineInRange("celestium_reflect_chance", 50d, 0d, 100d);
        // The lower bound is 1 and there is no upper bound other than Double.MAX_VALUE, so values
        // above 100 fall inside the range.
        INFERNIUM_REFLECT_DAMAGE = BUILDER
                .comment("The % of damage reflected by Germonium Inferniums. If % is 30 it will only reflect 30% of the damage back.")
                .defineInRange("infernium_reflect_damage", 30d, 1d, Double.MAX_VALUE);
        CELESTIUM_REFLECT_DAMAGE = BUILDER
                .comment("The % of damage reflected by Germonium Celestiums. If % is 50 it will only reflect 50% of the damage back.")
                .defineInRange("celestium_reflect_damage", 50d, 1d, Double.MAX_VALUE);
        // The caps also start at 1, so a cap of 0 is outside the range. Defaults are 30 and 50.
        INFERNIUM_REFLECT_DAMAGE_CAP = BUILDER
                .comment("The cap of damage a Germonium Infernium can reflect. For example if the value is 25, only a max of 25 damage can be reflected.")
                .defineInRange("infernium_reflect_damage_cap", 30d, 1d, Double.MAX_VALUE);
        CELESTIUM_REFLECT_DAMAGE_CAP = BUILDER
                .comment("The cap of damage a Germonium Celestium can reflect. For example if the value is 50, only a max of 50 damage can be reflected.")
                .defineInRange("celestium_reflect_damage_cap", 50d, 1d, Double.MAX_VALUE);
        BUILDER.pop();
        // Opens the bullet subsection, the last one inside GermoniumAbilities.
        BUILDER.push("ShulkerBullets");

        ENABLE_SHULKER_BULLETS = BUILDER.comment("Wether the Germonium variants should or should not shoot shulker bullets")
                .define("enable_shulker_bullets", true);
        // Zero is allowed for both bullet counts. Defaults are 2 and 4.
        INFERNIUM_BULLET_AMOUNT = BUILDER
                .comment("The amount of shulker bullets a Germonium Infernium can shoot at the same time. If 0 no bullets are gonna be shot.")
                .defineInRange("infernium_bullets", 2, 0, Integer.MAX_VALUE);
        CELESTIUM_BULLET_AMOUNT= BUILDER
                .comment("The amount of shulker bullets a Germonium Celestium can shoot at the same time. If 0 no bullets are gonna be shot.")
                .defineInRange("celestium_bullets", 4, 0, Integer.MAX_VALUE);
        // Default cooldowns of 200 and 400 ticks are 10 and 20 seconds at 20 ticks per second.
        // Each bound is checked alone, so the file can set the minimum above the maximum.
        SHULKER_MIN_COOLDOWN = BUILDER
                .comment("Minimum shulker bullet ability cooldown time (in ticks).")
                .defineInRange("shulker_min_cooldown", 200, 0, Integer.MAX_VALUE);
        SHULKER_MAX_COOLDOWN = BUILDER
                .comment("Maximum shulker bullet ability cooldown time (in ticks).")
                .defineInRange("shulker_max_cooldown", 400, 0, Integer.MAX_VALUE);
        // One damage value is shared by both variants, unlike most settings in this file, which
        // come in infernium and celestium pairs. Zero is inside the range.
        GERMONIUM_BULLET_DAMAGE = BUILDER
                .comment("The Damage of the shulker bullet shot from Germonium variants. If Damage is 0, the bullet will not deal any damage.")
                .defineInRange("germonium_bullet_damage", 8d, 0d, Double.MAX_VALUE);
        // The range starts at 1, so a tolerance of 0 is outside it.
        GERMONIUM_BULLET_HIT_TOLERANCE = BUILDER
                .comment("The amount of hits required to 'Pop' a shulker bullet from a Germonium Mob. If the value is 1 it will act as regular shulker bullets.")
                .defineInRange("germonium_bullet_hit_tolerance", 3, 1, Integer.MAX_VALUE);
        // The keys end in _shulker_bullets_destroy, which differs from the field names. Defaults
        // are false for infernium and true for celestium.
        INFERNIUM_BULLET_DESTROYS_BLOCKS = BUILDER
                .comment("If the shulker bullets from Germonium Inferniums should destroy blocks.")
                .define("infernium_shulker_bullets_destroy", false);
        CELESTIUM_BULLET_DESTROYS_BLOCKS = BUILDER
                .comment("If the shulker bullets from Germonium Celestiums should destroy blocks.")
                .define("celestium_shulker_bullets_destroy", true);
        // Percent-scale chances from 0 to 100, with defaults of 30 and 50.
        INFERNIUM_BULLET_NEGATIVE_EFFECTS_CHANCE = BUILDER
                .comment("The % for a shulker bullet from a Germonium Infernium to apply a negative effect (Wither, Instant Damage, etc).")
                .defineInRange("infernium_bullet_effect_chance", 30d, 0d, 100d);
        CELESTIUM_BULLET_NEGATIVE_EFFECTS_CHANCE = BUILDER
                .comment("The % for a shulker bullet from a Germonium Celestium to apply a negative effect (Wither, Instant Damage, etc).")
                .defineInRange("celestium_bullet_effect_chance", 50d, 0d, 100d);
        // Each default entry has three colon-separated parts without a namespace. The validator
        // only checks that an entry is a String, so malformed entries such as 'wither:200' or
        // 'wither:x:1' are still accepted, and parsing them is left to the reader of this list.
        // The default list has five entries.
        INFERNIUM_BULLET_EFFECTS = BUILDER
                .comment("List of effects applied by Infernium bullets in format effect:duration:amplifier")
                .defineList("inferniumEffects",
                        List.of(
                                "wither:200:2",
                                "instant_damage:1:2",
                                "slowness:200:3",
                                "weakness:200:1",
                                "mining_fatigue:200:3"
                        ),
                        o -> o instanceof String
                );
        // Same five effect names in the same order as the infernium list. Each celestium duration
        // and amplifier is equal to or higher than the matching infernium value, for example
        // wither at 300 ticks and amplifier 4 against 200 and 2.
        CELESTIUM_BULLET_EFFECTS = BUILDER
                .comment("List of effects applied by Celestium bullets in format effect:duration:amplifier")
                .defineList("celestiumEffects",
                        List.of(
                                "wither:300:4",
                                "instant_damage:1:3",
                                "slowness:300:4",
                                "weakness:300:3",
                                "mining_fatigue:300:4"
                        ),
                        o -> o instanceof String
                );
        // Percent-scale chances with defaults of 30 and 50.
        INFERNIUM_BULLET_EXPLOSION_CHANCE = BUILDER
                .comment("The % for a shulker bullet from a Germonium Infernium to explode on impact.")
                .defineInRange("infernium_bullet_explosion_chance", 30d, 0d, 100d);
        CELESTIUM_BULLET_EXPLOSION_CHANCE = BUILDER
                .comment("The % for a shulker bullet from a Germonium Celestium to explode on impact.")
                .defineInRange("celestium_bullet_explosion_chance", 50d, 0d, 100d);
        // Zero is within the range, with no upper bound other than Double.MAX_VALUE. Defaults are
        // 4 and 6.
        INFERNIUM_BULLET_EXPLOSION_RADIUS = BUILDER
                .comment("The value of the explosion from a Germonium Infernium shulker bullet.")
                .defineInRange("infernium_bullet_explosion_radius", 4d, 0d, Double.MAX_VALUE);
        CELESTIUM_BULLET_EXPLOSION_RADIUS = BUILDER
                .comment("The value of the explosion from a Germonium Infernium shulker bullet.")
                .defineInRange("celestium_bullet_explosion_radius", 6d, 0d, Double.MAX_VALUE);
        BUILDER.pop();

        // Closes GermoniumAbilities, which leaves the section path empty before the spec is built.
        BUILDER.pop();
        // Must come after every define call, since keys defined after build() would not be part of
        // SPEC. The handles in the public fields only yield values after this spec has been
        // registered and its file loaded.
        SPEC = BUILDER.build();
    }

    /**
     * Constant names are what the drop-type settings store in the file. HEART has ordinal 0 here
     * but 2 in ChestLootItem, so the two enums cannot be matched by ordinal.
     */
    public enum DropType { HEART, SHARD, DUST }
    /**
     * Same three names as DropType in reverse order; it is used only by the chest-loot item
     * setting.
     */
    public enum ChestLootItem { DUST, SHARD, HEART }
}

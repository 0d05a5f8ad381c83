/*
 * Forge event handlers that give variant mobs their server-side behaviour: a variant roll on spawn
 * or level join, damage reflection, extra loot and experience, a summoning roll on death, effect
 * immunity, size bonuses, forced Enderman hostility and periodic bullet bursts. Most handlers
 * first read the variant through GermoniumUtils.getVariant, then return early for NORMAL mobs or
 * client-side levels. The damage, healing and regeneration handlers instead apply to any living
 * entity, scaling amounts by custom attributes as amount * force + power. Config values are read
 * on each event, and inverted min/max pairs are swapped before use.
 */
package zeta.org.zgmobs.main;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import zeta.org.zgmobs.germonium.Germonium;
import zeta.org.zgmobs.germonium.GermoniumUtils;
import zeta.org.zgmobs.germonium.ShulkerExplosiveBullet;
import zeta.org.zgmobs.germonium.attributes.ZGMobsAttributes;

/**
 * Registered on the Forge bus by annotation, so every handler is static. The only state shared
 * across calls is RANDOM and the regex cache in GermoniumUtils.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ZGMobsEvents {

    /**
     * Used only for the reflection chance roll in onEntityAttacked; other handlers draw from
     * Math.random, ThreadLocalRandom or the level's own generator.
     */
    private static final Random RANDOM = new Random();

    /**
     * When a CELESTIUM enemy dies on the server, summons a random number of mobs from the
     * configured list and makes each one INFERNIUM at full health. Picks are made with
     * replacement, so one id can be summoned several times in one roll.
     */
    @SubscribeEvent
    public static void livingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Enemy)) return;
        if (GermoniumUtils.getVariant(entity) != Germonium.CELESTIUM) return;
        if (entity.m_9236_().m_5776_()) return;

        ServerLevel level = (ServerLevel) entity.m_9236_();
        RegistryAccess registryAccess = level.m_9598_();

        List<? extends String> entityArray = ZGMobsConfig.CELESTIUM_DEATH_ROLL_ENTITIES.get();
        if (entityArray.isEmpty()) return;

        // Filtering runs once per death, before rolling, so a list whose entries are all
        // blacklisted ends the handler without summoning anything.
        List<? extends String> validEntities = entityArray.stream()
                .filter(id -> !isBlacklisted(id, registryAccess))
                .toList();

        if (validEntities.isEmpty()) return;

        int minRoll = ZGMobsConfig.CELESTIUM_DEATH_ROLL_MIN.get();
        int maxRoll = ZGMobsConfig.CELESTIUM_DEATH_ROLL_MAX.get();
        // Inverted bounds are swapped rather than rejected, so min 5 and max 2 behave like 2 to 5.
        if (minRoll > maxRoll) {
            int temp = minRoll;
            minRoll = maxRoll;
            maxRoll = temp;
        }
        // Inclusive range: with min 1 and max 3, Math.random() * 3 truncates to 0, 1 or 2, giving
        // a roll of 1 to 3. A roll of zero summons nothing.
        int roll = minRoll + (int)(Math.random() * (maxRoll - minRoll + 1));
        for (int i = 0; i < roll; i++) {
            String chosenId = validEntities.get(level.f_46441_.m_188503_(validEntities.size()));
            ResourceLocation key = ResourceLocation.m_135820_(chosenId);
            // An id that fails to parse still uses up one iteration, so fewer mobs than the roll
            // can appear.
            if (key == null) continue;

            EntityType<?> entityType = registryAccess.m_175515_(Registries.f_256939_).m_7745_(key);
            // Ids absent from the Forge entity registry are skipped the same way, before any spawn
            // is attempted.
            if (!ForgeRegistries.ENTITY_TYPES.containsKey(key)) continue;

            // Spawns one block above the dead entity's position with MOB_SUMMONED, a type that
            // onFinalizeSpawn's natural/spawner filter never accepts.
            Entity spawned = entityType.m_20592_(level, ItemStack.f_41583_, null, entity.m_20183_().m_7494_(), MobSpawnType.MOB_SUMMONED, false, false);

            // Spawned entities that are not Mobs keep their defaults. Health is set to the maximum
            // after the attributes change, so the raised maximum starts full.
            if (spawned instanceof Mob mob) {
                GermoniumUtils.setupInfernium(mob);
                Germonium.INFERNIUM.setAttributes(mob.m_21204_());
                mob.m_21153_(mob.m_21233_());
            }
        }
    }

    /**
     * Returns true when the id matches any blacklist entry. An entry '#namespace:path' tests
     * entity-type tag membership, '/regex/' must match the whole id, and anything else must equal
     * the id exactly. An id that fails to parse gives false.
     */
    public static boolean isBlacklisted(String entityId, RegistryAccess registryAccess) {
        List<? extends String> blacklist = ZGMobsConfig.ENTITY_BLACKLIST.get();

        ResourceLocation id = ResourceLocation.m_135820_(entityId);
        if (id == null) return false;

        EntityType<?> entityType = registryAccess.m_175515_(Registries.f_256939_).m_7745_(id);
        if (entityType == null) return false;

        for (String entry : blacklist) {
            if (entry.startsWith("#")) {
                ResourceLocation tagId = ResourceLocation.m_135820_(entry.substring(1));
                if (tagId == null) continue;

                TagKey<EntityType<?>> tag = TagKey.m_203882_(Registries.f_256939_, tagId);
                if (entityType.m_204039_(tag)) return true;
            } else if (entry.startsWith("/") && entry.endsWith("/")) {
                String patternStr = entry.substring(1, entry.length() - 1);
                // Patterns are cached by their source text, so each distinct regex is compiled
                // once; a malformed one makes Pattern.compile throw.
                Pattern pattern = GermoniumUtils.regexCache.computeIfAbsent(patternStr, Pattern::compile);
                if (pattern.matcher(entityId).matches()) return true;
            } else {
                if (entityId.equals(entry)) return true;
            }
        }
        return false;
    }

    /**
     * Reflects part of the damage taken by a non-NORMAL variant back onto its attacker. A
     * projectile is replaced by its living owner; creative or spectator players are exempt, and so
     * is any attacker that is INFERNIUM or CELESTIUM.
     */
    @SubscribeEvent
    public static void onEntityAttacked(LivingDamageEvent event) {
        LivingEntity target = event.getEntity();
        DamageSource source = event.getSource();
        Entity attacker = source.m_7639_();

        Germonium variant = GermoniumUtils.getVariant(target);
        // Read from the source entity as first obtained, before the projectile-to-owner swap
        // below.
        Germonium variantAttacker = GermoniumUtils.getVariant(attacker);

        if (variant == null || variant == Germonium.NORMAL) return;

        if (target.m_9236_().m_5776_()) return;
        if (!(target.m_9236_() instanceof ServerLevel level)) return;
        if (!target.m_6084_()) return;

        if (attacker == null) return;

        if (attacker instanceof Projectile projectile) {
            if (!(projectile.m_19749_() instanceof LivingEntity)) return;
            attacker = projectile.m_19749_();
        }

        if (!(attacker instanceof LivingEntity)) return;

        if (attacker instanceof ServerPlayer player) {
            if (player.m_7500_() || player.m_5833_()) return;
        }

        if (!(attacker.m_9236_() instanceof ServerLevel)) return;

        ServerLevel attackerLevel = (ServerLevel) attacker.m_9236_();

        // Variant attackers of either kind never take reflected damage.
        if (variantAttacker == Germonium.INFERNIUM || variantAttacker == Germonium.CELESTIUM) return;

        float damage = event.getAmount();

        // Whole-number roll from 1 to 100. A chance of 25 succeeds on rolls 1 to 25, about one hit
        // in four; chances of 100 or more always succeed.
        double chance = 1 + RANDOM.nextInt(100);

        double reflectChanceInfernium = ZGMobsConfig.INFERNIUM_REFLECT_CHANCE.get();
        double reflectChanceCelestium = ZGMobsConfig.CELESTIUM_REFLECT_CHANCE.get();

        if (variant == Germonium.INFERNIUM && chance <= reflectChanceInfernium) {

            // The config percentage becomes a fraction: 50 gives 0.5, so 12 incoming damage
            // reflects 6, and Math.min then clamps that to the cap.
            double reflectDamageInfernium = ZGMobsConfig.INFERNIUM_REFLECT_DAMAGE.get() / 100;
            double reflectDamageCapInfernium = ZGMobsConfig.INFERNIUM_REFLECT_DAMAGE_CAP.get();

            float reflectDamage = (float) Math.min(damage * reflectDamageInfernium, reflectDamageCapInfernium);

            // The attacker is hurt through a damage source built from both attacker and target.
            // The sound and particles play in the attacker's level at the target's position.
            attacker.m_6469_(target.m_9236_().m_269111_().m_269104_(attacker, target), reflectDamage);

            attackerLevel.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    SoundEvents.f_12511_, SoundSource.HOSTILE, 1.0F, 1.0F);

            attackerLevel.m_8767_(
                    ParticleTypes.f_123744_,
                    target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_(),
                    20, 0, 0, 0, 0.05
            );
        }
        else if (variant == Germonium.CELESTIUM && chance <= reflectChanceCelestium) {  //celestium

            double reflectDamageCelestium = ZGMobsConfig.CELESTIUM_REFLECT_DAMAGE.get() / 100;
            double reflectDamageCapCelestium = ZGMobsConfig.CELESTIUM_REFLECT_DAMAGE_CAP.get();

            float reflectDamage = (float) Math.min(damage * reflectDamageCelestium, reflectDamageCapCelestium);

            attacker.m_6469_(target.m_9236_().m_269111_().m_269104_(attacker, target), reflectDamage);

            attackerLevel.m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(),
                    SoundEvents.f_12511_, SoundSource.HOSTILE, 1.0F, 1.0F);

            attackerLevel.m_8767_(
                    ParticleTypes.f_123745_,
                    target.m_20185_(), target.m_20186_() + 0.5, target.m_20189_(),
                    20, 0, 0, 0, 0.05
            );
        }
    }

    /**
     * Runs on the drop event: a player-killed variant mob may drop several copies of a heart item
     * chosen by its variant's drop type.
     */
    @SubscribeEvent
    public static void onMobDeath(LivingDropsEvent event) {
        LivingEntity entity = event.getEntity();

        if (entity.m_9236_().m_5776_()) return;

        Germonium variant = GermoniumUtils.getVariant(entity);
        if (variant == null || variant == Germonium.NORMAL) return;

        Entity killer = event.getSource().m_7639_();
        if (!(killer instanceof Player)) return;

        boolean isLSOLoaded = ModList.get().isLoaded("legendarysurvivaloverhaul");
        // With the compat option on and that mod loaded, getDropItem swaps HEART and SHARD for
        // that mod's items.
        boolean useLSO = ZGMobsConfig.LSO_COMPAT.get() && isLSOLoaded;

        double dropRate;
        int dropMin;
        int dropMax;
        ZGMobsConfig.DropType dropType;

        if (variant == Germonium.INFERNIUM) {
            dropRate = ZGMobsConfig.INFERNIUM_DROP_RATE.get();
            dropMin = ZGMobsConfig.INFERNIUM_DROP_MIN.get();
            dropMax = ZGMobsConfig.INFERNIUM_DROP_MAX.get();
            dropType = ZGMobsConfig.INFERNIUM_DROP_TYPE.get();
        } else if (variant == Germonium.CELESTIUM) {
            dropRate = ZGMobsConfig.CELESTIUM_DROP_RATE.get();
            dropMin = ZGMobsConfig.CELESTIUM_DROP_MIN.get();
            dropMax = ZGMobsConfig.CELESTIUM_DROP_MAX.get();
            dropType = ZGMobsConfig.CELESTIUM_DROP_TYPE.get();
        } else {
            return;
        }
        if (dropMin > dropMax) {
            int temp = dropMin;
            dropMin = dropMax;
            dropMax = temp;
        }
        ItemStack drop = getDropItem(dropType, useLSO);

        // An empty stack means the item id did not resolve, so nothing drops.
        if (drop.m_41619_()) return;

        // dropRate is a percentage: 30 gives a 0.3 threshold against Math.random.
        if (Math.random() <= dropRate / 100.0) {
            // nextInt excludes its upper bound, hence +1: min 1 and max 3 yield 1, 2 or 3. Each
            // copy is added as its own stack.
            int dropCount = ThreadLocalRandom.current().nextInt(dropMin, dropMax + 1);

            for (int i = 0; i < dropCount; i++) {
                entity.m_19983_(drop.m_41777_());
            }
        }
    }

    /**
     * Rolls a variant for enemies that spawn naturally or, if config allows, from spawners;
     * enemies with other spawn types are handled by onJoinLevel.
     */
    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        Mob mob = event.getEntity();
        if (!(mob instanceof Enemy)) return;
        if (mob.m_9236_().f_46443_) return;

        MobSpawnType type = event.getSpawnType();
        if (type != MobSpawnType.NATURAL && type != MobSpawnType.SPAWNER) return;

        if (type == MobSpawnType.SPAWNER && !ZGMobsConfig.ALLOW_GERMONIUM_FROM_SPAWNERS.get()) return;

        // Only NORMAL mobs are rolled, so a mob that already has a variant is not rolled again.
        if (GermoniumUtils.getVariant(mob) != Germonium.NORMAL) return;

        Germonium.finalizeSpawn(mob, null);
    }

    /**
     * Covers enemies that join with spawn types other than NATURAL and SPAWNER, which
     * onFinalizeSpawn already handles. Entities loaded from disk are skipped, so saved mobs are
     * not re-rolled when they load.
     */
    @SubscribeEvent
    public static void onJoinLevel(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof Mob mob)) return;
        if (!(mob instanceof Enemy)) return;
        if (mob.m_9236_().f_46443_) return;

        if (event.loadedFromDisk()) return;

        MobSpawnType type = mob.getSpawnType();

        if (type == MobSpawnType.NATURAL || type == MobSpawnType.SPAWNER) return;

        if (GermoniumUtils.getVariant(mob) != Germonium.NORMAL) return;

        Germonium.finalizeSpawn(mob, null);
    }

    /**
     * One-shot size increase for entities tagged sizeBonus. It applies on the first tick where the
     * entity is alive in a server level, and the tag is then removed.
     */
    @SubscribeEvent
    public static void onBonusSizeTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!entity.m_19880_().contains("sizeBonus")) return;
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        if (!entity.m_6084_()) return;

        // MagmaCube extends Slime, so comparing the exact class keeps cubes out of this branch and
        // sends them to their own config range.
        if (entity instanceof Slime slime && slime.getClass() != MagmaCube.class) {
            // Entities tagged child_slime_or_magma keep their size, though the sizeBonus tag is
            // still removed below.
            if (!slime.m_19880_().contains("child_slime_or_magma")) {
                Random rand = new Random();
                double min = ZGMobsConfig.GERMONIUM_SLIME_SIZE_MIN.get();
                double max = ZGMobsConfig.GERMONIUM_SLIME_SIZE_MAX.get();
                if (min > max) {
                    double temp = min;
                    min = max;
                    max = temp;
                }
                // Uniform in [min, max), added to the current size and truncated: size 2 plus 1.7
                // gives 3.
                double size = min + rand.nextDouble() * (max - min);
                int newSize = (int) (slime.m_33632_() + size);
                slime.m_7839_(newSize, true);
            }
        } else if (entity instanceof MagmaCube cube) {
            if (!cube.m_19880_().contains("child_slime_or_magma")) {
                Random rand = new Random();
                double min = ZGMobsConfig.GERMONIUM_MAGMA_SIZE_MIN.get();
                double max = ZGMobsConfig.GERMONIUM_MAGMA_SIZE_MAX.get();
                if (min > max) {
                    double temp = min;
                    min = max;
                    max = temp;
                }
                double size = min + rand.nextDouble() * (max - min);
                int newSize = (int) (cube.m_33632_() + size);
                cube.m_7839_(newSize, true);
            }
        } else if (entity instanceof Phantom phantom) {
            Random rand = new Random();
            double min = ZGMobsConfig.GERMONIUM_PHANTOM_SIZE_MIN.get();
            double max = ZGMobsConfig.GERMONIUM_PHANTOM_SIZE_MAX.get();
            if (min > max) {
                double temp = min;
                min = max;
                max = temp;
            }
            double size = min + rand.nextDouble() * (max - min);
            int newSize = (int) (phantom.m_33172_() + size);
            phantom.m_33108_(newSize);
        }

        // Reached by every tagged entity that passed the checks above, matched or not; an entity
        // that is not yet alive keeps the tag and is tried again next tick.
        entity.m_20137_("sizeBonus");
    }

    /**
     * Rescales damage from any projectile whose causing entity is living, using that owner's
     * projectile attributes. With 6 damage, force 1.5 and power 2 the result is 6 * 1.5 + 2 = 11.
     * Variant and normal owners are treated alike.
     */
    @SubscribeEvent
    public static void onProjectileDamage(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        double damage = event.getAmount();

        if (source.m_7640_() instanceof Projectile &&
                source.m_7639_() instanceof LivingEntity owner) {
            if (owner.m_9236_().f_46443_) return;

            double power = owner.m_21133_(ZGMobsAttributes.PROJECTILE_DAMAGE_POWER.get());
            double force = owner.m_21133_(ZGMobsAttributes.PROJECTILE_DAMAGE_FORCE.get());

            float newDamage = (float) (damage * force + power);

            event.setAmount(newDamage);
        }
    }

    /**
     * Takes the attacker from the source entity, or else from a projectile's owner, then rescales
     * damage of the five listed types with the magic attributes in the same way. Projectile damage
     * of a listed type is rescaled by both this and onProjectileDamage, one after the other.
     */
    @SubscribeEvent
    public static void onMagicDamage(LivingHurtEvent event) {
        DamageSource source = event.getSource();

        LivingEntity attacker = null;

        if (source.m_7639_() instanceof LivingEntity entity) {
            attacker = entity;
        } else if (source.m_7640_() instanceof Projectile projectile &&
                projectile.m_19749_() instanceof LivingEntity entity) {
            attacker = entity;
        }

        if (attacker == null) return;
        if (attacker.m_9236_().f_46443_) return;

        if (
                source.m_276093_(DamageTypes.f_268515_) ||
                source.m_276093_(DamageTypes.f_268530_) ||
                source.m_276093_(DamageTypes.f_268679_) ||
                source.m_276093_(DamageTypes.f_268440_) ||
                source.m_276093_(DamageTypes.f_268482_)
        ) {
            double power = attacker.m_21133_(ZGMobsAttributes.MAGIC_DAMAGE_POWER.get());
            double force = attacker.m_21133_(ZGMobsAttributes.MAGIC_DAMAGE_FORCE.get());
            float newDamage = (float) (event.getAmount() * force + power);

            event.setAmount(newDamage);
        }
    }

    /**
     * Every heal on a living entity in a server-side level is rescaled by its healing attributes:
     * 4 healing with force 1 and power 0.5 becomes 4.5.
     */
    @SubscribeEvent
    public static void onMobHeal(LivingHealEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_21224_()) return;
        if (entity.m_9236_().f_46443_) return;

        double power = entity.m_21133_(ZGMobsAttributes.HEALING_POWER.get());
        double force = entity.m_21133_(ZGMobsAttributes.HEALING_FORCE.get());

        float newHealing = (float) (event.getAmount() * force + power);

        event.setAmount(newHealing);
    }

    /**
     * Heals an entity by its REGENERATION value at intervals that shrink as the value grows. A
     * value of 10 gives 205 - 50 = 155 ticks; 29 and above clamp to 60 ticks. A value of 0 or less
     * heals nothing.
     */
    @SubscribeEvent
    public static void onMobRegeneration(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        if (entity.m_21224_()) return;

        int interval = Math.max(60, (int) Math.floor(205 - entity.m_21133_(ZGMobsAttributes.REGENERATION.get()) * 5));

        // Timing follows each entity's own tick count, so entities with the same interval heal on
        // different ticks.
        if (entity.f_19797_ % interval != 0) return;

        float heal = (float) entity.m_21133_(ZGMobsAttributes.REGENERATION.get());
        if (heal > 0) {
            // This heal fires a heal event, so onMobHeal rescales it as well.
            entity.m_5634_(heal);
        }
    }

    /**
     * Turns the config list into a set of effect holders. Plain entries are effect ids;
     * '#negative' or '#beneficial' selects every registered effect of that kind, and a ':id,id'
     * suffix lists exceptions. Ids that fail to parse or are not registered are ignored.
     */
    public static Set<Holder<MobEffect>> parseImmuneEffects(List<? extends String> configList) {
        Set<Holder<MobEffect>> effects = new HashSet<>();
        Set<ResourceLocation> negativeWhitelist = new HashSet<>();
        Set<ResourceLocation> beneficialWhitelist = new HashSet<>();
        boolean includeNegative = false;
        boolean includeBeneficial = false;

        for (String s : configList) {
            s = s.trim();
            if (s.startsWith("#negative")) {
                includeNegative = true;
                if (s.contains(":")) {
                    // Only the text after the first colon is split on commas, so each exception
                    // keeps its namespace: '#beneficial:minecraft:speed,minecraft:haste' exempts
                    // both.
                    String[] parts = s.substring(s.indexOf(":") + 1).split(",");
                    for (String id : parts) {
                        ResourceLocation rl = ResourceLocation.m_135820_(id.trim());
                        if (rl != null) {
                            negativeWhitelist.add(rl);
                        }
                    }
                }
            } else if (s.startsWith("#beneficial")) {
                includeBeneficial = true;
                if (s.contains(":")) {
                    String[] parts = s.substring(s.indexOf(":") + 1).split(",");
                    for (String id : parts) {
                        ResourceLocation rl = ResourceLocation.m_135820_(id.trim());
                        if (rl != null) {
                            beneficialWhitelist.add(rl);
                        }
                    }
                }
            } else {
                ResourceLocation id = ResourceLocation.m_135820_(s);
                if (id == null) continue;
                ForgeRegistries.MOB_EFFECTS.getHolder(id).ifPresent(effects::add);
            }
        }

        // The registry is scanned once, after every entry is read, so exceptions from several
        // lines of the same kind combine.
        if (includeNegative || includeBeneficial) {
            for (Holder<MobEffect> holder : ForgeRegistries.MOB_EFFECTS.getValues().stream()
                    .map(ForgeRegistries.MOB_EFFECTS::getHolder)
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .toList()) {
                MobEffect effect = holder.m_203334_();
                ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(effect);
                if (id == null) continue;

                // Any effect not marked beneficial counts here, so neutral effects also fall under
                // '#negative'.
                if (includeNegative && !effect.m_19486_() &&
                        !negativeWhitelist.contains(id)
                ) {
                    effects.add(holder);
                }

                if (includeBeneficial && effect.m_19486_() &&
                        !beneficialWhitelist.contains(id)
                ) {
                    effects.add(holder);
                }
            }
        }

        return effects;
    }

    /**
     * Denies an effect to a non-NORMAL variant when the effect is in the immunity set. The list is
     * parsed again on every event, including a full registry scan when a category tag is present.
     */
    @SubscribeEvent
    public static void preventImmuneEffects(MobEffectEvent.Applicable event) {
        LivingEntity entity = event.getEntity();
        Germonium variant = GermoniumUtils.getVariant(entity);
        if (variant == null || variant == Germonium.NORMAL) return;

        Set<Holder<MobEffect>> immuneEffects = parseImmuneEffects(ZGMobsConfig.GERMONIUM_IMMUNE_EFFECTS.get());
        if (immuneEffects.isEmpty()) return;

        MobEffect effect = event.getEffectInstance().m_19544_();
        // Effects are compared by instance identity against each holder's value.
        boolean isImmune = immuneEffects.stream().anyMatch(holder -> holder.m_203334_() == effect);

        if (isImmune) {
            event.setResult(Event.Result.DENY);
        }
    }

    /**
     * Every 20 ticks a non-NORMAL Enderman targets the nearest visible player (not creative or
     * spectator) or iron golem within 32 blocks, depending on the two config switches.
     */
    @SubscribeEvent
    public static void germoniumEndermanHostility(LivingEvent.LivingTickEvent event) {
        if (!ZGMobsConfig.GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER.get() &&
                !ZGMobsConfig.GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM.get()) {
            return;
        }

        if (!(event.getEntity() instanceof EnderMan enderMan)) return;
        if (!(enderMan.m_9236_() instanceof ServerLevel level)) return;
        if (!enderMan.m_6084_()) return;

        Germonium variant = GermoniumUtils.getVariant(enderMan);
        if (variant == Germonium.NORMAL) return;

        if (enderMan.f_19797_ % 20 != 0) return;

        double range = 32.0;
        // The box grows by 32 on each side, so the search area is a cube; squared distances are
        // compared, which keeps the same order as real distances.
        AABB box = enderMan.m_20191_().m_82400_(range);
        Entity entity = null;
        double closestDist = Double.MAX_VALUE;

        if (ZGMobsConfig.GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_PLAYER.get()) {
            for (ServerPlayer player : level.m_45976_(ServerPlayer.class, box)) {
                if (player.m_7500_() || player.m_5833_()) continue;
                if (!player.m_6084_()) continue;
                if (!enderMan.m_142582_(player)) continue;

                double dist = enderMan.m_20280_(player);
                if (dist < closestDist) {
                    closestDist = dist;
                    entity = player;
                }
            }
        }

        // Golems compete with the best player found so far, so whichever is nearer wins.
        if (ZGMobsConfig.GERMONIUM_ENDERMAN_ALWAYS_HOSTILE_TO_GOLEM.get()) {
            for (IronGolem golem : level.m_45976_(IronGolem.class, box)) {
                if (!golem.m_6084_()) continue;
                if (!enderMan.m_142582_(golem)) continue;

                double dist = enderMan.m_20280_(golem);
                if (dist < closestDist) {
                    closestDist = dist;
                    entity = golem;
                }
            }
        }

        if (entity == null) return;

        enderMan.m_6710_((LivingEntity) entity);

        // A chosen player also becomes the persistent anger target, and the anger timer starts.
        if (entity instanceof ServerPlayer player) {
            enderMan.m_6925_(player.m_20148_());
            enderMan.m_6825_();
        }
    }

    /**
     * A non-NORMAL mob with a live target fires a burst of ShulkerExplosiveBullet entities, then
     * waits a random number of ticks kept in its persistent data.
     */
    @SubscribeEvent
    public static void germoniumShulkerBullets(LivingEvent.LivingTickEvent event) {
        if (!ZGMobsConfig.ENABLE_SHULKER_BULLETS.get()) return;
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!(mob.m_9236_() instanceof ServerLevel level)) return;
        if (!mob.m_6084_()) return;

        Germonium variant = GermoniumUtils.getVariant(mob);
        if (variant == Germonium.NORMAL) return;

        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_()) return;

        CompoundTag data = mob.getPersistentData();
        // A missing key reads as 0, so the first tick with a live target fires at once.
        int cooldown = data.m_128451_("zgmobs_bullet_cooldown");
        // The cooldown counts down only on ticks that pass the checks above, so it pauses while
        // the mob has no live target.
        if (cooldown > 0) {
            data.m_128405_("zgmobs_bullet_cooldown", cooldown - 1);
            return;
        }

        // Any variant that is not INFERNIUM uses the CELESTIUM amount.
        int bullets = variant == Germonium.INFERNIUM ? ZGMobsConfig.INFERNIUM_BULLET_AMOUNT.get() : ZGMobsConfig.CELESTIUM_BULLET_AMOUNT.get();
        for (int i = 0; i < bullets; i++) {
            // Each bullet is given a random axis out of the three.
            level.m_7967_(new ShulkerExplosiveBullet(level, mob, target, Direction.Axis.values()[level.f_46441_.m_188503_(3)]));
        }

        int min = ZGMobsConfig.SHULKER_MIN_COOLDOWN.get();
        int max = ZGMobsConfig.SHULKER_MAX_COOLDOWN.get();
        if (min > max) {
            int temp = min;
            min = max;
            max = temp;
        }
        // Inclusive cooldown: min 40 and max 60 give 40 to 60 ticks.
        data.m_128405_("zgmobs_bullet_cooldown", min + level.f_46441_.m_188503_(max - min + 1));
    }

    /**
     * Multiplies dropped experience for the two variants; the product is truncated, so 7
     * experience times 1.5 gives 10.
     */
    @SubscribeEvent
    public static void germoniumExperience(LivingExperienceDropEvent event) {
        Germonium variant = GermoniumUtils.getVariant(event.getEntity());
        if (variant == Germonium.INFERNIUM) {
            event.setDroppedExperience((int) (event.getDroppedExperience() * ZGMobsConfig.INFERNIUM_XP_MULTIPLIER.get()));
        } else if (variant == Germonium.CELESTIUM) {
            event.setDroppedExperience((int) (event.getDroppedExperience() * ZGMobsConfig.CELESTIUM_XP_MULTIPLIER.get()));
        }
    }

    /**
     * Maps a drop type to an item id. DUST has no compat counterpart and always uses the mod's own
     * item.
     */
    private static ItemStack getDropItem(ZGMobsConfig.DropType type, boolean useLSO) {
        String id = switch (type) {
            case HEART -> useLSO ? "legendarysurvivaloverhaul:heart_container" : "zgmobs:heart_crystal";
            case SHARD -> useLSO ? "legendarysurvivaloverhaul:heart_fragment" : "zgmobs:heart_crystal_shard";
            case DUST -> "zgmobs:heart_crystal_dust";
        };

        return safeItem(id);
    }

    /**
     * Resolves an id to a single-item stack; when the lookup yields air, the empty stack is
     * returned so callers can test for it.
     */
    private static ItemStack safeItem(String id) {
        ResourceLocation rl = ResourceLocation.m_135820_(id);
        Item item = ForgeRegistries.ITEMS.getValue(rl);

        if (item == Items.f_41852_) {
            return ItemStack.f_41583_;
        }

        assert item != null;
        return new ItemStack(item);
    }

}

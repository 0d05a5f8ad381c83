// Stand-in for Minecraft's net.minecraft.world.entity.EntityType, with the vanilla types the stand-in has (types keep Mojang's names).
package net.minecraft.world.entity;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    private static final TagKey<EntityType<?>> BOSSES = tag("forge:bosses");
    private static final TagKey<EntityType<?>> SKELETONS = tag("minecraft:skeletons");
    private static final TagKey<EntityType<?>> RAIDERS = tag("minecraft:raiders");

    public static final EntityType<Monster> ZOMBIE = monster("zombie", 20, 3, 0.23, 2);
    public static final EntityType<Monster> SKELETON = monster("skeleton", 20, 2, 0.25, 0, SKELETONS);
    public static final EntityType<Monster> HUSK = monster("husk", 20, 3, 0.23, 2);
    public static final EntityType<Monster> STRAY = monster("stray", 20, 2, 0.25, 0, SKELETONS);
    public static final EntityType<Monster> VINDICATOR = monster("vindicator", 24, 5, 0.35, 0, RAIDERS);
    public static final EntityType<Monster> RAVAGER = monster("ravager", 100, 12, 0.3, 0, RAIDERS);
    public static final EntityType<Monster> EVOKER = monster("evoker", 24, 2, 0.5, 0, RAIDERS);
    public static final EntityType<Monster> PILLAGER = monster("pillager", 24, 5, 0.35, 0, RAIDERS);
    public static final EntityType<Monster> WITCH = monster("witch", 26, 2, 0.25, 0, RAIDERS);
    public static final EntityType<Monster> VEX = monster("vex", 14, 4, 0.7, 0);
    public static final EntityType<Monster> WITHER_SKELETON = monster("wither_skeleton", 20, 4, 0.25, 0, SKELETONS);
    public static final EntityType<Monster> BLAZE = monster("blaze", 20, 6, 0.23, 0);
    public static final EntityType<Monster> ZOMBIE_VILLAGER = monster("zombie_villager", 20, 3, 0.23, 2);
    public static final EntityType<Monster> GUARDIAN = monster("guardian", 30, 6, 0.5, 0);
    public static final EntityType<Monster> SILVERFISH = monster("silverfish", 8, 1, 0.25, 0);
    public static final EntityType<Monster> ILLUSIONER = monster("illusioner", 32, 2, 0.5, 0, RAIDERS);
    public static final EntityType<Monster> WITHER = monster("wither", 300, 2, 0.6, 4, BOSSES);
    public static final EntityType<Monster> ENDER_DRAGON = monster("ender_dragon", 200, 2, 0.7, 0, BOSSES);
    public static final EntityType<EnderMan> ENDERMAN = register("enderman", EnderMan::new, 0.6F, 2.9F,
            monsterAttributes(40, 7, 0.3, 0).m_22268_(Attributes.f_22277_, 64).m_22265_());
    public static final EntityType<Creeper> CREEPER = register("creeper", Creeper::new, 0.6F, 1.7F,
            monsterAttributes(20, 2, 0.25, 0).m_22265_());
    public static final EntityType<Slime> SLIME = register("slime", Slime::new, 0.52F, 0.52F,
            monsterAttributes(1, 1, 0.3, 0).m_22265_());
    public static final EntityType<MagmaCube> MAGMA_CUBE = register("magma_cube", MagmaCube::new, 0.52F, 0.52F,
            monsterAttributes(1, 1, 0.2, 0).m_22265_());
    public static final EntityType<Phantom> PHANTOM = register("phantom", Phantom::new, 0.9F, 0.5F,
            monsterAttributes(20, 6, 0.7, 0).m_22265_());
    public static final EntityType<Ghast> GHAST = register("ghast", Ghast::new, 4.0F, 4.0F,
            livingAttributes().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22277_, 100).m_22265_());
    public static final EntityType<IronGolem> IRON_GOLEM = register("iron_golem", IronGolem::new, 1.4F, 2.7F,
            monsterAttributes(100, 15, 0.25, 0).m_22268_(Attributes.f_22278_, 1).m_22265_());
    public static final EntityType<Pig> PIG = register("pig", Pig::new, 0.9F, 0.9F,
            livingAttributes().m_22268_(Attributes.f_22276_, 10).m_22268_(Attributes.f_22279_, 0.25).m_22265_());
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F,
            livingAttributes().m_22268_(Attributes.f_22281_, 1).m_22268_(Attributes.f_22279_, 0.1).m_22265_());
    public static final EntityType<ShulkerBullet> SHULKER_BULLET = register("shulker_bullet", ShulkerBullet::new, 0.3125F, 0.3125F, null);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F, null);
    public static final EntityType<ExperienceOrb> EXPERIENCE_ORB = register("experience_orb", ExperienceOrb::new, 0.5F, 0.5F, null);

    private final EntityFactory<T> factory;
    private final float width, height;
    private final AttributeSupplier attributes;
    private final Set<TagKey<EntityType<?>>> tags;

    private EntityType(EntityFactory<T> factory, float width, float height, AttributeSupplier attributes, Set<TagKey<EntityType<?>>> tags) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.attributes = attributes;
        this.tags = tags;
    }

    private static TagKey<EntityType<?>> tag(String id) {
        return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(id));
    }

    public static AttributeSupplier.Builder livingAttributes() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    private static AttributeSupplier.Builder monsterAttributes(double health, double damage, double speed, double armor) {
        return livingAttributes().m_22268_(Attributes.f_22276_, health).m_22268_(Attributes.f_22281_, damage)
                .m_22268_(Attributes.f_22279_, speed).m_22268_(Attributes.f_22284_, armor).m_22268_(Attributes.f_22277_, 16);
    }

    @SafeVarargs
    private static EntityType<Monster> monster(String name, double health, double damage, double speed, double armor, TagKey<EntityType<?>>... tags) {
        // Every type made here is 0.6 by 1.95, whereas in the game sizes vary (the ravager,
        // guardian and ender dragon, for example), so bounding boxes differ.
        EntityType<Monster> type = new EntityType<>(Monster::new, 0.6F, 1.95F,
                monsterAttributes(health, damage, speed, armor).m_22265_(), Set.of(tags));
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
        return type;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, float width, float height, AttributeSupplier attributes) {
        EntityType<T> type = new EntityType<>(factory, width, height, attributes, Set.of());
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
        return type;
    }

    // The living types, whose attribute sets EntityAttributeModificationEvent extends.
    public static Set<EntityType<? extends LivingEntity>> livingTypes() {
        return ForgeRegistries.ENTITY_TYPES.getValues().stream().filter(t -> t.attributes != null)
                .map(t -> { @SuppressWarnings("unchecked") EntityType<? extends LivingEntity> l = (EntityType<? extends LivingEntity>) t; return l; })
                .collect(Collectors.toCollection(java.util.LinkedHashSet::new));
    }

    public AttributeSupplier getAttributes() {
        return attributes;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public boolean fireImmune() {
        return this == BLAZE || this == MAGMA_CUBE || this == GHAST || this == WITHER || this == WITHER_SKELETON || this == ENDER_DRAGON;
    }

    /**
     * Only the three tags above have members, fixed in code, while the game reads entity type tags
     * from data packs, so any other tag key gives false here.
     */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return tags.contains(tag);
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    // Makes the entity, runs its finalizeSpawn with the spawn type and adds it to the level.
    public T m_20592_(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType spawnType, boolean alignPosition, boolean invertY) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // Ignores stack, player, alignPosition and invertY and always centres the entity on the
        // block at pos.y(), whereas the game takes a custom name and entity data from the stack
        // and shifts the height when alignPosition is set.
        entity.m_6034_(pos.x() + 0.5D, pos.y(), pos.z() + 0.5D);
        if (entity instanceof Mob mob) {
            mob.setSpawnType(spawnType);
            MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, spawnType);
            if (!MinecraftForge.EVENT_BUS.post(event)) mob.finalizeSpawn(level, spawnType);
        }
        level.m_7967_(entity);
        return entity;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
}

// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity, with Forge's hurt, heal, effect, tick and death events.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health;
    protected boolean dead;
    protected Player lastHurtByPlayer;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand;
    private int useItemRemaining;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = new AttributeMap(type.getAttributes());
        health = m_21233_();
    }

    public AttributeMap m_21204_() {
        return attributes;
    }

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float value) {
        health = Math.max(0.0F, Math.min(m_21233_(), value));
    }

    public final float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    public int m_21230_() {
        return (int) Math.floor(m_21133_(Attributes.f_22284_));
    }

    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        amount = MinecraftForge.EVENT_BUS.post(event) ? 0 : event.getAmount();
        if (amount > 0 && health > 0.0F) m_21153_(health + amount);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_21224_()) return false;
        // No Forge LivingAttackEvent is posted and there is no invulnerability window after a hit,
        // so repeated hits in one tick all land, unlike Minecraft.
        if (source.m_269533_(DamageTypeTags.f_268745_) && (m_5825_() || m_21023_(MobEffects.f_19607_))) return false;
        Entity attacker = source.m_7639_();
        if (attacker instanceof Player player) lastHurtByPlayer = player;
        m_6475_(source, amount);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        amount = MinecraftForge.EVENT_BUS.post(hurt) ? 0 : hurt.getAmount();
        if (amount <= 0) return;
        // Only armor reduces the amount here, while Minecraft also applies the resistance effect,
        // protection enchantments and absorption before LivingDamageEvent.
        amount = m_21161_(source, amount);
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        amount = MinecraftForge.EVENT_BUS.post(damage) ? 0 : damage.getAmount();
        if (amount != 0.0F) m_21153_(health - amount);
    }

    protected float m_21161_(DamageSource source, float damage) {
        if (!source.m_269533_(DamageTypeTags.BYPASSES_ARMOR)) {
            damage = CombatRules.m_19272_(damage, (float) m_21230_(), (float) m_21133_(Attributes.f_22285_));
        }
        return damage;
    }

    public void m_6667_(DamageSource source) {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this)) || dead) return;
        dead = true;
        Level level = m_9236_();
        if (!level.f_46443_) {
            // The drops list starts empty, so only event listeners add items, while Minecraft
            // first fills it from the loot table and equipment.
            LivingDropsEvent drops = new LivingDropsEvent(this, source, new ArrayList<>());
            if (!MinecraftForge.EVENT_BUS.post(drops)) drops.getDrops().forEach(level::m_7967_);
            int reward = m_213860_();
            if (lastHurtByPlayer != null && reward > 0) {
                LivingExperienceDropEvent xp = new LivingExperienceDropEvent(this, reward);
                if (!MinecraftForge.EVENT_BUS.post(xp) && xp.getDroppedExperience() > 0)
                    level.m_7967_(new ExperienceOrb(level, m_20185_(), m_20186_(), m_20189_(), xp.getDroppedExperience()));
            }
        }
        // Removal happens at once here, not after Minecraft's death animation ticks.
        if (!(this instanceof Player)) m_146870_();
    }

    public int m_213860_() {
        return 0;
    }

    public boolean m_142582_(Entity other) {
        return other.m_9236_() == m_9236_() && m_20280_(other) < 128.0D * 128.0D;
    }

    public Collection<MobEffectInstance> m_21220_() {
        return activeEffects.values();
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public final boolean m_7292_(MobEffectInstance instance) {
        return m_147207_(instance, null);
    }

    public boolean m_147207_(MobEffectInstance instance, Entity source) {
        if (!m_7301_(instance)) return false;
        // An existing effect of the same kind is replaced outright and no MobEffectEvent.Added is
        // posted, unlike Minecraft, which merges the two.
        activeEffects.put(instance.m_19544_(), instance);
        return true;
    }

    public boolean m_7301_(MobEffectInstance instance) {
        MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, instance);
        MinecraftForge.EVENT_BUS.post(event);
        // When the event result is DEFAULT, Minecraft still runs its own checks, such as undead
        // immunities, but this stub lets every DEFAULT result through.
        return event.getResult() == Event.Result.DEFAULT || event.getResult() == Event.Result.ALLOW;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.m_41779_();
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public int m_21212_() {
        return useItemRemaining;
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            // Expired effects are dropped without Minecraft's MobEffectEvent.Expired.
            if (!instance.m_19552_(this)) activeEffects.remove(instance.m_19544_());
        }
        // No Forge item-use tick or finish events fire here, unlike Minecraft.
        if (m_6117_() && --useItemRemaining <= 0) {
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            m_21008_(usedHand, result);
            useItem = ItemStack.f_41583_;
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only health and attributes are saved, while Minecraft also saves active effects and
        // more.
        tag.m_128350_("Health", health);
        CompoundTag saved = new CompoundTag();
        for (AttributeInstance instance : attributes.m_22145_()) {
            CompoundTag attribute = new CompoundTag();
            attribute.m_128347_("Base", instance.m_22115_());
            for (AttributeModifier modifier : instance.m_22122_()) {
                CompoundTag m = new CompoundTag();
                m.m_128359_("Name", modifier.name());
                m.m_128347_("Amount", modifier.m_22218_());
                m.m_128405_("Operation", modifier.m_22217_().ordinal());
                attribute.m_128365_(modifier.m_22209_().toString(), m);
            }
            saved.m_128365_(String.valueOf(ForgeRegistries.ATTRIBUTES.getKey(instance.m_22099_())), attribute);
        }
        tag.m_128365_("Attributes", saved);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        CompoundTag saved = tag.m_128469_("Attributes");
        for (String key : saved.m_128431_()) {
            AttributeInstance instance = m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(key)));
            if (instance == null) continue;
            CompoundTag attribute = saved.m_128469_(key);
            instance.m_22100_(attribute.m_128459_("Base"));
            for (String id : attribute.m_128431_()) {
                if (!attribute.m_128425_(id, 10)) continue;
                CompoundTag m = attribute.m_128469_(id);
                instance.m_22120_(UUID.fromString(id));
                instance.m_22125_(new AttributeModifier(UUID.fromString(id), m.m_128461_("Name"), m.m_128459_("Amount"), AttributeModifier.Operation.values()[m.m_128451_("Operation")]));
            }
        }
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }
}

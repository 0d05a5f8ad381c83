/*
 * Declares nine ranged attributes under the zgmobs namespace through a deferred register. Each
 * uses a translation key matching its registry name and bounds of -1024 to 1024. The entries are
 * created only after init attaches the register to the mod bus, and only then can their
 * RegistryObject handles be read. ZGMobsAttributeHandler then reads those handles to attach the
 * attributes to entity types.
 */
package zeta.org.zgmobs.germonium.attributes;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZGMobsAttributes
{

    /**
     * This shared register holds every attribute below and does nothing until init hands it the
     * mod event bus.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES,
            "zgmobs");

    /**
     * Each supplier builds a RangedAttribute from a default, a minimum and a maximum, then calls
     * m_22084_(true). The piercing, penetration, power and regeneration entries default to 0,
     * while the three force entries default to 1.
     */
    public static final RegistryObject<Attribute> ARMOR_PIERCING = ATTRIBUTES.register("armor_piercing",
            () -> new RangedAttribute("attribute.zgmobs.armor_piercing", 0, -1024, 1024).m_22084_(true));
    public static final RegistryObject<Attribute> ARMOR_PENETRATION = ATTRIBUTES.register("armor_penetration",
            () -> new RangedAttribute("attribute.zgmobs.armor_penetration", 0, -1024, 1024).m_22084_(true));
    public static final RegistryObject<Attribute> PROJECTILE_DAMAGE_POWER = ATTRIBUTES.register("projectile_damage_power",
            () -> new RangedAttribute("attribute.zgmobs.projectile_damage_power", 0, -1024, 1024).m_22084_(true));
    public static final RegistryObject<Attribute> PROJECTILE_DAMAGE_FORCE = ATTRIBUTES.register("projectile_damage_force",
            () -> new RangedAttribute("attribute.zgmobs.projectile_damage_force", 1, -1024, 1024).m_22084_(true));
    public static final RegistryObject<Attribute> MAGIC_DAMAGE_POWER = ATTRIBUTES.register("magic_damage_power",
            () -> new RangedAttribute("attribute.zgmobs.magic_damage_power", 0, -1024, 1024).m_22084_(true));
    public static final RegistryObject<Attribute> MAGIC_DAMAGE_FORCE = ATTRIBUTES.register("magic_damage_force",
            () -> new RangedAttribute("attribute.zgmobs.magic_damage_force", 1, -1024, 1024).m_22084_(true));
    public static final RegistryObject<Attribute> HEALING_POWER = ATTRIBUTES.register("healing_power",
            () -> new RangedAttribute("attribute.zgmobs.healing_power", 0, -1024, 1024).m_22084_(true));
    public static final RegistryObject<Attribute> HEALING_FORCE = ATTRIBUTES.register("healing_force",
            () -> new RangedAttribute("attribute.zgmobs.healing_force", 1, -1024, 1024).m_22084_(true));
    public static final RegistryObject<Attribute> REGENERATION = ATTRIBUTES.register("regeneration",
            () -> new RangedAttribute("attribute.zgmobs.regeneration", 0, -1024, 1024).m_22084_(true));

    /**
     * Call this with the mod event bus before registry events fire, or none of these attributes
     * are registered.
     */
    public static void init(IEventBus modBus)
    {
        ATTRIBUTES.register(modBus);
    }

}

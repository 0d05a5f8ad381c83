/*
 * Adds all nine custom attributes from ZGMobsAttributes to every entity type that the attribute
 * modification event reports, so any of those living entities can hold them. The annotation
 * subscribes the class to the mod event bus, and applyAttribs hands each type to addAll.
 */
package zeta.org.zgmobs.germonium.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zgmobs", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZGMobsAttributeHandler
{

    @SubscribeEvent
    public static void applyAttribs(EntityAttributeModificationEvent event)
    {
        // The RegistryObject get calls only resolve once the attribute register has been attached
        // through ZGMobsAttributes.init, so this event must come after registration.
        event.getTypes().forEach(type -> {
            addAll(type, event,
                    ZGMobsAttributes.ARMOR_PIERCING.get(),
                    ZGMobsAttributes.ARMOR_PENETRATION.get(),
                    ZGMobsAttributes.PROJECTILE_DAMAGE_POWER.get(),
                    ZGMobsAttributes.PROJECTILE_DAMAGE_FORCE.get(),
                    ZGMobsAttributes.MAGIC_DAMAGE_POWER.get(),
                    ZGMobsAttributes.MAGIC_DAMAGE_FORCE.get(),
                    ZGMobsAttributes.HEALING_POWER.get(),
                    ZGMobsAttributes.HEALING_FORCE.get(),
                    ZGMobsAttributes.REGENERATION.get());
        });
    }

    private static void addAll(EntityType<? extends LivingEntity> type, EntityAttributeModificationEvent event, Attribute... attributes) {
        for (Attribute attribute : attributes) {
            event.add(type, attribute);
        }
    }

}

// Stand-in for Forge's net.minecraftforge.event.entity.EntityAttributeModificationEvent, fired on the mod bus.
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeModificationEvent extends Event {
    private final List<EntityType<? extends LivingEntity>> types = new ArrayList<>(EntityType.livingTypes());

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        AttributeSupplier supplier = type.getAttributes();
        if (supplier == null) throw new IllegalArgumentException("No attributes for " + type);
        AttributeSupplier.Builder.into(supplier).m_22268_(attribute, value);
    }

    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
        add(type, attribute, attribute.m_22082_());
    }

    public List<EntityType<? extends LivingEntity>> getTypes() {
        return types;
    }
}

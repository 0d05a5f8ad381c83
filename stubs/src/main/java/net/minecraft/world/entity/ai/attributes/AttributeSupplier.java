// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier: an entity type's attributes and base values.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    final Map<Attribute, Double> instances = new LinkedHashMap<>();

    public static Builder m_22244_() {
        return new Builder();
    }

    public static class Builder {
        private final AttributeSupplier supplier;

        public Builder() {
            this(new AttributeSupplier());
        }

        private Builder(AttributeSupplier supplier) {
            this.supplier = supplier;
        }

        // A builder that extends an existing set, as Forge does for EntityAttributeModificationEvent.
        public static Builder into(AttributeSupplier supplier) {
            return new Builder(supplier);
        }

        public Builder m_22266_(Attribute attribute) {
            return m_22268_(attribute, attribute.m_22082_());
        }

        public Builder m_22268_(Attribute attribute, double value) {
            supplier.instances.put(attribute, value);
            return this;
        }

        /**
         * Minecraft's builder makes an immutable supplier and refuses later adds, but this returns
         * the live supplier, so later adds still change it.
         */
        public AttributeSupplier m_22265_() {
            return supplier;
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance (base value only; no modifiers are used).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public Attribute m_22099_() {
        return attribute;
    }

    public double m_22115_() {
        return baseValue;
    }

    public void m_22100_(double value) {
        baseValue = value;
    }

    public double m_22135_() {
        return attribute.m_6740_(baseValue);
    }
}

// Stand-in for Minecraft's net.minecraft.world.damagesource.CombatRules.
package net.minecraft.world.damagesource;

public class CombatRules {
    public static float m_19272_(float damage, float armor, float toughness) {
        float f = 2.0F + toughness / 4.0F;
        float x = armor - damage / f;
        float f1 = x < armor * 0.2F ? armor * 0.2F : Math.min(x, 20.0F);
        return damage * (1.0F - f1 / 25.0F);
    }
}

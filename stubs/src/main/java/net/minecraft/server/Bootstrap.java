// Stand-in for Minecraft's net.minecraft.server.Bootstrap: fills the vanilla registries.
package net.minecraft.server;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

public class Bootstrap {
    private static boolean isBootstrapped;

    public static void m_135870_() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        // This stub only loads these four classes, running their static initialisers, while
        // Minecraft's bootstrap registers far more.
        Object[] vanilla = { Items.f_41852_, Attributes.f_22276_, MobEffects.f_19605_, EntityType.ZOMBIE };
    }
}

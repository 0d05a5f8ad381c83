// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingDeathEvent extends LivingEvent {
    /**
     * Takes no damage source, unlike Forge's event, which carries one and returns it from
     * getSource.
     */
    public LivingDeathEvent(LivingEntity entity) {
        super(entity);
    }
}

// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingExperienceDropEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LivingExperienceDropEvent extends LivingEvent {
    private int droppedExperiencePoints;

    public LivingExperienceDropEvent(LivingEntity entity, int originalExperience) {
        super(entity);
        // The starting value is overwritten rather than kept, so unlike Forge's event there is no
        // getOriginalExperience.
        this.droppedExperiencePoints = originalExperience;
    }

    public int getDroppedExperience() {
        return droppedExperiencePoints;
    }

    public void setDroppedExperience(int value) {
        droppedExperiencePoints = value;
    }
}

/*
 * Forge capability provider that holds one ExtraHealth count and saves it as an int named
 * extraHearts. getCapability hands out the same lazily wrapped instance for EXTRA_HEALTH and an
 * empty optional for any other capability. serializeNBT and deserializeNBT copy the count to and
 * from a CompoundTag.
 */
package zeta.org.zgmobs.germonium.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExtraHealthProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<IExtraHealth> EXTRA_HEALTH = CapabilityManager.get(new CapabilityToken<>() {});

    private final ExtraHealth extraHealth = new ExtraHealth();
    /**
     * Wraps the single ExtraHealth field, so every caller of getCapability shares that one object
     * and sees whatever deserializeNBT loaded into it.
     */
    private final LazyOptional<IExtraHealth> optional = LazyOptional.of(() -> extraHealth);

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored, so every side gets the same instance.
        return cap == EXTRA_HEALTH ? optional.cast() : LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("extraHearts", extraHealth.getExtraHearts());
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // A tag without extraHearts reads as 0, so loading empty data sets the count to zero
        // rather than keeping the current value.
        extraHealth.setExtraHearts(tag.m_128451_("extraHearts"));
    }
}

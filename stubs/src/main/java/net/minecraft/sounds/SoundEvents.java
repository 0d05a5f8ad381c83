// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12275_ = new SoundEvent(new ResourceLocation("entity.player.levelup"));
    public static final SoundEvent f_12411_ = new SoundEvent(new ResourceLocation("entity.shulker_bullet.hurt"));
    public static final SoundEvent f_12511_ = new SoundEvent(new ResourceLocation("enchant.thorns.hit"));
    public static final SoundEvent f_12521_ = new SoundEvent(new ResourceLocation("item.trident.thunder"));
}

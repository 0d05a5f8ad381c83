// Stand-in for Minecraft's net.minecraft.tags.DamageTypeTags, with the members of each tag.
package net.minecraft.tags;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268415_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("is_explosion"));
    public static final TagKey<DamageType> f_268745_ = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("is_fire"));
    public static final TagKey<DamageType> BYPASSES_ARMOR = TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("bypasses_armor"));

    /**
     * Tag members are fixed in code here, while the game fills these tags from data-pack files, so
     * any damage type not listed is outside the tag.
     */
    public static final Map<TagKey<DamageType>, Set<ResourceKey<DamageType>>> MEMBERS = Map.of(
            f_268415_, Set.of(DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION),
            f_268745_, Set.of(DamageTypes.f_268631_, DamageTypes.f_268468_, DamageTypes.f_268546_),
            BYPASSES_ARMOR, Set.of(DamageTypes.f_268612_, DamageTypes.f_268722_, DamageTypes.f_268515_, DamageTypes.f_268530_,
                    DamageTypes.f_268468_, DamageTypes.WITHER, DamageTypes.f_268482_, DamageTypes.f_268679_, DamageTypes.GENERIC));
}

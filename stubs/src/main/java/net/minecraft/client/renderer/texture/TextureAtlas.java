// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureAtlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png");
    // The sprites the client asked the block atlas for, in order.
    public static final java.util.Set<ResourceLocation> REQUESTED = new java.util.LinkedHashSet<>();
}

// Stand-in for Minecraft's net.minecraft.client.resources.model.Material: a texture in an atlas.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    public Material {
        net.minecraft.client.renderer.texture.TextureAtlas.REQUESTED.add(texture);
    }

    public ResourceLocation m_119203_() {
        return texture;
    }
}

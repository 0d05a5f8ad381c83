// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    /**
     * The body is empty here, while the real renderer acts on the stack.
     */
    public void m_109113_(ItemStack stack) {
    }
}

/*
 * A plain item with no behaviour beyond the base Item class, registered by ItemRegistry.
 */
package zeta.org.zgmobs.germonium.items;

import net.minecraft.world.item.Item;

public class ItemHeartCrystalShard extends Item {
    public ItemHeartCrystalShard(Properties properties) {
        super(properties);
    }
}

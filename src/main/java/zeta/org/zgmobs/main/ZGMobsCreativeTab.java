/*
 * Declares one creative mode tab through a deferred register. The tab only exists once
 * register(IEventBus) attaches the register to the mod bus, which the ZGMobs constructor does.
 */
package zeta.org.zgmobs.main;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import zeta.org.zgmobs.germonium.items.ItemRegistry;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZGMobsCreativeTab {
    /**
     * The namespace is written as a literal and must match ZGMobs.MOD_ID, or the tab ends up under
     * a different namespace.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "zgmobs");

    /**
     * Every ItemRegistry .get() call sits inside a lambda, so items are looked up only when the
     * tab builds its icon or contents, not when this class loads.
     */
    public static final RegistryObject<CreativeModeTab> ZGMOBS_TAB =
            CREATIVE_MODE_TABS.register("zgmobs_tab", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroups.zgmobs"))
                    .m_257737_(() -> new ItemStack(ItemRegistry.HEART_CRYSTAL.get()))
                    .m_257501_((parameters, output) -> {
                        // Entries appear in the tab in this order.
                        output.m_246326_(ItemRegistry.HEART_CRYSTAL.get());
                        output.m_246326_(ItemRegistry.HEART_CRYSTAL_SHARD.get());
                        output.m_246326_(ItemRegistry.HEART_CRYSTAL_DUST.get());
                    })
                    .m_257652_());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}

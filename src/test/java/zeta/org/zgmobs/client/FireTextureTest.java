/*
 * Checks which fire textures the client picks for the Infernium and Celestium variants as the
 * alt-texture settings change. fires calls initClient again and returns the four materials'
 * texture paths, each with its first six characters dropped and joined by spaces, so each case is
 * checked as one string.
 */
package zeta.org.zgmobs.client;

import java.util.stream.Stream;

import net.minecraft.client.resources.model.Material;

import org.junit.jupiter.api.Test;

import zeta.org.zgmobs.ModTest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static zeta.org.zgmobs.client.ZGMobsClient.*;
import static zeta.org.zgmobs.main.ZGMobsConfig.*;

class FireTextureTest extends ModTest {
    static String fires() {
        initClient();
        return String.join(" ", Stream.of(INFERNIUM_FIRE_0, INFERNIUM_FIRE_1, CELESTIUM_FIRE_0, CELESTIUM_FIRE_1)
                .map(m -> m.m_119203_().m_135815_().substring(6)).toList());
    }

    @Test
    void altSettingsChooseFireTextures() {
        assertEquals("infernium_fire_0 infernium_fire_1 celestium_fire_0 celestium_fire_1", fires());
        // With both alt settings on, the infernium materials switch to the alt paths, and the
        // celestium ones take the plain infernium fire paths.
        with(INFERNIUM_ALT_TEXTURE, true, () -> with(CELESTIUM_ALT_TEXTURE2, true, () -> assertEquals(
                "infernium_alt_fire_0 infernium_alt_fire_1 infernium_fire_0 infernium_fire_1", fires())));
        // Runs initClient again once with has put both settings back, so the static materials no
        // longer hold the alt choices.
        fires();
    }
}

/*
 * Holds the fire sprite materials for Infernium and Celestium, which initClient fills from the
 * config flags. Each kind gets a pair of materials, at indices 0 and 1, and all of them use the
 * same texture atlas. The fields stay null until initClient runs, and the config values must be
 * loaded before that call because it reads them through get().
 */
package zeta.org.zgmobs.client;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.Material;

import zeta.org.zgmobs.main.ZGMobs;
import zeta.org.zgmobs.main.ZGMobsConfig;

public class ZGMobsClient {

    /**
     * These are static and are reassigned on each initClient call, so a later call picks up
     * changed config values.
     */
    public static Material INFERNIUM_FIRE_0;
    public static Material INFERNIUM_FIRE_1;
    public static Material CELESTIUM_FIRE_0;
    public static Material CELESTIUM_FIRE_1;

    /**
     * The flags are checked in priority order, ALT_TEXTURE3, then ALT_TEXTURE2, then ALT_TEXTURE,
     * and the first one that is true wins. With all three true, only the third's sprites are used,
     * and with none true the plain pair is used.
     */
    public static void initClient(){
        // Infernium texture
        if (ZGMobsConfig.INFERNIUM_ALT_TEXTURE3.get()) {
            // With INFERNIUM_ALT_TEXTURE3 set, Infernium takes the celestium_fire sprite pair.
            INFERNIUM_FIRE_0 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/celestium_fire_0"));
            INFERNIUM_FIRE_1 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/celestium_fire_1"));
        }
        else if (ZGMobsConfig.INFERNIUM_ALT_TEXTURE2.get()) {
            INFERNIUM_FIRE_0 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/celestium_alt_fire_0"));
            INFERNIUM_FIRE_1 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/celestium_alt_fire_1"));
        }
        else if (ZGMobsConfig.INFERNIUM_ALT_TEXTURE.get()){
            INFERNIUM_FIRE_0 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/infernium_alt_fire_0"));
            INFERNIUM_FIRE_1 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/infernium_alt_fire_1"));
        }
        else {
            INFERNIUM_FIRE_0 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/infernium_fire_0"));
            INFERNIUM_FIRE_1 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/infernium_fire_1"));
        }
        // Celestium texture
        if (ZGMobsConfig.CELESTIUM_ALT_TEXTURE3.get()) {
            // Celestium's checks are independent of Infernium's, so each kind can end up with any
            // of the four sprite pairs. For example, INFERNIUM_ALT_TEXTURE3 on and all Celestium
            // flags off gives both kinds the celestium_fire pair.
            CELESTIUM_FIRE_0 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/infernium_alt_fire_0"));
            CELESTIUM_FIRE_1 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/infernium_alt_fire_1"));
        }
        else if (ZGMobsConfig.CELESTIUM_ALT_TEXTURE2.get()) {
            CELESTIUM_FIRE_0 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/infernium_fire_0"));
            CELESTIUM_FIRE_1 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/infernium_fire_1"));
        }
        else if (ZGMobsConfig.CELESTIUM_ALT_TEXTURE.get()){
            CELESTIUM_FIRE_0 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/celestium_alt_fire_0"));
            CELESTIUM_FIRE_1 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/celestium_alt_fire_1"));
        }
        else {
           CELESTIUM_FIRE_0 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/celestium_fire_0"));
           CELESTIUM_FIRE_1 = new Material(TextureAtlas.f_118259_, ZGMobs.id("block/celestium_fire_1"));
        }


    }
}

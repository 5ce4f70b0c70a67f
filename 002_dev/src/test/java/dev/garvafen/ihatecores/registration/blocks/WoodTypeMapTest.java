package dev.garvafen.ihatecores.registration.blocks;

import static org.junit.jupiter.api.Assertions.*;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.block.WoodType;
import net.minecraft.client.renderer.Atlases;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class WoodTypeMapTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** The mod's rubber wood type is named in its namespace, registered at common setup and given a sign texture. */
    @Test
    void woodTypeRegisteredAtCommonSetup() {
        WoodType rubber = KeysAndLedsCore.WOODTYPES.get("rubber");
        assertEquals("keys_and_leds_core:rubber", rubber.func_227048_b_());
        assertTrue(WoodType.func_227046_a_().anyMatch(type -> type == rubber));
        assertEquals("keys_and_leds_core:entity/signs/rubber", Atlases.field_228750_i_.get(rubber).texture.toString());
    }
}

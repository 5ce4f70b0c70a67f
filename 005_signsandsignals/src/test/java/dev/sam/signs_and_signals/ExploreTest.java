package dev.sam.signs_and_signals;

import java.util.stream.Collectors;

import net.minecraft.util.registry.Registry;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ExploreTest {
    @Test
    void explore() {
        Launcher.start();
        for (Registry<?> r : java.util.List.of(Registry.field_212618_g, Registry.field_212630_s, Registry.field_212626_o, Registry.field_218368_I, Registry.field_212633_v, Registry.field_212623_l, Registry.field_218366_G)) {
            System.out.println("REG " + r.keySet().stream().filter(k -> k.func_110624_b().equals("signs_and_signals") || k.func_110623_a().contains("sign") || k.func_110623_a().contains("signal")).map(Object::toString).collect(Collectors.joining(",")));
        }
        SignsAndSignals.ITEMS.forEach((n, i) -> System.out.println("ITEM " + n + " " + i.getClass().getSimpleName()));
        SignsAndSignals.PACKETS.forEach((n, i) -> System.out.println("PACKET " + n + " " + i.getClass().getSimpleName()));
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): a world and position a container runs actions at (or none).
package net.minecraft.util;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IWorldPosCallable {
    IWorldPosCallable field_221489_a = new IWorldPosCallable() {
        @Override
        public <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> action) { return Optional.empty(); }
    };

    static IWorldPosCallable func_221488_a(World world, BlockPos pos) {
        return new IWorldPosCallable() {
            // A null result becomes an empty Optional in this stub, whereas Minecraft wraps it
            // with Optional.of, which throws.
            @Override
            public <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> action) { return Optional.ofNullable(action.apply(world, pos)); }
        };
    }

    <T> Optional<T> func_221484_a(BiFunction<World, BlockPos, T> action);

    default void func_221486_a(BiConsumer<World, BlockPos> action) {
        func_221484_a((world, pos) -> {
            action.accept(world, pos);
            return Optional.empty();
        });
    }
}

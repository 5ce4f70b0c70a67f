// Stand-in for Minecraft 1.16.5 (not the real code): block state <-> NBT ({Name:"ns:id",Properties:{prop:"value"}}; unknown names read as air).
package net.minecraft.nbt;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class NBTUtil {
    public static BlockState func_190008_d(CompoundNBT nbt) {
        Block block = Registry.field_212618_g.func_82594_a(new ResourceLocation(nbt.func_74779_i("Name")));
        if (block == null) block = Blocks.field_150350_a;
        BlockState state = block.func_176223_P();
        StateContainer<Block, BlockState> container = block.func_176194_O();
        CompoundNBT properties = nbt.func_74775_l("Properties");
        for (String key : properties.func_150296_c()) {
            Property<?> property = container.func_185920_a(key);
            if (property != null) state = with(state, property, properties.func_74779_i(key));
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState with(BlockState state, Property<T> property, String value) {
        // An unparsable value leaves the state unchanged and silent in this stub, whereas
        // Minecraft also logs a warning naming the property, the value and the block state tag.
        return property.func_185929_b(value).map(v -> state.func_206870_a(property, v)).orElse(state);
    }

    public static CompoundNBT func_190009_a(BlockState state) {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("Name", Registry.field_212618_g.func_177774_c(state.func_177230_c()).toString());
        CompoundNBT properties = new CompoundNBT();
        for (Property<?> property : state.func_235904_r_()) properties.func_74778_a(property.func_177701_a(), name(state, property));
        if (!properties.isEmpty()) nbt.func_218657_a("Properties", properties);
        return nbt;
    }

    private static <T extends Comparable<T>> String name(BlockState state, Property<T> property) {
        return property.func_177702_a(state.func_177229_b(property));
    }
}

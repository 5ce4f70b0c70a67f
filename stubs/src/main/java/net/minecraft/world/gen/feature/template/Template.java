// Stand-in for Minecraft 1.16.5 (not the real code): a structure template (size and blocks) and its placement into a world.
package net.minecraft.world.gen.feature.template;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.nbt.NumberNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;

public class Template {
    private final List<BlockInfo> blocks = new ArrayList<>();
    private BlockPos size = new BlockPos(0, 0, 0);

    public BlockPos func_186259_a() {
        return size;
    }

    /**
     * Places every block at pos plus its position turned by the settings' rotation about their centre offset,
     * its state turned likewise, after the settings' processors (a null from one skips the block).
     */
    public boolean func_237146_a_(ISeedReader world, BlockPos pos, BlockPos pivot, PlacementSettings settings, Random random, int flags) {
        if (blocks.isEmpty()) return false;
        for (BlockInfo raw : blocks) {
            BlockState state = raw.field_186243_b.func_177230_c().func_185499_a(raw.field_186243_b, settings.rotation);
            BlockInfo info = new BlockInfo(transform(raw.field_186242_a, settings).func_177971_a(pos), state, raw.field_186244_c);
            for (StructureProcessor processor : settings.processors) {
                if (info == null) break;
                info = processor.process(world, pos, pivot, raw, info, settings, this);
            }
            // The block's nbt is never applied here, unlike Minecraft, which loads it into the
            // placed block's tile entity; the template's entities are not placed either.
            if (info != null) world.func_180501_a(info.field_186242_a, info.field_186243_b, flags);
        }
        return true;
    }

    private static BlockPos transform(BlockPos pos, PlacementSettings settings) {
        BlockPos c = settings.centerOffset;
        int x = pos.func_177958_n() - c.func_177958_n();
        int z = pos.func_177952_p() - c.func_177952_p();
        switch (settings.rotation) {
            case CLOCKWISE_90: return new BlockPos(c.func_177958_n() - z, pos.func_177956_o(), c.func_177952_p() + x);
            case CLOCKWISE_180: return new BlockPos(c.func_177958_n() - x, pos.func_177956_o(), c.func_177952_p() - z);
            case COUNTERCLOCKWISE_90: return new BlockPos(c.func_177958_n() + z, pos.func_177956_o(), c.func_177952_p() - x);
            default: return pos;
        }
    }

    /** Reads the structure form: size [x,y,z], palette [{Name, Properties}], blocks [{pos [x,y,z], state index, nbt?}]; unknown blocks are left out. */
    void read(CompoundNBT nbt) {
        // The "entities" list of the structure data is not read in this stub, unlike Minecraft,
        // which loads it alongside the blocks.
        size = readPos(nbt.func_150295_c("size", 3));
        ListNBT palette = nbt.func_150295_c("palette", 10);
        ListNBT list = nbt.func_150295_c("blocks", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT block = list.func_150305_b(i);
            BlockState state = NBTUtil.func_190008_d(palette.func_150305_b(block.func_74762_e("state")));
            CompoundNBT tag = block.func_150297_b("nbt", 10) ? block.func_74775_l("nbt") : null;
            if (state != null) blocks.add(new BlockInfo(readPos(block.func_150295_c("pos", 3)), state, tag));
        }
    }

    private static BlockPos readPos(ListNBT list) {
        return new BlockPos(((NumberNBT) list.get(0)).func_150287_d(), ((NumberNBT) list.get(1)).func_150287_d(), ((NumberNBT) list.get(2)).func_150287_d());
    }

    public static class BlockInfo {
        public final BlockPos field_186242_a;
        public final BlockState field_186243_b;
        public final CompoundNBT field_186244_c;

        public BlockInfo(BlockPos pos, BlockState state, @Nullable CompoundNBT nbt) {
            this.field_186242_a = pos;
            this.field_186243_b = state;
            this.field_186244_c = nbt;
        }
    }

    public static class EntityInfo {
    }
}

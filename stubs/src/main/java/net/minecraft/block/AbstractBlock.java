// Stand-in for Minecraft 1.16.5 (not the real code): base of blocks, holding what the block Properties set.
package net.minecraft.block;

import java.util.function.Function;
import java.util.function.ToIntFunction;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Material field_149764_J;
    protected final boolean field_149789_z;
    protected final boolean field_196274_w;
    protected final SoundType field_149762_H;
    final float hardness;
    final ToIntFunction<BlockState> lightLevel;
    /** The block whose loot table this one drops by (func_222379_b), or null for its own. */
    final Block lootFrom;

    public AbstractBlock(Properties properties) {
        this.field_149764_J = properties.material;
        this.field_149789_z = properties.blocksMovement;
        this.field_196274_w = properties.ticksRandomly;
        this.field_149762_H = properties.sound;
        this.hardness = properties.hardness;
        this.lightLevel = properties.lightLevel;
        this.lootFrom = properties.lootFrom;
    }

    @FunctionalInterface
    public interface IPositionPredicate {
        boolean test(BlockState state, IBlockReader reader, BlockPos pos);
    }

    @FunctionalInterface
    public interface IExtendedPositionPredicate<A> {
        boolean test(BlockState state, IBlockReader reader, BlockPos pos, A value);
    }

    public static class Properties {
        private final Material material;
        private boolean blocksMovement = true, ticksRandomly;
        private SoundType sound = SoundType.field_185849_b;
        private float hardness;
        private ToIntFunction<BlockState> lightLevel = state -> 0;
        private Block lootFrom;

        private Properties(Material material) { this.material = material; }

        public static Properties func_200945_a(Material material) { return new Properties(material); }

        /**
         * The colour argument is ignored in this stub, unlike Minecraft, which keeps it as the
         * block's map colour.
         */
        public static Properties func_200949_a(Material material, MaterialColor color) { return new Properties(material); }

        public static Properties func_235836_a_(Material material, Function<BlockState, MaterialColor> color) { return new Properties(material); }

        public static Properties func_200950_a(AbstractBlock block) {
            Properties p = new Properties(block.field_149764_J);
            p.blocksMovement = block.field_149789_z;
            p.ticksRandomly = block.field_196274_w;
            p.sound = block.field_149762_H;
            p.hardness = block.hardness;
            p.lightLevel = block.lightLevel;
            return p;
        }

        public Properties func_200942_a() {
            blocksMovement = false;
            return this;
        }

        public Properties func_226896_b_() { return this; }

        /**
         * The resistance is dropped here, while Minecraft stores it as the explosion resistance.
         */
        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        public Properties func_200943_b(float hardnessAndResistance) { return func_200948_a(hardnessAndResistance, hardnessAndResistance); }

        public Properties func_200946_b() { return func_200943_b(0.0F); }

        public Properties func_200944_c() {
            ticksRandomly = true;
            return this;
        }

        public Properties func_200947_a(SoundType sound) {
            this.sound = sound;
            return this;
        }

        public Properties func_235838_a_(ToIntFunction<BlockState> lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties func_235861_h_() { return this; }

        public Properties func_222379_b(Block lootFrom) {
            this.lootFrom = lootFrom;
            return this;
        }

        /**
         * This method and the two after it discard the predicate, which Minecraft stores on the
         * properties.
         */
        public Properties func_235827_a_(IExtendedPositionPredicate<EntityType<?>> allowsSpawn) { return this; }

        public Properties func_235842_b_(IPositionPredicate suffocates) { return this; }

        public Properties func_235847_c_(IPositionPredicate blocksVision) { return this; }

        /**
         * The tool here, and the level below, are ignored, unlike Forge, which stores them on the
         * properties.
         */
        public Properties harvestTool(ToolType tool) { return this; }

        public Properties harvestLevel(int level) { return this; }
    }
}

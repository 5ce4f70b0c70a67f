// Stand-in for Minecraft 1.16.5 (not the real code): the vanilla blocks the mods use, registered on class init.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.registry.Registry;

public class Blocks {
    public static final Block field_150350_a = register("air", new AirBlock(props(Material.field_151579_a).func_200942_a()));
    public static final Block field_150348_b = register("stone", new Block(props(Material.field_151576_e)));
    /**
     * Dirt, grass block, farmland, sand and moving piston get the same material as stone here, and
     * grass block, farmland and moving piston are plain blocks; in the game each has its own
     * material and class.
     */
    public static final Block field_150346_d = register("dirt", new Block(props(Material.field_151576_e)));
    public static final Block field_196658_i = register("grass_block", new Block(props(Material.field_151576_e).func_200944_c()));
    public static final Block field_150458_ak = register("farmland", new Block(props(Material.field_151576_e)));
    public static final Block field_150354_m = register("sand", new FallingBlock(props(Material.field_151576_e)));
    public static final Block field_196617_K = register("oak_log", new RotatedPillarBlock(props(Material.field_151575_d)));
    public static final Block field_196642_W = register("oak_leaves", new LeavesBlock(props(Material.field_151584_j).func_200944_c()));
    public static final Block field_150379_bu = register("redstone_lamp", new RedstoneLampBlock(props(Material.field_151591_t)));
    public static final Block field_196591_bQ = register("redstone_wall_torch", new WallTorchBlock(props(Material.field_151594_q).func_200942_a()));
    public static final Block field_150383_bp = register("cauldron", new CauldronBlock(props(Material.field_151573_f)));
    public static final Block field_150457_bL = register("flower_pot", new FlowerPotBlock(field_150350_a, props(Material.field_151594_q)));
    public static final Block field_150480_ab = register("fire", new FireBlock(props(Material.field_151594_q).func_200942_a()));
    public static final Block field_150427_aO = register("nether_portal", new NetherPortalBlock(props(Material.field_151594_q).func_200942_a()));
    public static final Block field_196603_bb = register("moving_piston", new Block(props(Material.field_151576_e)));
    public static final Block field_150355_j = register("water", new FlowingFluidBlock(Fluids.field_204546_a, props(Material.field_151582_l).func_200942_a()));

    private static AbstractBlock.Properties props(Material material) { return AbstractBlock.Properties.func_200945_a(material); }

    private static Block register(String name, Block block) { return Registry.func_218325_a(Registry.field_212618_g, name, block); }
}

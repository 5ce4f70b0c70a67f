/*
 * Registers the mod's blocks into the given BlockMap in one pass, and pairs most of them with item
 * properties for one of two item groups. Shared property chains live in suppliers, so each block
 * gets its own builder and its extra settings stay with it. Several entries read earlier entries
 * back through KeysAndLedsCore.BLOCKS while this method runs, so the order of the put calls
 * matters. Other entries pass suppliers that put off looking up features, items, wood types and
 * block entities until the block calls them.
 */
package dev.sam.keys_and_leds_core.block;

import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.blocks.ModSaplingBlock;
import dev.garvafen.ihatecores.registration.blocks.ModSignBlock;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.item.ModItemGroup;
import dev.sam.keys_and_leds_core.util.SafeBlockState;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.block.FenceBlock;
import net.minecraft.block.FenceGateBlock;
import net.minecraft.block.FlowerPotBlock;
import net.minecraft.block.PressurePlateBlock;
import net.minecraft.block.RotatedPillarBlock;
import net.minecraft.block.SlabBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.StairsBlock;
import net.minecraft.block.TrapDoorBlock;
import net.minecraft.block.WoodButtonBlock;
import net.minecraft.block.WoodType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraftforge.common.ToolType;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModBlocks {

  public static void create(BlockMap blocks) {

    // Item properties are built on each call, so every block item gets its own instance tied to
    // the material group; electricalItem differs only in the group it names.
    final Supplier<Item.Properties> materialItem =
        () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_KEY_LED_MATERIAL);

    final Supplier<Item.Properties> electricalItem =
        () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_KEY_LED_ELECTRICAL);

    // Each get() runs the whole chain again, so a block that appends more settings, as the uranium
    // ores do below, changes only its own builder and not the other ores.
    final Supplier<AbstractBlock.Properties> ore =
        () ->
            AbstractBlock.Properties.func_200945_a(Material.field_151576_e)
                .func_200948_a(3.0F, 3.0F)
                .harvestTool(ToolType.PICKAXE)
                .harvestLevel(1)
                .func_235861_h_();

    final Supplier<AbstractBlock.Properties> storageBlock =
        () ->
            AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200948_a(5.0F, 6.0F)
                .harvestTool(ToolType.PICKAXE)
                .harvestLevel(1)
                .func_235861_h_()
                .func_200947_a(SoundType.field_185852_e);

    // Base chain for the rubber wood blocks: planks, sign, door, trapdoor, pressure plate and
    // stripped log all start from it and then add their own settings.
    final Supplier<AbstractBlock.Properties> woodDirt =
        () -> AbstractBlock.Properties.func_200949_a(Material.field_151575_d, MaterialColor.field_151664_l);
    final Supplier<AbstractBlock.Properties> woodenPlanks =
        () -> woodDirt.get().func_200948_a(2.0F, 3.0F).func_200947_a(SoundType.field_185848_a);
    final Supplier<AbstractBlock.Properties> woodenButton =
        () ->
            AbstractBlock.Properties.func_200945_a(Material.field_151594_q)
                .func_200942_a()
                .func_200943_b(0.5F)
                .func_200947_a(SoundType.field_185848_a)
                .harvestTool(ToolType.AXE);

    final Supplier<AbstractBlock.Properties> woodenSign =
        () -> woodDirt.get().func_200942_a().func_200943_b(1.0F).func_200947_a(SoundType.field_185848_a);

    // The light function from litBlockEmission(7, 0) gives 7 while the state's boolean property
    // reads true, and 0 when it reads false or the state lacks that property.
    final Supplier<AbstractBlock.Properties> smartTorch =
        () ->
            AbstractBlock.Properties.func_200945_a(Material.field_151594_q)
                .func_200942_a()
                .func_200946_b()
                .func_235838_a_(litBlockEmission(7, 0))
                .func_200947_a(SoundType.field_185848_a);

    final Supplier<AbstractBlock.Properties> metalBlock =
        () ->
            AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200948_a(5.0F, 6.0F)
                .harvestTool(ToolType.PICKAXE)
                .harvestLevel(1)
                .func_235861_h_()
                .func_200947_a(SoundType.field_185852_e);

    // Both suppliers put the map lookups off until the sign blocks call them, so neither the wood
    // type nor the sign block entity has to be present when create runs.
    final Supplier<WoodType> rubberWoodType = () -> KeysAndLedsCore.WOODTYPES.get("rubber");
    final Supplier<TileEntityType<?>> rubberBlockEntity =
        () -> KeysAndLedsCore.BLOCK_ENTITIES.get("rubber_sign");

    /* * Ores * */
    blocks.put("bauxite_ore", new Block(ore.get()), materialItem.get());
    blocks.put("copper_ore", new Block(ore.get()), materialItem.get());
    blocks.put("galena_ore", new Block(ore.get()), materialItem.get());
    blocks.put("garnierite_ore", new Block(ore.get()), materialItem.get());
    blocks.put("silver_ore", new Block(ore.get()), materialItem.get());
    // Uses the two-argument put, with no item properties; its light function returns 2 for every
    // state, and the extra predicate rejects every case.
    blocks.put(
        "uranium_ore",
        new UraniumOreBlock(
            ore.get().func_235838_a_(state -> 2).func_235827_a_((state, reader, pos, value) -> false)));
    // The uranium_ore lookup runs at once while these properties are built, so this entry must
    // stay after the uranium_ore put; light here is a constant 4.
    blocks.put(
        "exposed_uranium_ore",
        new ExposedUraniumOreBlock(
            ore.get()
                .func_235838_a_(state -> 4)
                .func_235827_a_((state, reader, pos, value) -> false)
                .func_222379_b(KeysAndLedsCore.BLOCKS.get("uranium_ore"))));
    blocks.put("sphalerite_ore", new Block(ore.get()), materialItem.get());

    /* * Storage Blocks * */
    blocks.put("aluminum_block", new Block(storageBlock.get()), materialItem.get());
    blocks.put("brass_block", new Block(storageBlock.get()), materialItem.get());
    blocks.put("constantan_block", new Block(storageBlock.get()), materialItem.get());
    blocks.put("copper_block", new Block(storageBlock.get()), materialItem.get());
    blocks.put("lead_block", new Block(storageBlock.get()), materialItem.get());
    blocks.put("nickel_block", new Block(storageBlock.get()), materialItem.get());
    blocks.put("steel_block", new Block(storageBlock.get()), materialItem.get());
    blocks.put("silver_block", new Block(storageBlock.get()), materialItem.get());
    // Same storage chain plus a constant light value of 5 for every state.
    blocks.put(
        "uranium_block", new UraniumBlock(storageBlock.get().func_235838_a_(state -> 5)), materialItem.get());
    blocks.put("zinc_block", new Block(storageBlock.get()), materialItem.get());

    /* * Wood * */
    blocks.put(
        "rubber_sapling",
        new ModSaplingBlock(
            AbstractBlock.Properties.func_200945_a(Material.field_151585_k)
                .func_200942_a()
                .func_200946_b()
                .func_200944_c()
                .func_200947_a(SoundType.field_185850_c),
            () -> KeysAndLedsCore.FEATURES.get("rubber_tree_common")),
        materialItem.get());
    // Reads rubber_sapling back at once, so it must follow the sapling put; it gets no item
    // properties.
    blocks.put(
        "potted_rubber_sapling",
        new FlowerPotBlock(
            KeysAndLedsCore.BLOCKS.get("rubber_sapling"),
            AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_226896_b_().func_200946_b()));
    // The entity predicate accepts only the two listed entity types, and the two later predicates
    // return false for every position.
    blocks.put(
        "rubber_leaves",
        new FlammableLeavesBlock(
            AbstractBlock.Properties.func_200945_a(Material.field_151584_j)
                .func_200943_b(0.2F)
                .func_200944_c()
                .func_200947_a(SoundType.field_185850_c)
                .func_226896_b_()
                .func_235827_a_(
                    (pos, pos2, object, entityType) ->
                        entityType == EntityType.field_200781_U || entityType == EntityType.field_200783_W)
                .func_235842_b_((pos, pos2, entity) -> false)
                .func_235847_c_((pos, pos2, entity) -> false)),
        materialItem.get());
    // Map colour depends on the state: an axis value of Y gives one colour and X or Z gives the
    // other. The stripped log comes through a supplier because stripped_rubber_log is only put
    // further down.
    blocks.put(
        "rubber_log",
        new TappableLogBlock(
            AbstractBlock.Properties.func_235836_a_(
                    Material.field_151575_d,
                    state ->
                        state.func_177229_b(RotatedPillarBlock.field_176298_M) == Direction.Axis.Y
                            ? MaterialColor.field_151676_q
                            : MaterialColor.field_151654_J)
                .func_200943_b(2.0F)
                .func_200947_a(SoundType.field_185848_a),
            () -> KeysAndLedsCore.BLOCKS.get("stripped_rubber_log")),
        materialItem.get());
    blocks.put(
        "rubber_wood",
        new StrippableFlammableLogBlock(
            AbstractBlock.Properties.func_200949_a(Material.field_151575_d, MaterialColor.field_151650_B)
                .func_200943_b(2.0F)
                .func_200947_a(SoundType.field_185848_a),
            () -> KeysAndLedsCore.BLOCKS.get("stripped_rubber_wood")),
        materialItem.get());
    // latex_sap_pan is an item that this method does not register, so it is reached through a
    // supplier that resolves only when the block calls it.
    blocks.put(
        "stripped_rubber_log",
        new StrippedTappableLogBlock(
            woodDirt.get().func_200943_b(2.0F).func_200947_a(SoundType.field_185848_a),
            () -> KeysAndLedsCore.ITEMS.get("latex_sap_pan")),
        materialItem.get());
    blocks.put(
        "stripped_rubber_wood",
        new FlammableLogBlock(
            AbstractBlock.Properties.func_200949_a(Material.field_151575_d, MaterialColor.field_151676_q)
                .func_200943_b(2.0F)
                .func_200947_a(SoundType.field_185848_a)),
        materialItem.get());

    // WOOD BUILDING
    blocks.put("rubber_planks", new Block(woodenPlanks.get()), materialItem.get());
    // Reads rubber_planks back twice, once for its default state and once to copy its properties,
    // so this entry must come after the planks.
    blocks.put(
        "rubber_stairs",
        new StairsBlock(
            KeysAndLedsCore.BLOCKS.get("rubber_planks").func_176223_P(),
            AbstractBlock.Properties.func_200950_a(KeysAndLedsCore.BLOCKS.get("rubber_planks"))),
        materialItem.get());
    blocks.put("rubber_slab", new SlabBlock(woodenPlanks.get()), materialItem.get());
    blocks.put("rubber_fence", new FenceBlock(woodenPlanks.get()), materialItem.get());
    blocks.put("rubber_fence_gate", new FenceGateBlock(woodenPlanks.get()), materialItem.get());
    blocks.put(
        "rubber_door",
        new DoorBlock(
            woodDirt.get().func_200943_b(3.0F).func_200947_a(SoundType.field_185848_a).func_226896_b_()),
        materialItem.get());
    blocks.put(
        "rubber_trapdoor",
        new TrapDoorBlock(
            woodDirt
                .get()
                .func_200943_b(3.0F)
                .func_200947_a(SoundType.field_185848_a)
                .func_226896_b_()
                .func_235827_a_((state, reader, pos, value) -> false)),
        materialItem.get());
    blocks.put(
        "rubber_pressure_plate",
        new PressurePlateBlock(
            PressurePlateBlock.Sensitivity.EVERYTHING,
            woodDirt
                .get()
                .func_200942_a()
                .func_200943_b(0.5F)
                .func_200947_a(SoundType.field_185848_a)),
        materialItem.get());
    blocks.put("rubber_button", new WoodButtonBlock(woodenButton.get()), materialItem.get());

    // Signs
    blocks.put("rubber_sign", new ModSignBlock.Standing(woodenSign.get(), rubberWoodType, rubberBlockEntity));
    blocks.put(
        "rubber_wall_sign",
        new ModSignBlock.Wall(
            woodenSign.get().func_222379_b(KeysAndLedsCore.BLOCKS.get("rubber_sign")),
            rubberWoodType,
            rubberBlockEntity));

    // Smart Torches
    blocks.put("smart_redstone_torch", new SmartRedstoneTorchBlock(smartTorch.get()));
    blocks.put(
        "smart_redstone_wall_torch",
        new SmartRedstoneWallTorchBlock(
            smartTorch.get().func_222379_b(KeysAndLedsCore.BLOCKS.get("smart_redstone_torch"))));

    /* * Electrical * */
    // Containers
    blocks.put("junction_box", new JunctionBoxBlock(metalBlock.get()), electricalItem.get());
    blocks.put("control_cabinet", new ControlCabinetBlock(metalBlock.get()), electricalItem.get());
    // Machines
    blocks.put("alloy_furnace", new AlloyFurnaceBlock(metalBlock.get()), materialItem.get());
    // Lights
    blocks.put(
        "redstone_lamp",
        new RedstoneLampBlock(
            AbstractBlock.Properties.func_200945_a(Material.field_151591_t)
                .func_200943_b(0.3F)
                .func_200947_a(SoundType.field_185853_f)
                .func_235838_a_(state -> 15)));

    /* * Misc * */
    blocks.put("metal_table", new GenericMetalTableBlock(metalBlock.get()), materialItem.get());
  }

  /**
   * For example, litBlockEmission(7, 0) applied to a state whose boolean property is true gives 7;
   * if the property is false or missing, SafeBlockState yields an empty result, orElse(false)
   * applies, and the result is 0.
   */
  private static ToIntFunction<BlockState> litBlockEmission(int on, int off) {
    return state ->
        SafeBlockState.of(state).getValue(BlockStateProperties.field_208190_q).orElse(false) ? on : off;
  }
}

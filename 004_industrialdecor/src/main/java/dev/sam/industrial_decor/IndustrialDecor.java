/*
 * Entry class for the mod with id "industrial_decor", built on IHateCoresIntegration. It owns one
 * shared ItemMap and a BlockMap built over it. populateMaps hands three creator callbacks to the
 * registry, and registerMaps passes both maps on.
 */
package dev.sam.industrial_decor;

import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.sam.industrial_decor.block.ModBlocks;
import dev.sam.industrial_decor.item.ModBlockItems;
import dev.sam.industrial_decor.item.ModItems;

import net.minecraftforge.fml.common.Mod;

@Mod(IndustrialDecor.MOD_ID)
public class IndustrialDecor extends IHateCoresIntegration
{
    public static final String MOD_ID = "industrial_decor";

    public static final ItemMap ITEMS = new ItemMap();
    /**
     * ITEMS must stay declared above BLOCKS, because BLOCKS is built from it.
     */
    public static final BlockMap BLOCKS = new BlockMap(ITEMS);

    public IndustrialDecor()
    {
        super();
    }

    @Override
    public String getModId()
    {
        return MOD_ID;
    }

    @Override
    public void populateMaps(RegistryCreators registryCreators)
    {
        // ITEMS takes two creators, and ModBlocks::create sits between them. That puts the block
        // creator ahead of ModBlockItems::create in the order of these calls.
        registryCreators.add(ITEMS, ModItems::create);
        registryCreators.add(BLOCKS, ModBlocks::create);
        registryCreators.add(ITEMS, ModBlockItems::create);
    }

    @Override
    public void registerMaps(RegistryMaps maps)
    {
        maps.add(ITEMS, BLOCKS);
    }
}

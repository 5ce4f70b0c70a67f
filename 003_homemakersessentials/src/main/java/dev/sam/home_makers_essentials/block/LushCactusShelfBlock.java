/*
 * Makes the single-shelf counterpart of the full cactus shelf on top of BurnableShelfBlock. Any
 * entity handed to func_196262_a takes 1.5 damage from a fixed damage source, unless it is an item
 * entity whose item belongs to worlds_garden:cactus_immune. func_196266_a answers false for every
 * PathType.
 */
package dev.sam.home_makers_essentials.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.pathfinding.PathType;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class LushCactusShelfBlock extends BurnableShelfBlock {

    public LushCactusShelfBlock(AbstractBlock.Properties builder) {
        super(builder);
    }

    @Override
    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
        if (entity instanceof ItemEntity) {
            ItemEntity itementity = (ItemEntity)entity;
            // Being optional, the tag is simply empty when the worlds_garden namespace supplies
            // none, and then every dropped item is damaged.
            ITag<Item> cactusImmune = ItemTags.createOptional(new ResourceLocation("worlds_garden", "cactus_immune"));
            if (itementity.func_92059_d().func_77973_b().func_206844_a(cactusImmune)) {
                return;
            }
        }
        entity.func_70097_a(DamageSource.field_76367_g, 1.5F);
    }

    @Override
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType path) {
        // Returns false whatever the PathType, so no path kind is reported as allowed through this
        // block.
        return false;
    }
}

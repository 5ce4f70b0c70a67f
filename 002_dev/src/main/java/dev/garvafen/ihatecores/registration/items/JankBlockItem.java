/*
 * BlockItem whose placement repeats the vanilla steps but applies the stack's BlockStateTag
 * itself. Placement checks the context, builds a possibly adjusted context, works out a state,
 * places it, and then only if the block now at the position is the one it meant to place, applies
 * tag properties, stack data and the placed-by hook, and fires the criteria trigger. A sound is
 * then played, the stack shrinks unless the player is in creative mode, and a side-dependent
 * result is returned.
 */
package dev.garvafen.ihatecores.registration.items;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class JankBlockItem extends BlockItem {
    public JankBlockItem(Block blockIn, Item.Properties builder) {
        super(blockIn, builder);
    }

    @Override
    public ActionResultType func_195942_a(BlockItemUseContext context) {
        // Each early FAIL return happens before anything is placed or any item is used.
        if (!context.func_196011_b()) {
            return ActionResultType.FAIL;
        } else {
            BlockItemUseContext blockitemusecontext = this.func_219984_b(context);
            if (blockitemusecontext == null) {
                return ActionResultType.FAIL;
            } else {
                BlockState blockstate = this.func_195945_b(blockitemusecontext);
                if (blockstate == null) {
                    return ActionResultType.FAIL;
                } else {
                    this.func_195941_b(blockitemusecontext, blockstate);
                    BlockPos blockpos = blockitemusecontext.func_195995_a();
                    World world = blockitemusecontext.func_195991_k();
                    PlayerEntity playerentity = blockitemusecontext.func_195999_j();
                    ItemStack itemstack = blockitemusecontext.func_195996_i();
                    BlockState placedState = world.func_180495_p(blockpos);
                    Block block = placedState.func_177230_c();
                    // Checks the block at the position, not the exact state, so later steps run
                    // even if the placed state differs in properties.
                    if (block == blockstate.func_177230_c()) {
                        // Tag properties are applied before the placed-by hook, so that hook sees
                        // the updated state.
                        placedState = this.updateBlockStateFromTag(blockpos, world, itemstack, placedState);
                        func_195943_a(blockpos, world, playerentity, itemstack, placedState);
                        block.func_180633_a(world, blockpos, placedState, playerentity, itemstack);
                        if (playerentity instanceof ServerPlayerEntity) {
                            CriteriaTriggers.field_193137_x.func_193173_a((ServerPlayerEntity) playerentity, blockpos, itemstack);
                        }
                    }

                    // Sound and volume come from placedState, which is the tag-updated state when
                    // the block matched and otherwise whatever is in the world at that position.
                    SoundType soundtype = placedState.getSoundType(world, blockpos, context.func_195999_j());
                    // Volume and pitch scale the block's sound type; for volume 1.0 and pitch 1.0
                    // this plays at volume (1.0 + 1.0) / 2 = 1.0 and pitch 0.8.
                    world.func_184133_a(playerentity, blockpos, this.getPlaceSound(placedState, world, blockpos, context.func_195999_j()), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                    // A null player, meaning placement with no player, still consumes one item.
                    if (playerentity == null || !playerentity.field_71075_bZ.field_75098_d) {
                        itemstack.func_190918_g(1);
                    }

                    return ActionResultType.func_233537_a_(world.field_72995_K);
                }
            }
        }
    }

    /**
     * Returns the state after applying matching BlockStateTag entries, and writes it to the world
     * only if it changed.
     */
    private BlockState updateBlockStateFromTag(BlockPos pos, World worldIn, ItemStack stack, BlockState state) {
        BlockState blockstate = state;
        CompoundNBT compoundnbt = stack.func_77978_p();
        if (compoundnbt != null) {
            CompoundNBT blockStateTag = compoundnbt.func_74775_l("BlockStateTag");
            StateContainer<Block, BlockState> statecontainer = state.func_177230_c().func_176194_O();

            // Only keys that name a property of the placed block are used; the null check skips
            // any other key.
            for (String s : blockStateTag.func_150296_c()) {
                Property<?> property = statecontainer.func_185920_a(s);
                if (property != null) {
                    // Each tag value is read as a string and parsed by the property, so a value it
                    // can't parse, such as "maybe" for a boolean property, leaves the state
                    // unchanged.
                    String value = blockStateTag.func_74781_a(s).func_150285_a_();
                    blockstate = updateState(blockstate, property, value);
                }
            }
        }

        // Reference comparison is enough because an unchanged state keeps its original instance;
        // flag 2 sends the change to clients.
        if (blockstate != state) {
            worldIn.func_180501_a(pos, blockstate, 2);
        }

        return blockstate;
    }

    /**
     * The generic type T ties the parsed value to the property's own value type, so it can be set
     * on the state without a cast.
     */
    private static <T extends Comparable<T>> BlockState updateState(BlockState state, Property<T> property, String nameIn) {
        return property.func_185929_b(nameIn).map(value -> state.func_206870_a(property, value)).orElse(state);
    }
}

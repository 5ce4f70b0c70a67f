package dev.sam.keys_and_leds_core.block;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.interfaces.ITappable;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeHooks;

/**
 * Stripped tappable log.
 * <br><br>
 * Refer to {@link StrippableFlammableLogBlock StrippableFlammableLogBlock}.
 * <br><br>
 * Right click tapable behavior is present without the ability to strip.
 *
 * @see StrippableFlammableLogBlock StrippableFlammableLogBlock
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class StrippedTappableLogBlock extends FlammableLogBlock implements ITappable {

    /**
     * The filled pan item is fetched from the supplier at tap time, not at construction.
     */
    private final Supplier<Item> sapPanItem;

    /**
     * Construct a new StrippedTappableLog with a {@link FlammableLogBlock FlammableLogBlock}.
     *
     * @param builder properties.
     * @param item sap pan item given when tapped.
     * @see StrippableFlammableLogBlock StrippableFlammableLogBlock
     */
    public StrippedTappableLogBlock(AbstractBlock.Properties builder, Supplier<Item> item) {
        super(builder);
        this.sapPanItem = item;
        // field_208169_V counts from 0 up to 3. NATURAL defaults to true so that the default state
        // can age.
        this.func_180632_j(
                this.func_176223_P().func_206870_a(field_176298_M, Direction.Axis.Y)
                        .func_206870_a(ModBlockStateProperties.NATURAL, true)
                        .func_206870_a(BlockStateProperties.field_208169_V, 0)
        );
    }

    /**
     * Handle state manager.
     *
     * @param state state manager.
     * @see StrippableFlammableLogBlock StrippableFlammableLogBlock
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
        // All three properties are set in the constructor, at placement and by TappableLogBlock,
        // so all three must be registered here.
        state.func_206894_a(
            field_176298_M, ModBlockStateProperties.NATURAL, BlockStateProperties.field_208169_V
        );
    }

    /**
     * Construct a new block state based on placement.
     *
     * @param use use/use-on context.
     * @return state for where block is placed.
     * @see StrippableFlammableLogBlock StrippableFlammableLogBlock
     */
    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        // A player-placed log gets NATURAL false and age 0, so func_149653_t is false and the log
        // never ages. The axis comes from the clicked face.
        return this.func_176223_P().func_206870_a(
                    field_176298_M, use.func_196000_l().func_176740_k()
                ).func_206870_a(ModBlockStateProperties.NATURAL, false)
                    .func_206870_a(BlockStateProperties.field_208169_V, 0);
    }

    /**
     * Can age.
     *
     * @param state state of access.
     * @return can age.
     * @see net.minecraft.block.SugarCaneBlock SugarCaneBlock
     */
    @Override
    public boolean func_149653_t(BlockState state) {
        // Only natural logs below 3 accept random ticks.
        return state.func_177229_b(BlockStateProperties.field_208169_V) < 3
                && state.func_177229_b(ModBlockStateProperties.NATURAL);
    }

    /**
     * Handle random ticks.
     *
     * @param state state of access.
     * @param level world of access.
     * @param pos position of access.
     * @param random PRNG.
     * @see net.minecraft.block.SugarCaneBlock SugarCaneBlock
     */
    @Override
    @SuppressWarnings("deprecated")
    public void func_225542_b_(BlockState state, ServerWorld level, BlockPos pos, Random random) {
        int age = state.func_177229_b(BlockStateProperties.field_208169_V);
        // Each step has a 1 in 23 default chance, which the Forge hook can override. On average
        // that is about 23 random ticks per step, or about 69 to go from 0 to 3.
        if (age < 3 && ForgeHooks.onCropsGrowPre(level, pos, state, random.nextInt(23) == 0)) {
            level.func_180501_a(
                    pos, state.func_206870_a(BlockStateProperties.field_208169_V, age + 1), 2
            );
        }
    }

    /**
     * Collect sap into an empty sap pan once the log is fully aged, then reset its age.
     *
     * @param use use/use-on context.
     */
    @Override
    public void tap(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        PlayerEntity player = use.func_195999_j();
        Hand hand = use.func_221531_n();
        BlockState state = world.func_180495_p(pos);
        // Tapping needs exactly 3 and a player, because the pan is taken from and returned to the
        // player's hand.
        if(state.func_177229_b(BlockStateProperties.field_208169_V) == 3 && player != null) {
            ItemStack stack = player.func_184586_b(hand);
            // Built before the item check, and used only when a sap_pan is held.
            ItemStack panWithSap = new ItemStack(this.sapPanItem.get());
            // Any item other than the registered sap_pan does nothing: no sound plays and the age
            // is kept.
            if(stack.func_77973_b() == KeysAndLedsCore.ITEMS.get("sap_pan")) {
                stack.func_190918_g(1);
                world.func_184148_a(
                        player,
                        player.func_226277_ct_(),
                        player.func_226278_cu_(),
                        player.func_226281_cx_(),
                        SoundEvents.field_187630_M,
                        SoundCategory.PLAYERS, 1.0F, 1.0F
                );
                // One pan is consumed first. If that empties the hand, the filled pan goes there.
                // Otherwise it goes into the inventory, and if the inventory is full it is
                // dropped.
                if(stack.func_190926_b()) {
                    player.func_184611_a(hand, panWithSap);
                } else if (!player.field_71071_by.func_70441_a(panWithSap)) {
                    player.func_71019_a(panWithSap, false);
                }
                // Only the age is reset to 0. NATURAL is kept, so the log can age and be tapped
                // again.
                world.func_175656_a(pos, state.func_206870_a(BlockStateProperties.field_208169_V, 0));
            }
        }
    }

}

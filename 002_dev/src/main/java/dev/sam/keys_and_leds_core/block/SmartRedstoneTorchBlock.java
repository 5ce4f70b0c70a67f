package dev.sam.keys_and_leds_core.block;

import com.google.common.collect.Lists;

import dev.garvafen.ihatecores.registration.events.StartupEventHandler;
import dev.sam.keys_and_leds_core.block.interfaces.IScrewable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.RedstoneTorchBlock;
import net.minecraft.block.RedstoneWireBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Custom redstone torch.
 * <br><br>
 * Redstone torches invert their input and have the ability to overclock.
 * Smart redstone torches output a signal strength based on their input; a screw toggles whether that input is
 * inverted. Toggling too frequently still burns them out for a while.
 *
 * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
 */
@ParametersAreNonnullByDefault
public class SmartRedstoneTorchBlock extends RedstoneTorchBlock implements IScrewable, StartupEventHandler {

    /**
     * Recent toggles for each world, oldest first. Entries are appended by isToggledTooFrequently
     * with the current world time and are dropped from the front in func_225534_a_ once they are
     * more than 60 ticks old. Weak keys let a world's list be released once nothing else
     * references that world.
     */
    private static final Map<IBlockReader, List<Toggle>> RECENT_TOGGLES = new WeakHashMap<>();

    /**
     * Construct a new SmartRedstoneTorch block with the given properties.
     *
     * @param properties properties of this block.
     */
    SmartRedstoneTorchBlock(AbstractBlock.Properties properties) {
        super(properties);
        // The defaults are field_208188_o false, output 15 and field_196528_a true. With
        // field_208188_o false, getTorchSignal returns 15 minus the input, so an unpowered torch
        // outputs 15 and matches these values.
        this.func_180632_j(
                this.func_176223_P().func_206870_a(BlockStateProperties.field_208188_o, false)
                    .func_206870_a(BlockStateProperties.field_208136_ak, 15)
                .func_206870_a(field_196528_a, true));
    }

    /**
     * Handle the client setup event to register the block colors.
     *
     * @param clientSetupEvent Client setup event.
     */
    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent clientSetupEvent) {
        clientSetupEvent.getMinecraftSupplier().get().func_184125_al().func_186722_a(
            (state, reader, pos, color) -> {
                // The tint comes from field_208136_ak, so the colour follows the output strength
                // on the same 0 to 15 scale that RedstoneWireBlock uses.
                int power = state.func_177229_b(BlockStateProperties.field_208136_ak);
                return RedstoneWireBlock.func_235550_b_(power);
            }, this
        );
    }

    /**
     * Manage properties.
     *
     * @param state state manager.
     */
    @Override
    protected void func_206840_a(@Nullable StateContainer.Builder<Block, BlockState> state) {
        if(state == null) return;
        // Every property set in the constructor, at placement, in ticks and in screw has to be
        // listed here.
        state.func_206894_a(BlockStateProperties.field_208188_o, BlockStateProperties.field_208136_ak, field_196528_a);
    }

    /**
     * Determine the default state based on placement context.
     *
     * @param context placement context.
     * @return default state.
     */
    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();
        BlockState state = this.func_176223_P();
        // The signal is computed from the default state, so a newly placed torch always uses
        // field_208188_o false. For example, an input of 4 gives an output of 11.
        int signal = getTorchSignal(state, world, pos);
        return this.func_176223_P().func_206870_a(field_196528_a, signal > 0)
                    .func_206870_a(BlockStateProperties.field_208136_ak, signal);
    }

    /**
     * Get the redstone power this block.
     *
     * @param world world of access.
     * @param pos position of access.
     * @return redstone power of this block.
     * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
     */
    protected int getTorchSignal(BlockState state, World world, BlockPos pos) {
        int signal = getNeighborSignal(state, world, pos);
        // When field_208188_o is true the input passes through; when it is false the input is
        // inverted. An input of 6 gives 6 or 9, and 0 gives 0 or 15. The output stays within 0 to
        // 15 only while the input does.
        return state.func_177229_b(BlockStateProperties.field_208188_o) ? signal : 15 - signal;
    }

    /**
     * Determine the redstone power applied to this block.
     *
     * @param state state of access.
     * @param world world of access.
     * @param pos position of access.
     * @return redstone signal applied to this block.
     * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
     */
    protected int getNeighborSignal(@Nullable BlockState state, @Nullable World world, @Nullable BlockPos pos) {
        // Null arguments count as an input of 0, which the inverted mode turns into 15.
        if(state == null || world == null || pos == null) return 0;
        int signal = 0;
        List<Direction> dirs = new ArrayList<>(Arrays.asList(Direction.values()));
        // Only UP is left out, so the strongest value from the other five faces at attachPos is
        // used. The result is 0 when none of them is powered.
        dirs.remove(Direction.UP);
        BlockPos attachPos = pos.func_177977_b();
        for(Direction dir : dirs) {
            signal = Math.max(signal, world.func_175651_c(attachPos, dir));
        }
        return signal;
    }

    /**
     * Get the redstone power of the given face.
     *
     * @param state state of access.
     * @param reader world of access.
     * @param pos position of access.
     * @param dir face of access.
     * @return redstone power of the given face.
     * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
     */
    @Override
    @SuppressWarnings("deprecated")
    public int func_180656_a(BlockState state, IBlockReader reader, BlockPos pos, Direction dir) {
        // The stored output is given on every face except UP, which always gives 0.
        return dir == Direction.UP ? 0 : state.func_177229_b(BlockStateProperties.field_208136_ak);
    }

    /**
     * Handle a change in neighbor.
     *
     * @param state state of access.
     * @param world world of access.
     * @param pos position of access.
     * @param block neighbor block.
     * @param neighborPos position of neighbor.
     * @param isMoving is neighbor moving.
     * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
     */
    @Override
    @SuppressWarnings("deprecated")
    public void func_220069_a(
            BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving
    ) {
        // This reacts only when the stored output no longer matches what the current input gives
        // and the tick list reports nothing for this position yet. The change is then deferred by
        // 2.
        if(
                state.func_177229_b(BlockStateProperties.field_208136_ak) != getTorchSignal(state, world, pos)
                && !world.func_205220_G_().func_205361_b(pos, this)
        ) {
            world.func_205220_G_().func_205360_a(pos, this, 2);
        }
    }

    /**
     * Handle ticks.
     *
     * @param state state of access.
     * @param world world of access.
     * @param pos position of access.
     * @param random PRNG.
     * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
     */
    @Override
    @SuppressWarnings("deprecated")
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // This value only chooses the branch. The state that gets written always comes from
        // getTorchSignal.
        int signal = world.func_175687_A(pos);
        List<Toggle> list = RECENT_TOGGLES.get(world);
        // Expiry from the front relies on the list being in time order, which holds because
        // entries are only appended with the current time. At time 1000, entries with a time
        // before 940 are removed.
        while(list != null && !list.isEmpty() && world.func_82737_E() - list.get(0).when > 60L) {
            list.remove(0);
        }
        int torchSignal = getTorchSignal(state, world, pos);
        if(signal > 0) {
            world.func_175656_a(
                    pos,
                    state.func_206870_a(field_196528_a, torchSignal > 0)
                            .func_206870_a(
                                    BlockStateProperties.field_208136_ak,
                                    torchSignal
                            )
            );
            // The toggle is recorded before the check, so the write that was just made counts. The
            // eighth recent toggle at this position triggers event 1502 and a new tick after 160.
            if(isToggledTooFrequently(world, pos, true)) {
                world.func_217379_c(1502, pos, 0);
                world.func_205220_G_().func_205360_a(pos, world.func_180495_p(pos).func_177230_c(), 160);
            }
        } else if(signal == 0 && !isToggledTooFrequently(world, pos, false)) {
            world.func_175656_a(
                    pos,
                    state.func_206870_a(field_196528_a, torchSignal > 0)
                            .func_206870_a(
                                    BlockStateProperties.field_208136_ak,
                                    torchSignal
                            )
            );
        }
    }

    /**
     * Check if a block is toggled too frequently, optionally recording a new toggle first.
     *
     * @param world world of access.
     * @param pos position of access.
     * @param toggle record a toggle at this position.
     * @return is block toggled too frequently.
     * @see net.minecraft.block.RedstoneTorchBlock RedstoneTorchBlock
     */
    protected static boolean isToggledTooFrequently(World world, BlockPos pos, boolean toggle) {
        // Creates the world's list on first use. The list holds toggles for every position, so
        // each check walks the whole list.
        List<Toggle> list = RECENT_TOGGLES.computeIfAbsent(world, reader -> Lists.newArrayList());
        if(toggle) {
            list.add(new Toggle(pos.func_185334_h(), world.func_82737_E()));
        }
        int matches = 0;
        for(Toggle recent : list) {
            // Returns true at the eighth entry that matches this position. With toggle set, this
            // includes the entry just added: seven earlier toggles inside the window plus this one
            // gives true.
            if(recent.pos.equals(pos) && ++matches >= 8) {
                return true;
            }
        }
        return false;
    }

    /**
     * Toggle class.
     *
     * @see net.minecraft.block.RedstoneTorchBlock.Toggle RedstoneTorchBlock.Toggle
     */
    public static class Toggle {
        /**
         * An immutable pair of a position and the world time of one toggle.
         */
        private final BlockPos pos;
        private final long when;

        /**
         * Construct a new Toggle with the given values.
         *
         * @param pos position.
         * @param when time.
         */
        public Toggle(BlockPos pos, long when) {
            this.pos = pos;
            this.when = when;
        }

        /**
         * Return the event position.
         *
         * @return event position.
         */
        public BlockPos getPos() {
            return this.pos;
        }

        /**
         * Return the time of event.
         *
         * @return time of event.
         */
        public long getWhen() {
            return this.when;
        }
    }

    /**
     * Screw on attach.
     *
     * @param use use/use-on context.
     */
    @Override
    public void screw(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        // This flips field_208188_o and then recomputes the output from the flipped state, so the
        // new mode takes effect at once. For example, with an input of 5 the output changes from
        // 10 to 5. No toggle is recorded here.
        BlockState updated =
                state.func_235896_a_(BlockStateProperties.field_208188_o);
        updated =
                updated.func_206870_a(BlockStateProperties.field_208136_ak, getTorchSignal(updated, world, pos))
                    .func_206870_a(field_196528_a, getTorchSignal(updated, world, pos) != 0);
        world.func_175656_a(pos, updated);
    }

}

/*
 * Implements a switch stand made of a MAIN part and one extension (LEFT_POS or RIGHT_POS) beside
 * it. The extension's side is picked at placement from the surrounding blocks or from the click
 * point. Clicking any part runs pull, which cycles SIDE and derives the field_208194_u flag from
 * SIDE and field_208188_o. updateNeighbors then rebuilds the main part, moves the extension to the
 * new side and notifies around the main position. Only a powered MAIN part outputs power, at level
 * 15. Screwing flips field_208188_o, which inverts the output without moving the stand.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.items.JankBlockItem;
import dev.garvafen.ihatecores.registration.blocks.BlockWithCustomItem;
import dev.sam.keys_and_leds_core.block.interfaces.ILockable;
import dev.sam.keys_and_leds_core.block.interfaces.IScrewable;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.Sides;
import dev.sam.signs_and_signals.state.properties.SwitchStand;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class GenericSwitchStand extends Block implements ILockable, IScrewable, BlockWithCustomItem {
    /**
     * Stored only so getItem can build the block item.
     */
    protected final Item.Properties itemProperties;

    /**
     * The default is MAIN, NORTH, RIGHT, not inverted and unpowered. By pull's formula, (RIGHT)
     * XOR (not inverted) is true XOR true = false, so the default already agrees with
     * field_208194_u.
     */
    public GenericSwitchStand(AbstractBlock.Properties builder, Item.Properties itemProperties) {
        super(builder);
        this.itemProperties = itemProperties;
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(ModBlockStateProperties.SWITCH_STAND, SwitchStand.MAIN)
                .func_206870_a(ModBlockStateProperties.field_208157_J, Direction.NORTH)
                .func_206870_a(ModBlockStateProperties.SIDE, Sides.RIGHT)
                .func_206870_a(ModBlockStateProperties.field_208188_o, false)
                .func_206870_a(ModBlockStateProperties.field_208194_u, false));
    }

    @Override
    public boolean func_220074_n(BlockState state) {
        return true;
    }

    /**
     * LOCK_TYPES comes from the keys_and_leds_core properties class, not from the local
     * ModBlockStateProperties. The constructor gives it no explicit value.
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
        state.func_206894_a(ModBlockStateProperties.SWITCH_STAND, ModBlockStateProperties.field_208157_J,
                ModBlockStateProperties.SIDE, ModBlockStateProperties.field_208188_o, ModBlockStateProperties.field_208194_u,
                dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties.LOCK_TYPES);
    }

    // Decides whether the stand extends to the left side (true) or the right side (false)
    private boolean getSide(BlockItemUseContext use) {
        IBlockReader reader = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        Direction facing = use.func_195992_f();

        BlockPos abovePos = pos.func_177984_a();
        Direction leftDirection = facing.func_176735_f();
        BlockPos leftPos = pos.func_177972_a(leftDirection);
        BlockState leftState = reader.func_180495_p(leftPos);
        BlockPos leftAbovePos = abovePos.func_177972_a(leftDirection);
        BlockState leftAboveState = reader.func_180495_p(leftAbovePos);
        Direction rightDirection = facing.func_176746_e();
        BlockPos rightPos = pos.func_177972_a(rightDirection);
        BlockState rightState = reader.func_180495_p(rightPos);
        BlockPos rightAbovePos = abovePos.func_177972_a(rightDirection);
        BlockState rightAboveState = reader.func_180495_p(rightAbovePos);

        // Each of the four positions (left, above-left, right, above-right) that passes
        // func_235785_r_ shifts the score by one: -1 for each left position and +1 for each right
        // one. The score therefore ranges from -2 to 2.
        int score = (leftState.func_235785_r_(reader, leftPos) ? -1 : 0) +
                (leftAboveState.func_235785_r_(reader, leftAbovePos) ? -1 : 0) +
                (rightState.func_235785_r_(reader, rightPos) ? 1 : 0) +
                (rightAboveState.func_235785_r_(reader, rightAbovePos) ? 1 : 0);

        boolean leftIsSwitch = leftState.func_203425_a(this);
        boolean rightIsSwitch = rightState.func_203425_a(this);

        // && binds tighter than ||, so the first test wins whenever it holds. For example, a score
        // of 2 with a stand of this block on the right still returns false. A score of 0 with this
        // block on both sides or on neither side falls through to the click position.
        if (leftIsSwitch && !rightIsSwitch || score > 0) {
            return false;
        } else if (rightIsSwitch && !leftIsSwitch || score < 0) {
            return true;
        }

        // Fall back to where on the block the player clicked
        int dx = facing.func_82601_c();
        int dz = facing.func_82599_e();
        Vector3d hitVec = use.func_221532_j();
        // The hit point is taken relative to the block position, so 0.5 is its centre line.
        double hitX = hitVec.field_72450_a - pos.func_177958_n();
        double hitZ = hitVec.field_72449_c - pos.func_177952_p();
        // Only the axis across the facing matters. For dx = 0 and dz = -1, the result is true
        // exactly when hitX <= 0.5 (0.3 gives true, 0.8 false, 0.5 true). For dz = 1, it needs
        // hitX >= 0.5 instead.
        return (dx >= 0 || !(hitZ < 0.5)) && (dx <= 0 || !(hitZ > 0.5)) && (dz >= 0 || !(hitX > 0.5)) && (dz <= 0 || !(hitX < 0.5));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        Direction facing = use.func_195992_f();
        BlockPos pos = use.func_195995_a();
        BlockPos rightPos = pos.func_177972_a(facing.func_176746_e());
        BlockPos leftPos = pos.func_177972_a(facing.func_176735_f());
        World world = use.func_195991_k();
        @SuppressWarnings("deprecation")
        boolean rightReplaceable = use.func_195991_k().func_180495_p(rightPos).func_185904_a().func_76222_j();
        @SuppressWarnings("deprecation")
        boolean leftReplaceable = use.func_195991_k().func_180495_p(leftPos).func_185904_a().func_76222_j();
        // Both side positions must pass the replaceable check, so the extension can go on
        // whichever side getSide picks. If either fails, null is returned and nothing is placed.
        if (rightReplaceable && leftReplaceable) {
            // field_208188_o is set equal to getSide's answer, so a LEFT stand starts inverted and
            // a RIGHT one does not. In both cases (side == RIGHT) XOR (not inverted) is false,
            // which matches the unpowered default.
            BlockState state = this.func_176223_P()
                    .func_206870_a(ModBlockStateProperties.field_208157_J, facing)
                    .func_206870_a(ModBlockStateProperties.SWITCH_STAND, SwitchStand.MAIN)
                    .func_206870_a(ModBlockStateProperties.SIDE, getSide(use) ? Sides.LEFT : Sides.RIGHT)
                    .func_206870_a(ModBlockStateProperties.field_208188_o, getSide(use));
            // The extension is written to the world before the returned state is applied.
            this.updateNeighbors(state, world, pos);
            return state;
        } else {
            return null;
        }
    }

    /**
     * An extension locates its MAIN part by stepping back: a RIGHT_POS part has it one step toward
     * func_176735_f, and a LEFT_POS part one step toward func_176746_e.
     */
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result) {
        Direction direction = state.func_177229_b(ModBlockStateProperties.field_208157_J);
        Sides side = state.func_177229_b(ModBlockStateProperties.SIDE);
        BlockPos mainPos = pos;
        if (state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.RIGHT_POS) {
            mainPos = pos.func_177972_a(direction.func_176735_f());
        }
        if (state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.LEFT_POS) {
            mainPos = pos.func_177972_a(direction.func_176746_e());
        }
        BlockPos rightPos = mainPos.func_177972_a(direction.func_176746_e());
        BlockPos leftPos = mainPos.func_177972_a(direction.func_176735_f());
        @SuppressWarnings("deprecation")
        boolean rightReplaceable = world.func_180495_p(rightPos).func_185904_a().func_76222_j();
        @SuppressWarnings("deprecation")
        boolean leftReplaceable = world.func_180495_p(leftPos).func_185904_a().func_76222_j();
        // The stand swings to the opposite SIDE, so that side is checked: a RIGHT stand needs the
        // left position replaceable, and a LEFT stand the right one. Otherwise the click fails.
        if ((side == Sides.RIGHT && !leftReplaceable) || (side == Sides.LEFT && !rightReplaceable)) {
            return ActionResultType.FAIL;
        }
        // With world.field_72995_K set, SUCCESS is returned before any state change.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }

        // Pull switch and play sound
        BlockState updated = this.pull(state, world, pos);
        // Pitch is 0.6 when the stand ends up powered and 0.5 otherwise. The sound plays at the
        // main position even when an extension was clicked.
        float pitch = updated.func_177229_b(ModBlockStateProperties.field_208194_u) ? 0.6f : 0.5f;
        world.func_184133_a(null, mainPos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, pitch);

        this.updateNeighbors(updated, world, pos);
        return ActionResultType.CONSUME;
    }

    private void updateNeighbors(BlockState state, World world, BlockPos pos) {
        // The three candidate states all come from state and differ only in SWITCH_STAND. So
        // facing, SIDE, field_208194_u and field_208188_o end up the same on every part, whichever
        // part was passed in.
        Direction direction = state.func_177229_b(ModBlockStateProperties.field_208157_J);
        Sides side = state.func_177229_b(ModBlockStateProperties.SIDE);
        boolean powered = state.func_177229_b(ModBlockStateProperties.field_208194_u);
        Boolean inverted = state.func_177229_b(ModBlockStateProperties.field_208188_o);
        BlockState mainSwitchStand = state.func_206870_a(ModBlockStateProperties.SWITCH_STAND, SwitchStand.MAIN)
                .func_206870_a(ModBlockStateProperties.SIDE, side)
                .func_206870_a(ModBlockStateProperties.field_208194_u, powered)
                .func_206870_a(ModBlockStateProperties.field_208188_o, inverted);
        BlockState rightSwitchStand = state.func_206870_a(ModBlockStateProperties.SWITCH_STAND, SwitchStand.RIGHT_POS)
                .func_206870_a(ModBlockStateProperties.SIDE, side)
                .func_206870_a(ModBlockStateProperties.field_208194_u, powered)
                .func_206870_a(ModBlockStateProperties.field_208188_o, inverted);
        BlockState leftSwitchStand = state.func_206870_a(ModBlockStateProperties.SWITCH_STAND, SwitchStand.LEFT_POS)
                .func_206870_a(ModBlockStateProperties.SIDE, side)
                .func_206870_a(ModBlockStateProperties.field_208194_u, powered)
                .func_206870_a(ModBlockStateProperties.field_208188_o, inverted);
        BlockPos mainPos = pos;
        if (state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.RIGHT_POS) {
            mainPos = pos.func_177972_a(direction.func_176735_f());
        }
        if (state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.LEFT_POS) {
            mainPos = pos.func_177972_a(direction.func_176746_e());
        }
        BlockPos rightPos = mainPos.func_177972_a(direction.func_176746_e());
        BlockPos leftPos = mainPos.func_177972_a(direction.func_176735_f());
        BlockState rightState = world.func_180495_p(rightPos);
        BlockState leftState = world.func_180495_p(leftPos);
        Block rightBlock = rightState.func_177230_c();
        Block leftBlock = leftState.func_177230_c();

        // Add the main switch stand and remove or add right and left positions if necessary
        world.func_180501_a(mainPos, mainSwitchStand, 3);
        // On the side not in use, only a matching stand part is removed, so any other block
        // standing there is kept.
        if (state.func_177229_b(ModBlockStateProperties.SIDE) != Sides.RIGHT && (rightBlock instanceof GenericSwitchStand && rightState.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.RIGHT_POS)) {
            world.func_180501_a(rightPos, Blocks.field_150350_a.func_176223_P(), 3);
        }
        if (state.func_177229_b(ModBlockStateProperties.SIDE) != Sides.LEFT && (leftBlock instanceof GenericSwitchStand && leftState.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.LEFT_POS)) {
            world.func_180501_a(leftPos, Blocks.field_150350_a.func_176223_P(), 3);
        }
        if (state.func_177229_b(ModBlockStateProperties.SIDE) == Sides.RIGHT) {
            // The extension overwrites whatever is at the chosen side. Placement and activation
            // check that position before calling this.
            world.func_180501_a(rightPos, rightSwitchStand, 3);
        }
        if (state.func_177229_b(ModBlockStateProperties.SIDE) == Sides.LEFT) {
            world.func_180501_a(leftPos, leftSwitchStand, 3);
        }

        // Notify neighbors to update
        world.func_195593_d(mainPos, this);
        world.func_195593_d(mainPos.func_177977_b(), this);
    }

    /**
     * pull cycles SIDE and sets powered to (new SIDE == RIGHT) XOR (not field_208188_o). When not
     * inverted, RIGHT to LEFT gives false XOR true = true (powered) and LEFT to RIGHT gives true
     * XOR true = false. Inverting flips both. Only the clicked position is written; the other
     * parts are left to updateNeighbors.
     */
    public BlockState pull(BlockState state, World world, BlockPos pos) {
        BlockState updated = state.func_235896_a_(ModBlockStateProperties.SIDE);
        BlockState updatedAgain = updated.func_206870_a(ModBlockStateProperties.field_208194_u, updated.func_177229_b(ModBlockStateProperties.SIDE) == Sides.RIGHT ^ !state.func_177229_b(ModBlockStateProperties.field_208188_o));
        world.func_180501_a(pos, updatedAgain, 3);
        world.func_195593_d(pos, this);
        world.func_195593_d(pos.func_177977_b(), this);
        return updatedAgain;
    }

    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState neighborState, boolean isMoving) {
        // This only reacts when the block is not moving and is replaced by a different block. A
        // powered part then notifies around itself and below it, so neighbours see its power drop.
        // Replacements by another state of this block, as pull and updateNeighbors make, skip all
        // of this, including the super call.
        if (!isMoving && !state.func_203425_a(neighborState.func_177230_c())) {
            if (state.func_177229_b(ModBlockStateProperties.field_208194_u)) {
                world.func_195593_d(pos, this);
                world.func_195593_d(pos.func_177977_b(), this);
            }

            super.func_196243_a(state, world, pos, neighborState, false);
        }
    }

    @Override
    public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction direction) {
        // Weak output is 15 only for a powered MAIN part. Extensions return 0 even when their
        // powered flag is set.
        int power = 0;
        if (state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.MAIN) {
            power = 15;
        }
        return state.func_177229_b(ModBlockStateProperties.field_208194_u) ? power : 0;
    }

    @Override
    public int func_176211_b(BlockState state, IBlockReader world, BlockPos pos, Direction direction) {
        // Strong output is 15 only for a powered MAIN part queried with Direction.UP, and 0
        // otherwise.
        return state.func_177229_b(BlockStateProperties.field_208194_u) && state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.MAIN && Direction.UP == direction ? 15 : 0;
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        // Only MAIN reports itself as a power source, matching the power methods above.
        return state.func_177229_b(ModBlockStateProperties.SWITCH_STAND) == SwitchStand.MAIN;
    }

    @Override
    public PushReaction func_149656_h(BlockState state) {
        // Pistons cannot move any part, so the main part and its extension cannot be pushed apart.
        return PushReaction.BLOCK;
    }

    @Override
    public BlockItem getItem() {
        // Each call creates a new JankBlockItem from the stored item properties.
        return new JankBlockItem(this, this.itemProperties);
    }

    @Override
    public void screw(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        // Flips field_208188_o and recomputes powered with pull's formula while SIDE stays put.
        // For example, a RIGHT stand going from not inverted to inverted gives true XOR false =
        // true, so its output turns on.
        BlockState updated = state.func_235896_a_(ModBlockStateProperties.field_208188_o);
        boolean powered = updated.func_177229_b(ModBlockStateProperties.SIDE) == Sides.RIGHT ^ !updated.func_177229_b(ModBlockStateProperties.field_208188_o);
        updated = updated.func_206870_a(ModBlockStateProperties.field_208194_u, powered);
        // updateNeighbors copies the new flags to the main part and the extension, so both parts
        // agree before the clicked position is written.
        this.updateNeighbors(updated, world, pos);
        world.func_175656_a(pos, updated);
    }

    @Override
    public void lock(ItemUseContext use) {
        // no operation
    }
}

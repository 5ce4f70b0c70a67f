/*
 * Defines a derail switch-stand block whose shape, chosen in func_220053_a, reads SWITCH_STAND,
 * then SIDE, then the boolean field_208194_u, then field_208157_J. Besides BASE, twelve static
 * shapes are precomputed: a main shape per direction plus a POWERED and an UNPOWERED variant of
 * each. The method joins the chosen variant with a side piece that depends only on SIDE and
 * direction. The constructor only forwards to the superclass constructor.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.keys_and_leds_core.block.interfaces.ILockable;
import dev.sam.keys_and_leds_core.block.interfaces.IScrewable;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.Sides;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SwitchStandDerail extends GenericSwitchStand implements ILockable, IScrewable {
    public SwitchStandDerail(AbstractBlock.Properties builder, Item.Properties itemProperties) {
        super(builder, itemProperties);
    }

    /**
     * Same bottom layer as in the colored stand; every MAIN_FACING shape starts from it.
     */
    public static final VoxelShape BASE = func_208617_a(0, 0, 0, 16, 2, 16);
    /**
     * Unlike the colored stand's shapes, these hold only BASE and three pieces. The upper piece is
     * added by the POWERED or UNPOWERED variant instead.
     */
    public static final VoxelShape MAIN_FACING_N = VoxelShapes.func_216384_a(
            BASE,
            func_208617_a(1, 2, 5, 15, 6.5, 10),
            func_208617_a(1, 2, 11, 3, 5.5, 16),
            func_208617_a(13, 2, 11, 15, 5.5, 16)
    );
    /**
     * POWERED adds a piece narrow on x (7.5..8.5) and long on z (3..10.5). UNPOWERED turns it the
     * other way: wide on x (4.25..11.75) and narrow on z (6.25..7.25). The S, E and W pairs follow
     * the same pattern for their direction.
     */
    public static final VoxelShape MAIN_FACING_N_POWERED = VoxelShapes.func_197872_a(
            MAIN_FACING_N,
            func_208617_a(7.5, 8.5, 3, 8.5, 16, 10.5)
    );
    public static final VoxelShape MAIN_FACING_N_UNPOWERED = VoxelShapes.func_197872_a(
            MAIN_FACING_N,
            func_208617_a(4.25, 8.5, 6.25, 11.75, 16, 7.25)
    );
    public static final VoxelShape MAIN_FACING_S = VoxelShapes.func_216384_a(
            BASE,
            func_208617_a(1, 2, 6, 15, 6.5, 11),
            func_208617_a(1, 2, 0, 3, 5.5, 5),
            func_208617_a(13, 2, 0, 15, 5.5, 5)
    );
    public static final VoxelShape MAIN_FACING_S_POWERED = VoxelShapes.func_197872_a(
            MAIN_FACING_S,
            func_208617_a(7.5, 8.5, 5.5, 8.5, 16, 13)
    );
    public static final VoxelShape MAIN_FACING_S_UNPOWERED = VoxelShapes.func_197872_a(
            MAIN_FACING_S,
            func_208617_a(4.25, 8.5, 8.75, 11.75, 16, 9.75)
    );
    public static final VoxelShape MAIN_FACING_E = VoxelShapes.func_216384_a(
            BASE,
            func_208617_a(6, 2, 1, 11, 6.5, 15),
            func_208617_a(0, 2, 1, 5, 5.5, 3),
            func_208617_a(0, 2, 13, 5, 5.5, 15)
    );
    public static final VoxelShape MAIN_FACING_E_POWERED = VoxelShapes.func_197872_a(
            MAIN_FACING_E,
            func_208617_a(5.5, 8.5, 7.5, 13, 16, 8.5)
    );
    public static final VoxelShape MAIN_FACING_E_UNPOWERED = VoxelShapes.func_197872_a(
            MAIN_FACING_E,
            func_208617_a(8.75, 8.5, 4.25, 9.75, 16, 11.75)
    );
    public static final VoxelShape MAIN_FACING_W = VoxelShapes.func_216384_a(
            BASE,
            func_208617_a(5, 2, 1, 10, 6.5, 15),
            func_208617_a(11, 2, 1, 16, 5.5, 3),
            func_208617_a(11, 2, 13, 16, 5.5, 15)
    );
    public static final VoxelShape MAIN_FACING_W_POWERED = VoxelShapes.func_197872_a(
            MAIN_FACING_W,
            func_208617_a(3, 8.5, 7.5, 10.5, 16, 8.5)
    );
    public static final VoxelShape MAIN_FACING_W_UNPOWERED = VoxelShapes.func_197872_a(
            MAIN_FACING_W,
            func_208617_a(6.25, 8.5, 4.25, 7.25, 16, 11.75)
    );

    /**
     * Returns from inside every branch. Only RIGHT_POS and LEFT_POS end the first switch early;
     * all other SWITCH_STAND values continue to the SIDE test.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        switch (state.func_177229_b(ModBlockStateProperties.SWITCH_STAND)) {
            // These positions use the same single tall pieces as the colored stand and ignore
            // field_208194_u entirely.
            case RIGHT_POS -> {
                switch (state.func_177229_b(ModBlockStateProperties.field_208157_J)) {
                    case SOUTH -> {
                        return VoxelShapes.func_216384_a(
                                func_208617_a(5, 3.5, 3, 16, 16, 4)
                        );
                    }
					case WEST -> {
						return VoxelShapes.func_216384_a(
								func_208617_a(12, 3.5, 5, 13, 16, 16)
						);
					}
					case EAST -> {
						return VoxelShapes.func_216384_a(
								func_208617_a(3, 3.5, 0, 4, 16, 11)
						);
					}
					// NORTH and any other direction not matched above land here.
					default -> {
						return VoxelShapes.func_216384_a(
								func_208617_a(0, 3.5, 12, 11, 16, 13)
						);
					}
				}
			}
			case LEFT_POS -> {
				switch (state.func_177229_b(ModBlockStateProperties.field_208157_J)) {
					case SOUTH -> {
						return VoxelShapes.func_216384_a(
								func_208617_a(0, 3.5, 3, 11, 16, 4)
						);
					}
					case WEST -> {
						return VoxelShapes.func_216384_a(
								func_208617_a(12, 3.5, 0, 13, 16, 11)
						);
					}
					case EAST -> {
						return VoxelShapes.func_216384_a(
								func_208617_a(3, 3.5, 5, 4, 16, 16)
						);
					}
					default -> {
						return VoxelShapes.func_216384_a(
								func_208617_a(5, 3.5, 12, 16, 16, 13)
						);
					}
				}
			}
		}
		// The side piece depends only on SIDE and direction; field_208194_u changes only which
		// prebuilt main shape it is joined with.
		if (state.func_177229_b(ModBlockStateProperties.SIDE) == Sides.RIGHT) {
			// Worked case: SIDE RIGHT, field_208194_u true, facing WEST gives
			// MAIN_FACING_W_POWERED plus 12,3.5,0 to 13,12,9. With field_208194_u false, the same
			// piece joins MAIN_FACING_W_UNPOWERED.
			if (state.func_177229_b(ModBlockStateProperties.field_208194_u)) {
				switch (state.func_177229_b(ModBlockStateProperties.field_208157_J)) {
					case SOUTH -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_S_POWERED,
								func_208617_a(0, 3.5, 3, 9, 12, 4)
						);
					}
					case WEST -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_W_POWERED,
								func_208617_a(12, 3.5, 0, 13, 12, 9)
						);
					}
					case EAST -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_E_POWERED,
								func_208617_a(3, 3.5, 7, 4, 12, 16)
						);
					}
					default -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_N_POWERED,
								func_208617_a(7, 3.5, 12, 16, 12, 13)
						);
					}
				}
			} else {
				// Same side pieces as the branch above; only the main shapes switch to their
				// UNPOWERED forms.
				switch (state.func_177229_b(ModBlockStateProperties.field_208157_J)) {
					case SOUTH -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_S_UNPOWERED,
								func_208617_a(0, 3.5, 3, 9, 12, 4)
						);
					}
					case WEST -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_W_UNPOWERED,
								func_208617_a(12, 3.5, 0, 13, 12, 9)
						);
					}
					case EAST -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_E_UNPOWERED,
								func_208617_a(3, 3.5, 7, 4, 12, 16)
						);
					}
					default -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_N_UNPOWERED,
								func_208617_a(7, 3.5, 12, 16, 12, 13)
						);
					}
				}
			}
		} else {
			// Any SIDE value other than RIGHT uses the mirrored pieces. For example, facing EAST
			// gives 3,3.5,0 to 4,12,9 instead of RIGHT's 3,3.5,7 to 4,12,16.
			if (state.func_177229_b(ModBlockStateProperties.field_208194_u)) {
				switch (state.func_177229_b(ModBlockStateProperties.field_208157_J)) {
					case SOUTH -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_S_POWERED,
								func_208617_a(7, 3.5, 3, 16, 12, 4)
						);
					}
					case WEST -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_W_POWERED,
								func_208617_a(12, 3.5, 7, 13, 12, 16)
						);
					}
					case EAST -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_E_POWERED,
								func_208617_a(3, 3.5, 0, 4, 12, 9)
						);
					}
					default -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_N_POWERED,
								func_208617_a(0, 3.5, 12, 9, 12, 13)
						);
					}
				}
			} else {
				// Unpowered counterpart of the branch above, with identical side pieces.
				switch (state.func_177229_b(ModBlockStateProperties.field_208157_J)) {
					case SOUTH -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_S_UNPOWERED,
								func_208617_a(7, 3.5, 3, 16, 12, 4)
						);
					}
					case WEST -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_W_UNPOWERED,
								func_208617_a(12, 3.5, 7, 13, 12, 16)
						);
					}
					case EAST -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_E_UNPOWERED,
								func_208617_a(3, 3.5, 0, 4, 12, 9)
						);
					}
					// NORTH falls to the default here too, pairing MAIN_FACING_N_UNPOWERED with
					// 0,3.5,12 to 9,12,13.
					default -> {
						return VoxelShapes.func_197872_a(
								MAIN_FACING_N_UNPOWERED,
								func_208617_a(0, 3.5, 12, 9, 12, 13)
						);
					}
				}
			}
		}
	}
}

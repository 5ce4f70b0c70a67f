/*
 * Defines a colored switch-stand block. The constructor fixes a default state, func_206840_a
 * registers the state properties, func_220053_a maps each state to a shape, and onClientSetup
 * tints the block from its state. The shape reads properties in order. SWITCH_STAND returns a lone
 * piece for RIGHT_POS and LEFT_POS. Otherwise SIDE picks one of two mirrored pieces, which is
 * joined to a prebuilt shape keyed by field_208157_J. The static shapes are built once when the
 * class loads and are reused on every call.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.events.StartupEventHandler;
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
import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SwitchStandColored extends GenericSwitchStand implements ILockable, IScrewable, StartupEventHandler {
    public SwitchStandColored(AbstractBlock.Properties builder, Item.Properties itemProperties) {
        super(builder, itemProperties);
        // Each property set here must also be registered in func_206840_a, or setting it fails.
        // The default is the MAIN stand facing NORTH on the RIGHT side, with both booleans false
        // and a RED target color.
        this.func_180632_j(
                this.func_176223_P()
                        .func_206870_a(ModBlockStateProperties.SWITCH_STAND, SwitchStand.MAIN)
                        .func_206870_a(ModBlockStateProperties.field_208157_J, Direction.NORTH)
                        .func_206870_a(ModBlockStateProperties.SIDE, Sides.RIGHT)
                        .func_206870_a(ModBlockStateProperties.field_208188_o, false)
                        .func_206870_a(ModBlockStateProperties.field_208194_u, false)
                        .func_206870_a(ModBlockStateProperties.TARGET_COLOR, DyeColor.RED)
        );
    }

    /**
     * Shared bottom layer that every MAIN_FACING shape below starts from.
     */
    public static final VoxelShape BASE = func_208617_a(0, 0, 0, 16, 2, 16);
    /**
     * The four MAIN_FACING shapes repeat one layout turned to each direction: BASE plus four
     * pieces. For example, the first piece spans 1..15 on x for N and S but 1..15 on z for E and
     * W.
     */
    public static final VoxelShape MAIN_FACING_N = VoxelShapes.func_216384_a(
            BASE,
            func_208617_a(1, 2, 5, 15, 6.5, 10),
            func_208617_a(1, 2, 11, 3, 5.5, 16),
            func_208617_a(13, 2, 11, 15, 5.5, 16),
            func_208617_a(4.75, 8.5, 3.5, 11.25, 11.5, 10)
    );
    public static final VoxelShape MAIN_FACING_S = VoxelShapes.func_216384_a(
            BASE,
            func_208617_a(1, 2, 6, 15, 6.5, 11),
            func_208617_a(1, 2, 0, 3, 5.5, 5),
            func_208617_a(13, 2, 0, 15, 5.5, 5),
            func_208617_a(4.75, 8.5, 6, 11.25, 11.5, 12.5)
    );
    public static final VoxelShape MAIN_FACING_E = VoxelShapes.func_216384_a(
            BASE,
            func_208617_a(6, 2, 1, 11, 6.5, 15),
            func_208617_a(0, 2, 1, 5, 5.5, 3),
            func_208617_a(0, 2, 13, 5, 5.5, 15),
            func_208617_a(6, 8.5, 4.75, 12.5, 11.5, 11.25)
    );
    public static final VoxelShape MAIN_FACING_W = VoxelShapes.func_216384_a(
            BASE,
            func_208617_a(5, 2, 1, 10, 6.5, 15),
            func_208617_a(11, 2, 1, 16, 5.5, 3),
            func_208617_a(11, 2, 13, 16, 5.5, 15),
            func_208617_a(3.5, 8.5, 4.75, 10, 11.5, 11.25)
    );

    /**
     * Picks a shape in two stages and returns from inside every branch. The first switch returns
     * early only for RIGHT_POS and LEFT_POS; every other SWITCH_STAND value falls through to the
     * SIDE test below.
     */
    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        switch (state.func_177229_b(ModBlockStateProperties.SWITCH_STAND)) {
            // RIGHT_POS and LEFT_POS return a single piece with no BASE, reaching up to 16 instead
            // of the 12 used by the side pieces further down.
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
					// Covers NORTH and any other field_208157_J value not matched above.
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
		// Worked case: SIDE RIGHT facing EAST gives MAIN_FACING_E joined with the piece 3,3.5,7 to
		// 4,12,16. SIDE LEFT facing EAST uses 3,3.5,0 to 4,12,9 instead, so the two sides cover
		// opposite ends of the same strip and overlap between 7 and 9.
		if (state.func_177229_b(ModBlockStateProperties.SIDE) == Sides.RIGHT) {
			switch (state.func_177229_b(ModBlockStateProperties.field_208157_J)) {
				case SOUTH -> {
					return VoxelShapes.func_197872_a(
							MAIN_FACING_S,
							func_208617_a(0, 3.5, 3, 9, 12, 4)
					);
				}
				case WEST -> {
					return VoxelShapes.func_197872_a(
							MAIN_FACING_W,
							func_208617_a(12, 3.5, 0, 13, 12, 9)
					);
				}
				case EAST -> {
					return VoxelShapes.func_197872_a(
							MAIN_FACING_E,
							func_208617_a(3, 3.5, 7, 4, 12, 16)
					);
				}
				default -> {
					return VoxelShapes.func_197872_a(
							MAIN_FACING_N,
							func_208617_a(7, 3.5, 12, 16, 12, 13)
					);
				}
			}
		} else {
			// Any SIDE value other than RIGHT takes this branch.
			switch (state.func_177229_b(ModBlockStateProperties.field_208157_J)) {
				case SOUTH -> {
					return VoxelShapes.func_197872_a(
							MAIN_FACING_S,
							func_208617_a(7, 3.5, 3, 16, 12, 4)
					);
				}
				case WEST -> {
					return VoxelShapes.func_197872_a(
							MAIN_FACING_W,
							func_208617_a(12, 3.5, 7, 13, 12, 16)
					);
				}
				case EAST -> {
					return VoxelShapes.func_197872_a(
							MAIN_FACING_E,
							func_208617_a(3, 3.5, 0, 4, 12, 9)
					);
				}
				default -> {
					return VoxelShapes.func_197872_a(
							MAIN_FACING_N,
							func_208617_a(0, 3.5, 12, 9, 12, 13)
					);
				}
			}
		}
	}

	/**
	 * Lists every property read in func_220053_a or set in the constructor, plus LOCK_TYPES from
	 * the core package's property class; a state lookup of an unlisted property would fail.
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
		state.func_206894_a(
				ModBlockStateProperties.SWITCH_STAND,
				ModBlockStateProperties.field_208157_J, ModBlockStateProperties.SIDE,
				ModBlockStateProperties.field_208188_o, ModBlockStateProperties.field_208194_u,
				ModBlockStateProperties.TARGET_COLOR, dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties.LOCK_TYPES
		);
	}

    /**
     * Registers a color handler for this block during client setup. The lambda ignores its color
     * index argument, so every tinted part gets the same color: TARGET_COLOR's getColorValue for
     * the rendered state.
     */
    @SubscribeEvent
    public void onClientSetup(final FMLClientSetupEvent clientSetupEvent) {
        clientSetupEvent.getMinecraftSupplier().get().func_184125_al()
                .func_186722_a((state, reader, pos, color) -> state.func_177229_b(ModBlockStateProperties.TARGET_COLOR).getColorValue(), this);
    }
}

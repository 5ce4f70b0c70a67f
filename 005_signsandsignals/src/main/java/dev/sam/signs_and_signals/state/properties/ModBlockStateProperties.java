/*
 * Declares shared block state properties: boolean flags, a 0 to 15 signal power and enum
 * properties. The enums come from this package, plus the vanilla dye colours. Extending
 * BlockStateProperties lets callers reach both vanilla properties and these through one class
 * name.
 */
package dev.sam.signs_and_signals.state.properties;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.DyeColor;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.properties.BlockStateProperties;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModBlockStateProperties extends BlockStateProperties {

    public static final BooleanProperty RENDERER = BooleanProperty.func_177716_a("renderer");
    public static final BooleanProperty INDICATOR = BooleanProperty.func_177716_a("indicator");
    public static final BooleanProperty START = BooleanProperty.func_177716_a("start");
    public static final BooleanProperty RUN = BooleanProperty.func_177716_a("run");
    public static final BooleanProperty ARM_DELAY = BooleanProperty.func_177716_a("arm_delay");
    public static final BooleanProperty X_TOP = BooleanProperty.func_177716_a("x_top");

    public static final BooleanProperty BEFORE_ONLY = BooleanProperty.func_177716_a("before_only");
    public static final BooleanProperty ON = BooleanProperty.func_177716_a("on");
    /**
     * Allows 0 to 15 inclusive, the same range as vanilla redstone strength; setting a value
     * outside it on a state throws.
     */
    public static final IntegerProperty SIGNAL_POWER = IntegerProperty.func_177719_a("signal_power", 0, 15);
    /**
     * An enum property's allowed values are all constants of its class, named by their
     * func_176610_l strings. Changing a constant's string changes how saved blocks and blockstate
     * model files refer to it.
     */
    public static final EnumProperty<BellTypes> BELL_TYPES = EnumProperty.func_177709_a("bell", BellTypes.class);
    public static final EnumProperty<Sides> SIDE = EnumProperty.func_177709_a("side", Sides.class);
    public static final EnumProperty<SwitchStand> SWITCH_STAND = EnumProperty.func_177709_a("switch_stand", SwitchStand.class);
    /**
     * Can hold any of the sixteen vanilla dye colours.
     */
    public static final EnumProperty<DyeColor> TARGET_COLOR = EnumProperty.func_177709_a("target_color", DyeColor.class);
    /**
     * Each signal enum is its own property, so a block built on one takes only that enum's
     * aspects. US_SIGNAL_POSITIONS allows five, and the two 3-position variants allow four each.
     */
    public static final EnumProperty<USSignalPositions> US_SIGNAL_POSITIONS = EnumProperty.func_177709_a("us_signal_positions", USSignalPositions.class);
    public static final EnumProperty<USSignal3PositionsNoApproach> US_SIGNAL_3_POSITIONS_NO_APPROACH = EnumProperty.func_177709_a("us_signal_3_positions_no_approach", USSignal3PositionsNoApproach.class);
    public static final EnumProperty<USSignal3PositionsNoRestricting> US_SIGNAL_3_POSITIONS_NO_RESTRICTING = EnumProperty.func_177709_a("us_signal_3_positions_no_restricting", USSignal3PositionsNoRestricting.class);
    public static final EnumProperty<USPRRDwarfSignalPositions> US_PRR_DWARF_SIGNAL_POSITIONS = EnumProperty.func_177709_a("us_prr_dwarf_signal_positions", USPRRDwarfSignalPositions.class);
    /**
     * The dwarf 3- and 2-position property names shorten right and left to r and l. The full dwarf
     * set has five values, each 3-position variant four, and each 2-position variant three.
     */
    public static final EnumProperty<USPRRDwarfSignal3PositionsRight> US_PRR_DWARF_SIGNAL_3_POSITIONS_RIGHT = EnumProperty.func_177709_a("us_prr_dwarf_signal_3_positions_r", USPRRDwarfSignal3PositionsRight.class);
    public static final EnumProperty<USPRRDwarfSignal3PositionsLeft> US_PRR_DWARF_SIGNAL_3_POSITIONS_LEFT = EnumProperty.func_177709_a("us_prr_dwarf_signal_3_positions_l", USPRRDwarfSignal3PositionsLeft.class);
    public static final EnumProperty<USPRRDwarfSignal2PositionsRight> US_PRR_DWARF_SIGNAL_2_POSITIONS_RIGHT = EnumProperty.func_177709_a("us_prr_dwarf_signal_2_positions_r", USPRRDwarfSignal2PositionsRight.class);
    public static final EnumProperty<USPRRDwarfSignal2PositionsLeft> US_PRR_DWARF_SIGNAL_2_POSITIONS_LEFT = EnumProperty.func_177709_a("us_prr_dwarf_signal_2_positions_l", USPRRDwarfSignal2PositionsLeft.class);

}

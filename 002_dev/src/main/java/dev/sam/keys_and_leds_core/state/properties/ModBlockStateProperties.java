/*
 * Shared block state property constants: six booleans plus two enum properties, "lock" over
 * LockTypes and "facing" over FacingExclusive. Extending BlockStateProperties lets callers reach
 * the inherited constants through this class as well.
 */
package dev.sam.keys_and_leds_core.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.BlockStateProperties;

public class ModBlockStateProperties extends BlockStateProperties {
    public static final BooleanProperty NEGATIVE = BooleanProperty.func_177716_a("negative");
    public static final BooleanProperty POSITIVE = BooleanProperty.func_177716_a("positive");
    public static final BooleanProperty IS_LOCKABLE = BooleanProperty.func_177716_a("is_lockable");
    public static final BooleanProperty NATURAL = BooleanProperty.func_177716_a("natural");
    public static final BooleanProperty BATTERY = BooleanProperty.func_177716_a("battery");
    public static final BooleanProperty INDICATOR = BooleanProperty.func_177716_a("indicator");
    /**
     * Its allowed values are every LockTypes constant, so adding a constant widens this property
     * for every block that uses it.
     */
    public static final EnumProperty<LockTypes> LOCK_TYPES = EnumProperty.func_177709_a("lock", LockTypes.class);
    public static final EnumProperty<FacingExclusive> FACING_EXCLUSIVE = EnumProperty.<FacingExclusive>func_177709_a("facing", FacingExclusive.class);
}

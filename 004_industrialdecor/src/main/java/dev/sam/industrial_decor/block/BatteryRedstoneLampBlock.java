/*
 * A RedstoneLampBlock with an extra BATTERY property that holds field_196502_a fixed during
 * neighbour updates. Without BATTERY, a mismatch between the lit value and func_175640_z either
 * toggles on at once or schedules the lamp through func_205360_a. light, from ILightable, sets the
 * lit value from BATTERY or func_175640_z.
 */
package dev.sam.industrial_decor.block;

import dev.sam.keys_and_leds_core.block.interfaces.ILightable;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.RedstoneLampBlock;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class BatteryRedstoneLampBlock extends RedstoneLampBlock implements ILightable
{
    public BatteryRedstoneLampBlock(Properties properties)
    {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(field_196502_a, false).func_206870_a(ModBlockStateProperties.BATTERY, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state)
    {
        state.func_206894_a(field_196502_a, ModBlockStateProperties.BATTERY);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving)
    {
        // When BATTERY is true, the whole comparison is skipped, so field_196502_a keeps its
        // current value.
        if (!state.func_177229_b(ModBlockStateProperties.BATTERY))
        {
            if (state.func_177229_b(field_196502_a) != world.func_175640_z(pos))
            {
                // A lit lamp is not turned off here but handed to func_205360_a with the value 4.
                // An unlit lamp is toggled with func_235896_a_ and flag 2 straight away.
                if (state.func_177229_b(field_196502_a))
                    world.func_205220_G_().func_205360_a(pos, this, 4);
                else
                    world.func_180501_a(pos, state.func_235896_a_(field_196502_a), 2);
            }
        }
    }

    @Override
    public void light(@NotNull ItemUseContext use)
    {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        // The result is true whenever BATTERY is set and otherwise follows func_175640_z at pos.
        // For example, BATTERY true where func_175640_z is false still yields true.
        world.func_175656_a(pos, state.func_206870_a(ModBlockStateProperties.field_208190_q, state.func_177229_b(ModBlockStateProperties.BATTERY) || world.func_175640_z(pos)));
    }
}

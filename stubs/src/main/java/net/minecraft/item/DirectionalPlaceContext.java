// Stand-in for Minecraft 1.16.5 (not the real code): a block placement without a player, at a given position.
package net.minecraft.item;

import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Unlike Minecraft, this stub does not override the direction order, so it starts from a downward
 * look rather than from the given look direction.
 */
public class DirectionalPlaceContext extends BlockItemUseContext {
    private final Direction lookDirection;

    public DirectionalPlaceContext(World world, BlockPos pos, Direction lookDirection, ItemStack stack, Direction face) {
        super(world, null, Hand.MAIN_HAND, stack, new BlockRayTraceResult(Vector3d.func_237492_c_(pos), face, pos, false));
        this.lookDirection = lookDirection;
    }

    @Override
    public BlockPos func_195995_a() { return func_242401_i().func_216350_a(); }

    @Override
    public boolean func_196011_b() { return func_195991_k().func_180495_p(func_195995_a()).func_196953_a(this); }

    @Override
    public Direction func_195992_f() { return lookDirection.func_176740_k() == Direction.Axis.Y ? Direction.NORTH : lookDirection; }
}

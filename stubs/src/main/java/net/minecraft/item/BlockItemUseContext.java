// Stand-in for Minecraft 1.16.5 (not the real code): an item use that places a block (at the clicked block if replaceable, else next to it).
package net.minecraft.item;

import java.util.Arrays;
import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class BlockItemUseContext extends ItemUseContext {
    private final BlockPos offsetPos;
    protected boolean field_196014_j = true;

    public BlockItemUseContext(PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTraceResult) {
        this(player.field_70170_p, player, hand, stack, rayTraceResult);
    }

    public BlockItemUseContext(ItemUseContext context) {
        this(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(), context.func_242401_i());
    }

    protected BlockItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTraceResult) {
        super(world, player, hand, stack, rayTraceResult);
        this.offsetPos = rayTraceResult.func_216350_a().func_177972_a(rayTraceResult.func_216354_b());
        this.field_196014_j = world.func_180495_p(rayTraceResult.func_216350_a()).func_196953_a(this);
    }

    @Override
    public BlockPos func_195995_a() { return field_196014_j ? super.func_195995_a() : offsetPos; }

    /**
     * The six directions, nearest to where the player looks first; the one toward the clicked block goes in front
     * unless the clicked block is the one replaced.
     */
    public Direction[] func_196009_e() {
        Vector3d look = func_195999_j() == null ? new Vector3d(0, -1, 0) : func_195999_j().func_70676_i(1.0F);
        Direction[] directions = Direction.values();
        Arrays.sort(directions, Comparator.comparingDouble(d -> -(d.func_82601_c() * look.field_72450_a + d.func_96559_d() * look.field_72448_b + d.func_82599_e() * look.field_72449_c)));
        if (field_196014_j) return directions;
        Direction toClicked = func_196000_l().func_176734_d();
        int i = Arrays.asList(directions).indexOf(toClicked);
        System.arraycopy(directions, 0, directions, 1, i);
        directions[0] = toClicked;
        return directions;
    }

    public boolean func_196011_b() { return field_196014_j || func_195991_k().func_180495_p(func_195995_a()).func_196953_a(this); }
}

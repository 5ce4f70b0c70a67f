// Stand-in for Minecraft 1.16.5 (not the real code): an item that places its block.
package net.minecraft.item;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block func_179223_d() { return block; }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) { return func_195942_a(new BlockItemUseContext(context)); }

    /** Places the block (flag 11), runs the block's placed-by hook and Forge's place event, uses up one item unless creative. */
    public ActionResultType func_195942_a(BlockItemUseContext context) {
        if (!context.func_196011_b()) return ActionResultType.FAIL;
        BlockItemUseContext placeContext = func_219984_b(context);
        if (placeContext == null) return ActionResultType.FAIL;
        BlockState state = func_195945_b(placeContext);
        if (state == null || !func_195941_b(placeContext, state)) return ActionResultType.FAIL;
        BlockPos pos = placeContext.func_195995_a();
        World world = placeContext.func_195991_k();
        PlayerEntity player = placeContext.func_195999_j();
        ItemStack stack = placeContext.func_195996_i();
        BlockState placed = world.func_180495_p(pos);
        if (placed.func_177230_c() == state.func_177230_c()) {
            func_195943_a(pos, world, player, stack, placed);
            placed.func_177230_c().func_180633_a(world, pos, placed, player, stack);
            MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(world, pos, placed, player));
            if (player instanceof ServerPlayerEntity) CriteriaTriggers.field_193137_x.func_193173_a((ServerPlayerEntity) player, pos, stack);
        }
        // Unlike Minecraft, no place sound is played here, and no BlockStateTag from the stack is
        // applied to the placed state before the hooks run.
        if (player == null || !player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }

    @Nullable
    public BlockItemUseContext func_219984_b(BlockItemUseContext context) { return context; }

    @Nullable
    protected BlockState func_195945_b(BlockItemUseContext context) {
        BlockState state = func_179223_d().func_196258_a(context);
        // Only validity at the position is checked; Minecraft also rejects a state whose shape
        // would collide with an entity there.
        return state != null && state.func_196955_c(context.func_195991_k(), context.func_195995_a()) ? state : null;
    }

    protected boolean func_195941_b(BlockItemUseContext context, BlockState state) {
        return context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11);
    }

    /** Runs once the block is placed: loads the stack's BlockEntityTag into its tile entity (true if there was one). */
    protected boolean func_195943_a(BlockPos pos, World world, @Nullable PlayerEntity player, ItemStack stack, BlockState state) {
        // Unlike Minecraft, there is no ops-only tile entity check, and true is returned even when
        // the merged tag leaves the tile entity unchanged.
        CompoundNBT tag = stack.func_77978_p() == null ? null : stack.func_77978_p().func_74775_l("BlockEntityTag");
        TileEntity tile = tag == null || tag.isEmpty() ? null : world.func_175625_s(pos);
        if (tile == null) return false;
        CompoundNBT nbt = tile.func_189515_b(new CompoundNBT()).func_197643_a(tag);
        nbt.func_74768_a("x", pos.func_177958_n());
        nbt.func_74768_a("y", pos.func_177956_o());
        nbt.func_74768_a("z", pos.func_177952_p());
        tile.func_230337_a_(state, nbt);
        tile.func_70296_d();
        return true;
    }

    public SoundEvent getPlaceSound(BlockState state, World world, BlockPos pos, PlayerEntity player) {
        return state.getSoundType(world, pos, player).func_185841_e();
    }

    public void func_195946_a(Map<Block, Item> blockToItemMap, Item item) { blockToItemMap.put(func_179223_d(), item); }

    public void removeFromBlockToItemMap(Map<Block, Item> blockToItemMap, Item item) { blockToItemMap.remove(func_179223_d()); }

    @Override
    public String func_77658_a() { return func_179223_d().func_149739_a(); }
}

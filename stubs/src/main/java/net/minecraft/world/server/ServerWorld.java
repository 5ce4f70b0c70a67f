// Stand-in for Minecraft 1.16.5 (not the real code): the server world; tick() advances it by one game tick.
package net.minecraft.world.server;

import java.util.ArrayList;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DimensionType;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class ServerWorld extends World implements ISeedReader {
    /** Random ticks per 4096 blocks per tick, as the randomTickSpeed rule: each ticking block gets one with chance speed/4096. */
    public int randomTickSpeed = 3;
    private final ServerChunkProvider chunkProvider = new ServerChunkProvider();
    private final TemplateManager templateManager = new TemplateManager();

    public ServerWorld() { super(null, null, DimensionType.field_236004_h_, null, false, false, 0L); }

    @Override
    public ServerWorld func_201672_e() { return this; }

    @Override
    public ServerChunkProvider func_72863_F() { return chunkProvider; }

    public TemplateManager func_184163_y() { return templateManager; }

    /** A change sent to the clients (flag 2): the players in this world get the update of the block entity at pos. */
    @Override
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        TileEntity tile = func_175625_s(pos);
        SUpdateTileEntityPacket packet = tile == null ? null : tile.func_189518_D_();
        if (packet == null) return;
        for (Entity entity : entities) if (entity instanceof ServerPlayerEntity) ((ServerPlayerEntity) entity).field_71135_a.func_147359_a(packet);
    }

    /**
     * One game tick: the time advances, due scheduled ticks run (earliest first), then random ticks, then
     * tickable block entities, then entities (players included); removed entities are dropped afterwards.
     */
    public void tick() {
        gameTime++;
        blockTicks.runDue((pos, block) -> {
            BlockState state = func_180495_p(pos);
            if (state.func_177230_c() == block) block.func_225534_a_(state, this, pos, field_73012_v);
        });
        for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
            BlockState state = func_180495_p(pos);
            if (state.func_177230_c().func_149653_t(state) && field_73012_v.nextInt(4096) < randomTickSpeed)
                state.func_177230_c().func_225542_b_(state, this, pos, field_73012_v);
        }
        for (TileEntity tile : new ArrayList<>(tileEntities.values()))
            if (!tile.func_145837_r() && tile instanceof ITickableTileEntity) ((ITickableTileEntity) tile).func_73660_a();
        for (Entity entity : new ArrayList<>(entities)) if (!entity.field_70128_L) entity.func_70071_h_();
        entities.removeIf(entity -> entity.field_70128_L);
    }
}

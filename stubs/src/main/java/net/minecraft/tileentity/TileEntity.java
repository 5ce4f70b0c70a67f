// Stand-in for Minecraft 1.16.5 (not the real code): a block entity: extra data and behaviour at one position of a world.
package net.minecraft.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;

public abstract class TileEntity extends CapabilityProvider<TileEntity> {
    @Nullable
    protected World field_145850_b;
    protected BlockPos field_174879_c = BlockPos.field_177992_a;
    protected boolean field_145846_f;
    private final TileEntityType<?> type;

    public TileEntity(TileEntityType<?> type) { this.type = type; }

    public void func_226984_a_(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos.func_185334_h();
    }

    public TileEntityType<?> func_200662_C() { return type; }

    @Nullable
    public World func_145831_w() { return field_145850_b; }

    public BlockPos func_174877_v() { return field_174879_c; }

    /** The state of the block this entity belongs to, as the world holds it now. */
    public BlockState func_195044_w() { return field_145850_b.func_180495_p(field_174879_c); }

    public void func_230337_a_(BlockState state, CompoundNBT nbt) {}

    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        ResourceLocation id = Registry.field_212626_o.func_177774_c(func_200662_C());
        if (id != null) nbt.func_74778_a("id", id.toString());
        nbt.func_74768_a("x", field_174879_c.func_177958_n());
        nbt.func_74768_a("y", field_174879_c.func_177956_o());
        nbt.func_74768_a("z", field_174879_c.func_177952_p());
        return nbt;
    }

    public void func_70296_d() {}

    public void func_145843_s() { this.field_145846_f = true; }

    public boolean func_145837_r() { return field_145846_f; }

    /** The update the server sends to the client for this block entity (none by default). */
    @Nullable
    public SUpdateTileEntityPacket func_189518_D_() { return null; }

    /** Runs once the block entity has been added to a world. */
    public void onLoad() {}

    /** The client receives the server's update for this block entity. */
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {}

    /** Squared distance within which the renderer draws it: 64 blocks. */
    public double func_145833_n() { return 4096.0D; }
}

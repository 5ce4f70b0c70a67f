/*
 * Steel post that also holds one sign block, saving it under SignBlock next to the Data compound
 * kept by SteelPostBlockEntity. The update packet carries only the sign, so once loaded, a client
 * sends a Notify packet to ask the server for the rest. onDataPacket applies the sign. Each server
 * tick re-notifies the block with its unchanged state, which keeps the sign current on clients
 * even after setSignBlock without notify. dropSign turns a held sign into an item and also runs
 * after the superclass in func_145843_s.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.garvafen.ihatecores.registration.block_entities.IHasCustomTileRenderer;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.client.renderer.tileentity.SteelSignPostRenderer;
import dev.sam.signs_and_signals.packet.SteelSignPostPacket;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelSignPostBlockEntity extends SteelPostBlockEntity implements IHasCustomTileRenderer<SteelSignPostBlockEntity>, ITickableTileEntity {
    /**
     * This is separate from SignPostBlockEntity's field of the same name, since this class extends
     * SteelPostBlockEntity; null means no sign.
     */
    protected @Nullable Block signBlock = null;

    public SteelSignPostBlockEntity(TileEntityType<?> type) {
        super(type);
    }

    /**
     * The sign is read first, then the superclass reads Data, so both come from the same compound.
     */
    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        loadSignBlock(nbt);
        super.func_230337_a_(state, nbt);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        saveSignBlock(nbt);
        return super.func_189515_b(nbt);
    }

    protected void loadSignBlock(CompoundNBT nbt) {
        // A missing key reads as an empty string, so an absent entry clears the sign.
        String name = nbt.func_74779_i("SignBlock");
        signBlock = name.equals("") ? null : Registry.field_212618_g.func_82594_a(new ResourceLocation(name));
    }

    /**
     * Nothing is written when there is no sign or the block lacks a registry name, so a later load
     * reads an empty name and clears the sign.
     */
    protected void saveSignBlock(CompoundNBT nbt) {
        if (signBlock == null)
            return;
        ResourceLocation loc = signBlock.getRegistryName();
        if (loc == null)
            return;
        nbt.func_74778_a("SignBlock", loc.toString());
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        CompoundNBT nbt = new CompoundNBT();
        saveSignBlock(nbt);
        // Only the sign goes into the packet, not Data; the client asks for the rest from onLoad.
        return new SUpdateTileEntityPacket(this.field_174879_c, -1, nbt);
    }

    @Override
    public void onDataPacket(NetworkManager manager, SUpdateTileEntityPacket packet) {
        CompoundNBT nbt = packet.func_148857_g();
        // A packet without a sign clears the client's sign.
        loadSignBlock(nbt);
    }

    // Client side: once loaded, asks the server for the data the update packet leaves out
    @Override
    public void onLoad() {
        // Only a client world sends the request; on the server, loading does nothing here.
        if (field_145850_b != null && field_145850_b.field_72995_K)
            SignsAndSignals.PACKETS.getChannel().sendToServer(new SteelSignPostPacket.Notify(field_174879_c));
    }

    // Server side: re-notifies the block every tick so clients stay in sync
    @Override
    public void func_73660_a() {
        // The early return limits the re-notification to a server with a world.
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;
        Chunk chunk = field_145850_b.func_175726_f(field_174879_c);
        BlockState state = this.func_195044_w();
        field_145850_b.markAndNotifyBlock(field_174879_c, chunk, state, state, 2, 0);
    }

    public Optional<Block> getSignBlock() {
        return Optional.ofNullable(signBlock);
    }

    /**
     * The field changes even when notify is false or there is no world; notify only controls the
     * immediate send to clients.
     */
    public void setSignBlock(@Nullable Block signBlock, boolean notify) {
        this.signBlock = signBlock;
        if (field_145850_b == null || !notify)
            return;
        field_145850_b.markAndNotifyBlock(field_174879_c, null, func_195044_w(), func_195044_w(), 2, 0);
    }

    /**
     * The list has size 0 with no sign and size 1 with one.
     */
    public NonNullList<ItemStack> getDrops() {
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getSignBlock().ifPresent(signBlock -> drops.add(new ItemStack(signBlock)));
        return drops;
    }

    /**
     * This is public, unlike SignPostBlockEntity's, so code outside the class can call it; with no
     * world it does nothing.
     */
    public void dropSign() {
        if (field_145850_b == null)
            return;
        InventoryHelper.func_219961_a(field_145850_b, field_174879_c, getDrops());
    }

    /**
     * The superclass runs first, then the held sign is spilled as an item.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        dropSign();
    }

    @Override
    public TileEntityRenderer<SteelSignPostBlockEntity> createRenderer(Supplier<TileEntityRendererDispatcher> dispatcher) {
        return DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> new SteelSignPostRenderer(dispatcher.get()));
    }

    public double func_145833_n() {
        // With 8 chunks this is 128 blocks, squared to 16384, since the caller compares squared
        // distances.
        double distance = DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> Minecraft.func_71410_x().field_71474_y.field_151451_c * 16);
        return distance * distance;
    }
}

/*
 * Holds the one block shown as a sign on a post and stores it under the SignBlock key as a
 * registry name. loadSignBlock and saveSignBlock are the single path for that value: reading saved
 * data, writing it, building the update packet and applying it on the client all go through them.
 * On the server, every tick re-notifies the block so clients stay current, even after setSignBlock
 * without notify. dropSign turns a held sign back into an item at the post's position.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.garvafen.ihatecores.registration.block_entities.IHasCustomTileRenderer;
import dev.sam.signs_and_signals.client.renderer.tileentity.SignPostRenderer;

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
import net.minecraft.tileentity.TileEntity;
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
public class SignPostBlockEntity extends TileEntity implements IHasCustomTileRenderer<SignPostBlockEntity>, ITickableTileEntity {
    /**
     * Null means no sign is attached; getSignBlock wraps it in an Optional for callers.
     */
    protected @Nullable Block signBlock = null;

    public SignPostBlockEntity(TileEntityType<?> type) {
        super(type);
    }

    /**
     * The sign is read from the same compound before the superclass reads the rest, so a compound
     * without SignBlock leaves the post with no sign.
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
        // A missing key reads as an empty string, so an absent or empty entry clears the sign.
        String name = nbt.func_74779_i("SignBlock");
        signBlock = name.equals("") ? null : Registry.field_212618_g.func_82594_a(new ResourceLocation(name));
    }

    protected void saveSignBlock(CompoundNBT nbt) {
        // With no sign, or a block without a registry name, nothing is written, and a later load
        // clears the sign.
        if (signBlock == null)
            return;
        ResourceLocation loc = signBlock.getRegistryName();
        if (loc == null)
            return;
        nbt.func_74778_a("SignBlock", loc.toString());
    }

    /**
     * The packet carries only the SignBlock entry. With no sign it carries an empty compound,
     * which onDataPacket turns into a cleared sign.
     */
    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        CompoundNBT nbt = new CompoundNBT();
        saveSignBlock(nbt);
        return new SUpdateTileEntityPacket(this.field_174879_c, -1, nbt);
    }

    @Override
    public void onDataPacket(NetworkManager manager, SUpdateTileEntityPacket packet) {
        CompoundNBT nbt = packet.func_148857_g();
        // Only the sign block is applied. A packet without it clears the client's sign.
        loadSignBlock(nbt);
    }

    // Server side: re-notifies the block every tick so clients stay in sync
    @Override
    public void func_73660_a() {
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;
        Chunk chunk = field_145850_b.func_175726_f(field_174879_c);
        BlockState state = this.func_195044_w();
        // Old and new state are the same, so the world is not changed. Flag 2 sends the block to
        // clients, which repeats this every tick.
        field_145850_b.markAndNotifyBlock(field_174879_c, chunk, state, state, 2, 0);
    }

    public Optional<Block> getSignBlock() {
        return Optional.ofNullable(signBlock);
    }

    /**
     * The field is set even when notify is false or there is no world; only the immediate
     * notification is skipped, and on a server the next tick sends it anyway.
     */
    public void setSignBlock(@Nullable Block signBlock, boolean notify) {
        this.signBlock = signBlock;
        if (field_145850_b == null || !notify)
            return;
        field_145850_b.markAndNotifyBlock(field_174879_c, null, func_195044_w(), func_195044_w(), 2, 0);
    }

    /**
     * The list has size 0 with no sign and size 1 when a sign is held.
     */
    public NonNullList<ItemStack> getDrops() {
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        getSignBlock().ifPresent(signBlock -> drops.add(new ItemStack(signBlock)));
        return drops;
    }

    /**
     * Spills the drop list at this post's position; without a world there is nowhere to drop, so
     * it does nothing.
     */
    protected void dropSign() {
        if (field_145850_b == null)
            return;
        InventoryHelper.func_219961_a(field_145850_b, field_174879_c, getDrops());
    }

    /**
     * The superclass runs first, then whatever sign is held is spilled as an item.
     */
    @Override
    public void func_145843_s() {
        super.func_145843_s();
        dropSign();
    }

    @Override
    public TileEntityRenderer<SignPostBlockEntity> createRenderer(Supplier<TileEntityRendererDispatcher> dispatcher) {
        // The nested lambda keeps the renderer class from being loaded outside the client dist.
        return DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> new SignPostRenderer(dispatcher.get()));
    }

    public double func_145833_n() {
        // Render distance in chunks times 16 gives blocks: 12 chunks gives 192, returned squared
        // as the caller compares squared distances. This is read on the client only.
        return DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> {
            double distance = Minecraft.func_71410_x().field_71474_y.field_151451_c * 16;
            return distance * distance;
        });
    }
}

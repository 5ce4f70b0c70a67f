// Stand-in for Minecraft 1.16.5 (not the real code): a player on the server with its connection; game-info and
// chat messages sent to it are kept in order in messages.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.IContainerListener;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.network.play.server.SSetSlotPacket;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity implements IContainerListener {
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);
    public int field_71139_cq;
    public final List<ITextComponent> messages = new ArrayList<>();

    public ServerPlayerEntity(ServerWorld world, GameProfile profile) {
        super(world, BlockPos.field_177992_a, 0.0F, profile);
    }

    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }

    public void func_71117_bO() { field_71139_cq = field_71139_cq % 100 + 1; }

    /** Closes what is open, then opens the provider's menu under the next window id. */
    @Override
    public OptionalInt func_213829_a(INamedContainerProvider provider) {
        if (field_71070_bA != field_71069_bz) func_71128_l();
        func_71117_bO();
        Container menu = provider.createMenu(field_71139_cq, field_71071_by, this);
        if (menu == null) return OptionalInt.empty();
        field_71070_bA = menu;
        return OptionalInt.of(field_71139_cq);
    }

    /** Closes the open container; the player's own one is open again. */
    public void func_71128_l() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    public void func_241151_a_(ITextComponent message, ChatType type, UUID sender) { messages.add(message); }

    /** The sign gets this player as its editor; the client shows the editor, whose lines come back through updateSign. */
    @Override
    public void func_175141_a(SignTileEntity sign) { sign.func_145912_a(this); }

    /** Each tick a menu no longer valid for the player (such as one too far away) is closed, then the open menu sends its changed slots to the client. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_71070_bA.func_75145_c(this)) func_71128_l();
        field_71070_bA.func_75142_b();
    }

    /** The menu just opened sends all its slots to the client. */
    @Override
    public void func_71110_a(Container container, NonNullList<ItemStack> items) {
        for (int i = 0; i < items.size(); i++) func_71111_a(container, i, items.get(i));
    }

    @Override
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        field_71135_a.func_147359_a(new SSetSlotPacket(container.field_75152_c, slot, stack));
    }
}

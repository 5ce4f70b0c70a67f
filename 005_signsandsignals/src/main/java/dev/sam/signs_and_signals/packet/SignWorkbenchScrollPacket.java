/*
 * Carries a selected recipe index in an NBT compound under the key selectedRecipe. On arrival the
 * server looks at the sending player's open container. If that container is a sign workbench, it
 * sets that index and crafts straight away.
 */
package dev.sam.signs_and_signals.packet;

import dev.garvafen.ihatecores.registration.packets.NbtPacket;
import dev.garvafen.ihatecores.registration.packets.NetworkContext;
import dev.garvafen.ihatecores.util.nbt.NbtTypes;
import dev.sam.signs_and_signals.inventory.container.SignWorkbenchContainer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.nbt.CompoundNBT;

public class SignWorkbenchScrollPacket extends NbtPacket {

    protected static CompoundNBT createNbt(int selectedRecipe) {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74768_a("selectedRecipe", selectedRecipe);
        return nbt;
    }

    public SignWorkbenchScrollPacket(CompoundNBT nbt) {
        super(nbt);
    }

    public SignWorkbenchScrollPacket(int selectedRecipe) {
        this(createNbt(selectedRecipe));
    }

    @Override
    public boolean validateNbt(CompoundNBT nbt) {
        // Accepts the compound only when selectedRecipe is present with the integer tag type.
        return nbt.func_150297_b("selectedRecipe", NbtTypes.INT.get());
    }

    @Override
    public void handle(NetworkContext context) {
        ServerPlayerEntity player = context.getSender();
        Container container = player.field_71070_bA;
        // Any other open container leaves the packet without effect, since the index only has
        // meaning for a sign workbench.
        if (container instanceof SignWorkbenchContainer) {
            SignWorkbenchContainer c = (SignWorkbenchContainer) container;
            c.setSelectedRecipe(nbt.func_74762_e("selectedRecipe"));
            c.craftRecipe();
        }
    }

}

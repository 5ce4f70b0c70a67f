// Stand-in for Minecraft 1.16.5 (not the real code): a sign's block entity: its four lines and the player editing them.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class SignTileEntity extends TileEntity {
    private final ITextComponent[] lines = {new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent("")};
    private PlayerEntity editor;

    public SignTileEntity() { super(null); }

    /** The lines are kept as Text1 to Text4 (their plain text). */
    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        for (int i = 0; i < 4; i++) nbt.func_74778_a("Text" + (i + 1), lines[i].func_150261_e());
        return nbt;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        for (int i = 0; i < 4; i++) lines[i] = new StringTextComponent(nbt.func_74779_i("Text" + (i + 1)));
    }

    public ITextComponent func_212366_a(int line) { return lines[line]; }

    public void func_212365_a(int line, ITextComponent text) { lines[line] = text; }

    /** The player whose editor is open on this sign (null when none). */
    public void func_145912_a(PlayerEntity player) { editor = player; }

    public PlayerEntity func_145911_b() { return editor; }
}

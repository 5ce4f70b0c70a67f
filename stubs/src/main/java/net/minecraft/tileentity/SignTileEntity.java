// Stand-in for Minecraft 1.16.5 (not the real code): a sign's block entity: its four lines and the player editing them.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class SignTileEntity extends TileEntity {
    private final ITextComponent[] lines = {new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent(""), new StringTextComponent("")};
    private PlayerEntity editor;

    public SignTileEntity() { super(null); }

    public ITextComponent func_212366_a(int line) { return lines[line]; }

    public void func_212365_a(int line, ITextComponent text) { lines[line] = text; }

    /** The player whose editor is open on this sign (null when none). */
    public void func_145912_a(PlayerEntity player) { editor = player; }

    public PlayerEntity func_145911_b() { return editor; }
}

// Stand-in for Minecraft 1.16.5 (not the real code): a screen over a container, centred like the game does.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;
    protected Slot field_147006_u;
    protected int field_146999_f = 176, field_147000_g = 166;
    protected int field_147003_i, field_147009_r;
    protected int field_238742_p_ = 8, field_238743_q_ = 6, field_238744_r_ = 8, field_238745_s_ = field_147000_g - 94;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = playerInventory;
    }

    @Override
    protected void func_231160_c_() {
        field_147003_i = (width - field_146999_f) / 2;
        field_147009_r = (height - field_147000_g) / 2;
    }

    @Override
    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(stack, partialTicks, mouseX, mouseY);
        // The slot under the mouse (a 16 by 16 square at the slot's position) is the hovered one.
        field_147006_u = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            int x = mouseX - field_147003_i - slot.field_75223_e, y = mouseY - field_147009_r - slot.field_75221_f;
            // The hit box is exactly 16 by 16 and the last matching slot wins, where the game
            // widens it a pixel each side and skips disabled slots.
            if (x >= 0 && x < 16 && y >= 0 && y < 16) field_147006_u = slot;
        }
        func_230451_b_(stack, mouseX, mouseY);
    }

    protected void func_230450_a_(MatrixStack stack, float partialTicks, int mouseX, int mouseY) {
    }

    protected void func_230451_b_(MatrixStack stack, int mouseX, int mouseY) {
    }

    protected void func_230459_a_(MatrixStack stack, int mouseX, int mouseY) {
    }

    public int getGuiLeft() { return field_147003_i; }

    public int getGuiTop() { return field_147009_r; }

    public int getXSize() { return field_146999_f; }

    public int getYSize() { return field_147000_g; }
}

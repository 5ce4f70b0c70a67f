/*
 * Draws a background from the mod's widget texture under white, shadowed text on top of the
 * inherited button, and lets an owning screen switch the button off through visible. Subclasses
 * only pick the texture row by overriding textureRow; drawing, click and hover handling stay here.
 */
package com.galsato.weaponmaster.gui.normalbutton;

import com.galsato.weaponmaster.setup.helper.GuiHelper;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/**
 * The mod's button. A screen hides the widgets of other tabs through the public visible flag,
 * which drawing, clicks and hover honour.
 */
public class Button extends net.minecraft.client.gui.widget.button.Button {
    public static final ResourceLocation WIDGETS = new ResourceLocation("weaponmaster_ydm", "textures/gui/widgets.png");
    public boolean visible = true;

    public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction) {
        super(x, y, width, height, title, pressedAction);
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        if (!visible) {
            return;
        }
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        // The texture holds rows 20 pixels high and v is textureRow() * 20, so a hovered plain
        // button reads from v = 20 and a SmallButton from 120 or 140.
        GuiHelper.blit(WIDGETS, matrixStack, field_230690_l_, field_230691_m_, 0, textureRow() * 20, field_230688_j_, field_230689_k_);
        // The text sits 4 pixels in from the left and is centred for an 8-pixel line: a button 20
        // high puts it 6 pixels down.
        GuiHelper.drawString(matrixStack, Minecraft.func_71410_x().field_71466_p, func_230458_i_(), field_230690_l_ + 4, field_230691_m_ + (field_230689_k_ - 8) / 2, 0xffffff, true);
    }

    /** Row of the widget texture: 0 plain, 1 hovered. */
    protected int textureRow() {
        return field_230692_n_ ? 1 : 0;
    }

    @Override
    public boolean func_231047_b_(double mouseX, double mouseY) {
        return visible && super.func_231047_b_(mouseX, mouseY);
    }

    @Override
    protected boolean func_230992_c_(double mouseX, double mouseY) {
        return visible && super.func_230992_c_(mouseX, mouseY);
    }
}

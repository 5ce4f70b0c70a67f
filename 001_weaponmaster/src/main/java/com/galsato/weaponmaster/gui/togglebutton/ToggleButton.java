package com.galsato.weaponmaster.gui.togglebutton;

import com.galsato.weaponmaster.gui.normalbutton.Button;

import net.minecraft.util.text.ITextComponent;

/**
 * A button shown on or off. Pressing it runs its action only; whoever owns it sets toggle.
 * Style 0 is a tab or slot toggle, style 1 a radio choice.
 */
public class ToggleButton extends Button {
    public boolean toggle;
    private final int style;

    public ToggleButton(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction, boolean toggle, int style) {
        super(x, y, width, height, title, pressedAction);
        this.toggle = toggle;
        this.style = style;
    }

    @Override
    protected int textureRow() {
        return 2 + style * 2 + (toggle ? 1 : 0);
    }
}

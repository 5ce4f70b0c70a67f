package com.galsato.weaponmaster.gui.smallButton;

import com.galsato.weaponmaster.gui.normalbutton.Button;

import net.minecraft.util.text.ITextComponent;

/**
 * The small "<" and ">" buttons that nudge a slider by one step.
 */
public class SmallButton extends Button {
    public SmallButton(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction) {
        super(x, y, width, height, title, pressedAction);
    }

    @Override
    protected int textureRow() {
        return 6 + super.textureRow();
    }
}

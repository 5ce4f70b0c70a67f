/*
 * Keeps the slider's position as a fraction from 0 to 1 and maps it to whole numbers between
 * minValue and maxValue. Every position is snapped so that it lands on a whole number. Clicks and
 * drags both go through setValueFromMouse, which turns the mouse x into a position and refreshes
 * the label. It then calls the static setData of whichever of the two settings screens is open.
 */
package com.galsato.weaponmaster.gui.slider;

import com.galsato.weaponmaster.gui.DetailedSettingsScreen;
import com.galsato.weaponmaster.gui.UniqueItemSettingScreen;
import com.galsato.weaponmaster.gui.normalbutton.Button;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * A slider over whole numbers from minValue to maxValue. value is the position, 0 to 1. A click
 * or drag moves it to the mouse and hands the new value to the open settings screen.
 */
public class NewForgeSlider extends Button {
    public double value;
    public double minValue;
    public double maxValue;
    private final ITextComponent prefix;
    private final ITextComponent suffix;
    private final boolean drawString;

    public NewForgeSlider(int x, int y, int width, int height, ITextComponent prefix, ITextComponent suffix, double minValue, double maxValue, double currentValue, boolean drawString) {
        super(x, y, width, height, prefix, button -> {});
        this.prefix = prefix;
        this.suffix = suffix;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.drawString = drawString;
        // The starting value becomes a position before it is snapped: min -50, max 50 and current
        // 10 give 0.6.
        this.value = snapToNearest((currentValue - minValue) / (maxValue - minValue));
        updateMessage();
    }

    /** The position of the nearest whole number, within 0 and 1. */
    public double snapToNearest(double position) {
        double clamped = Math.min(1.0D, Math.max(0.0D, position));
        // Rounding happens in value space, not position space: min 0, max 10 and position 0.33
        // give 3.3, which rounds to 3 and returns as 0.3. Positions outside 0 to 1 are clamped
        // first.
        double whole = Math.round(minValue + clamped * (maxValue - minValue));
        return (whole - minValue) / (maxValue - minValue);
    }

    public void setSliderValue(double position) {
        value = snapToNearest(position);
        updateMessage();
    }

    public int getValueInt() {
        // Rounding absorbs floating error from the division in snapToNearest, so position 0.3 maps
        // back to 3.
        return (int) Math.round(minValue + value * (maxValue - minValue));
    }

    public void updateMessage() {
        func_238482_a_(new StringTextComponent(drawString ? prefix.getString() + getValueInt() + suffix.getString() : ""));
    }

    @Override
    public void func_230982_a_(double mouseX, double mouseY) {
        setValueFromMouse(mouseX);
    }

    @Override
    protected void func_230983_a_(double mouseX, double mouseY, double dragX, double dragY) {
        setValueFromMouse(mouseX);
    }

    private void setValueFromMouse(double mouseX) {
        // The track starts 4 pixels in and is width - 8 wide: on a slider 108 wide at x, the mouse
        // at x + 54 gives 0.5, and a mouse left of x + 4 clamps to 0.
        setSliderValue((mouseX - (field_230690_l_ + 4)) / (double) (field_230688_j_ - 8));
        Screen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen instanceof DetailedSettingsScreen) {
            DetailedSettingsScreen.setData();
        } else if (screen instanceof UniqueItemSettingScreen) {
            UniqueItemSettingScreen.setData();
        }
    }
}

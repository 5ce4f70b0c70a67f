/*
 * Checks a GLFW key code against the select-all, copy, cut and paste shortcuts, or against a
 * modifier key pressed on its own. It reads the held modifiers from Screen's static checks.
 */
package com.galsato.weaponmaster.setup.helper;

import net.minecraft.client.gui.screen.Screen;

import org.lwjgl.glfw.GLFW;

/**
 * The text editing shortcuts: the letter with Ctrl held and Shift not.
 */
public class KeyHelper {
    public static boolean isSelectAll(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_A && withCtrl();
    }

    public static boolean isCopy(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_C && withCtrl();
    }

    public static boolean isCut(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_X && withCtrl();
    }

    public static boolean isPaste(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_V && withCtrl();
    }

    /** Shift, Ctrl, Alt or Super pressed on its own. */
    public static boolean isModifierKey(int keyCode) {
        // Covers the left and right key of each of the four modifiers, eight codes in all.
        return keyCode == GLFW.GLFW_KEY_LEFT_SHIFT || keyCode == GLFW.GLFW_KEY_RIGHT_SHIFT
                || keyCode == GLFW.GLFW_KEY_LEFT_CONTROL || keyCode == GLFW.GLFW_KEY_RIGHT_CONTROL
                || keyCode == GLFW.GLFW_KEY_LEFT_ALT || keyCode == GLFW.GLFW_KEY_RIGHT_ALT
                || keyCode == GLFW.GLFW_KEY_LEFT_SUPER || keyCode == GLFW.GLFW_KEY_RIGHT_SUPER;
    }

    public static boolean hasShiftDown() {
        return Screen.func_231173_s_();
    }

    private static boolean withCtrl() {
        // The check that hasShiftDown makes must be false, so these shortcuts fail when Shift is
        // also held.
        return Screen.func_231172_r_() && !Screen.func_231173_s_();
    }
}

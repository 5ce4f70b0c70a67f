/*
 * Lets the player edit a space-separated list of display entries, each of the form
 * name,x,y,z,xrot,yrot,zrot,scale,slot, held in ClientOnlyForgeSetup.uniqueItemDisplay. A typed
 * name is appended as a new entry. A click on a name in the right-hand list copies that entry into
 * selectedText and loads it into the static sliders and slot toggles. Arrow presses, slot choices
 * and reset all go through setData, which rebuilds the entry and writes the list back;
 * textFromConfig is refreshed after each change and is what the drawing and click code read.
 * func_231175_as__ stores the list in ConfigHolder.COMMON, sends it to the server in multiplayer
 * and opens DetailedSettingsScreen, while mouse drags outside the left panel turn the shown player
 * model and plain scrolling resizes it.
 */
package com.galsato.weaponmaster.gui;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.gui.normalbutton.Button;
import com.galsato.weaponmaster.gui.slider.NewForgeSlider;
import com.galsato.weaponmaster.gui.smallButton.SmallButton;
import com.galsato.weaponmaster.gui.togglebutton.ToggleButton;
import com.galsato.weaponmaster.itemlayers.RenderHelper;
import com.galsato.weaponmaster.setup.KeyHandler;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;
import com.galsato.weaponmaster.setup.helper.FastColor;
import com.galsato.weaponmaster.setup.helper.GuiHelper;
import com.galsato.weaponmaster.setup.helper.KeyHelper;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.server.UniqueItemSettingsSPacket;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.SharedConstants;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.lwjgl.glfw.GLFW;

public class UniqueItemSettingScreen extends Screen {

    /**
     * Name being typed in the input box. Typing and backspace change it only while textFocused is
     * set; paste and cut act regardless of focus. addText turns it into a new entry and empties
     * it.
     */
    public String text = "empty";
    /**
     * Copy of ClientOnlyForgeSetup.uniqueItemDisplay that rendering and click hit-testing read.
     * Each method here that edits the list assigns it again afterwards, and the widget setup
     * copies the shared string in when it exists.
     */
    public static String textFromConfig = "empty";

    /**
     * Set by a click inside the input box and cleared by a click anywhere else. While false,
     * Enter, typing and backspace leave text alone, and the open-screen key closes the screen
     * instead.
     */
    public boolean textFocused = false;
    /**
     * Select-all flag. While set, the text is highlighted, copy is allowed, paste replaces text
     * instead of appending, and the next other non-modifier key first empties text. A click
     * outside the box or any such key clears it.
     */
    public boolean selectText = false;

    /**
     * True from a mouse press outside the left editing panel until a button is released; while
     * true, mouse movement turns the player model.
     */
    private boolean draggingPlayerMode;
    /**
     * Index into the space-split list of the first entry that is drawn and clickable; Shift plus
     * scroll moves it.
     */
    public int firstShownEntry = 0;

    public boolean shiftDown = false;

    private Button resetButton;
    private Button removeButton;
    private Button addButton;
    /**
     * The entry being edited, as its full comma string, or empty when nothing is selected. Editing
     * actions check it for a comma first, so with no selection reset, remove and setData do
     * nothing and the editing widgets are hidden. Being static, it outlives one screen instance;
     * func_231175_as__ clears it.
     */
    public static String selectedText = "";

    /**
     * Sliders are static so the static setData can read them. setValues stores value as the
     * fraction (v - min) / (max - min) of the slider's range, which is why the arrow code compares
     * it with 0.01 and 0.99.
     */
    public static NewForgeSlider posx;
    public static NewForgeSlider posy;
    public static NewForgeSlider posz;
    public static NewForgeSlider rotx;
    public static NewForgeSlider roty;
    public static NewForgeSlider rotz;
    public static NewForgeSlider scaleButton;

    /**
     * Arrow buttons: each '>' calls changePosOrRot with plus true and each '<' with plus false,
     * for the axis on its row.
     */
    public static SmallButton scalePlus;
    public static SmallButton scaleMinus;
    public static SmallButton posxplus;
    public static SmallButton posyplus;
    public static SmallButton poszplus;
    public static SmallButton rotxplus;
    public static SmallButton rotyplus;
    public static SmallButton rotzplus;
    public static SmallButton posxminus;
    public static SmallButton posyminus;
    public static SmallButton poszminus;
    public static SmallButton rotxminus;
    public static SmallButton rotyminus;
    public static SmallButton rotzminus;

    /**
     * One toggle per display slot: indexes 0 to 8 stand for slots 1 to 9, and 9 to 12 for shield,
     * banner, offhand and quiver. setData reads the toggled one as the entry's slot.
     */
    public static ToggleButton slotButton[] = new ToggleButton[WeaponMasterMod.maxDisplaySlotNum];

    public UniqueItemSettingScreen() {
        super(new TranslationTextComponent("weaponmaster_ydm.screen4"));
    }

    /**
     * Puts all seven sliders back to 0 through setValues, then setData writes the entry. Scale
     * also becomes 0 here, while addText gives new entries a scale of 1. Does nothing without a
     * selection.
     */
    public void reset() {
        if (ModUtils.stringContains(selectedText, ",")) {
            setValues(posx, 0);
            setValues(posy, 0);
            setValues(posz, 0);
            setValues(rotx, 0);
            setValues(roty, 0);
            setValues(rotz, 0);
            setValues(scaleButton, 0);
            setData();
        }
    }

    /**
     * Deletes the selected entry from the shared list. It acts only when selectedText has a comma
     * and appears as a substring of ClientOnlyForgeSetup.uniqueItemDisplay.
     */
    public void remove() {
        if (ModUtils.stringContains(ClientOnlyForgeSetup.uniqueItemDisplay, selectedText)
                && ModUtils.stringContains(selectedText, ",")) {
            String name = StringUtils.substringBefore(selectedText, ",");
            // The slot to match is the ninth field of the selection, or "-1", a value setData
            // never writes, when arrayExist or stringExist rejects that field.
            String slot = "-1";
            String[] selectedArray = selectedText.split(",");
            if (ModUtils.arrayExist(selectedArray, 9) && ModUtils.stringExist(selectedArray[8])) {
                slot = selectedArray[8];
            }

            // With several entries, the list is rebuilt without the first entry whose name
            // is the selected name and whose slot equals the selected slot.
            if (ModUtils.stringContains(ClientOnlyForgeSetup.uniqueItemDisplay, " ")) {
                String[] txtArray = ClientOnlyForgeSetup.uniqueItemDisplay.split(" ");
                String temptxt = "";
                boolean found = false;
                for (int i = 0; i < txtArray.length; i++) {
                    // Tokens without a comma or failing arrayExist(data, 9) are not copied, so
                    // they vanish along with the removed entry; e.g. removing axe from "empty
                    // sword,... axe,..." leaves just the sword entry.
                    if (ModUtils.stringContains(txtArray[i], ",")) {
                        String[] data = txtArray[i].split(",");
                        if (ModUtils.arrayExist(data, 9)) {
                            if (!found && ModUtils.stringEquals(data[0], name) && data[8].equals(slot)) {
                                found = true;
                            } else {
                                if (ModUtils.stringExist(temptxt)) {
                                    temptxt = temptxt + " ";
                                }
                                temptxt = temptxt + txtArray[i];
                            }
                        }
                    }
                }
                try {
                    // Clearing selectedText hides the editing widgets on the next draw, since
                    // their visibility is driven by it.
                    selectedText = "";
                    ClientOnlyForgeSetup.uniqueItemDisplay = temptxt;
                } catch (Exception ex) {
                }
            } else {
                try {
                    selectedText = "";
                    // Removing the only entry leaves a placeholder entry named "empty", which the
                    // list drawing and click code skip, so the list then shows nothing.
                    ClientOnlyForgeSetup.uniqueItemDisplay = "empty,0,0,0,0,0,0,0,1";
                } catch (Exception ex) {
                }
            }
            textFromConfig = ClientOnlyForgeSetup.uniqueItemDisplay;
        }
    }

    // ********************************* //
    // ********* INIT BUTTONS ********** //
    // ********************************* //
    @Override
    protected void func_231160_c_() {
        // Picks up the shared list each time the widgets are built; when it does not exist,
        // textFromConfig keeps whatever it held before, since it is static.
        if (ModUtils.stringExist(ClientOnlyForgeSetup.uniqueItemDisplay)) {
            textFromConfig = ClientOnlyForgeSetup.uniqueItemDisplay;
        }

        // The add button is centred on the screen: its left edge is width/2 - 5 - L/2 and its
        // width L + 10, where L is the label width, so it spans width/2 ± (L/2 + 5), just below
        // the input box at y 50.
        addButton = func_230481_d_(new Button(field_230708_k_ / 2 - 5
                - field_230712_o_.func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.addtext")) / 2,
                75,
                10 + field_230712_o_.func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.addtext")),
                20, new TranslationTextComponent("weaponmaster_ydm.screen.addtext"), (button) -> {
            addText();
        }));

        // Remove starts 5 px right of centre and reset ends 5 px left of it (left edge width/2 -
        // 15 - R plus width R + 10), so the two sit 10 px apart, 40 px above the bottom edge.
        removeButton = func_230481_d_(new Button(field_230708_k_ / 2 + 5, field_230709_l_ - 40,
                10 + field_230712_o_.func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.remove")), 20,
                new TranslationTextComponent("weaponmaster_ydm.screen.remove"), (button) -> {
            remove();
        }));

        resetButton = func_230481_d_(new Button(field_230708_k_ / 2 - 15
                - field_230712_o_.func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.reset")),
                field_230709_l_ - 40,
                10 + field_230712_o_.func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.reset")), 20,
                new TranslationTextComponent("weaponmaster_ydm.screen.reset"), (button) -> {
            reset();
        }));

        int translateY = 30;

        // Builds the slot row along the top edge. Slots 1 to 9 are 16 px wide and placed at x = i
        // * 16, since xpos - 1 is passed; e.g. slot 3 (i = 2) sits at x 32.
        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            final int slot = i;
            ITextComponent text = new StringTextComponent(String.valueOf((i + 1)));
            int xsize = 16;
            int xpos = 1 + (i * 16);
            int ypos = 0;
            // The four named slots are widened to a label width plus 20, and each is shifted right
            // by the label widths of the named slots before it, plus 3 or 7 extra pixels.
            if (i == 9) {
                text = new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield");
                xsize = 20 + field_230712_o_
                        .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield").getString());
                xpos = 1 + (i * 16);
            } else if (i == 10) {
                text = new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner");
                xsize = 20 + field_230712_o_
                        .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString());
                xpos = 4 + (i * 16) + field_230712_o_
                        .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield").getString());
            } else if (i == 11) {
                // Offhand and quiver take their widths from the banner label rather than their
                // own.
                text = new TranslationTextComponent("gui.weaponmaster_ydm.slot.offhand");
                xsize = 20 + field_230712_o_
                        .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString());
                xpos = 8 + (i * 16)
                        + field_230712_o_
                                .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString())
                        + field_230712_o_
                                .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield").getString());
            } else if (i == 12) {
                text = new TranslationTextComponent("gui.weaponmaster_ydm.slot.quiver");
                xsize = 20 + field_230712_o_
                        .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString());
                xpos = 8 + (i * 16)
                        + field_230712_o_
                                .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString())
                        + field_230712_o_
                                .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield").getString())
                        + field_230712_o_
                                .func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.offhand").getString());
            }
            // Passes i == 0, which is true only for the first slot button; a click on any button
            // calls selectSlot with the index captured in slot.
            slotButton[i] = func_230481_d_(new ToggleButton(xpos - 1, ypos, xsize, 20, text, (button) -> {
                selectSlot(slot);
            }, (i == 0), 0));
        }

        int xsize = 12;
        ITextComponent text = new StringTextComponent(">");
        int xpos = 130;
        // Arrow rows are offsets from ypos = 150: position x, y, z at 78, 92 and 106, rotation x,
        // y, z at 123, 137 and 151, and scale at 170. The '>' buttons sit at x 130 and the '<'
        // buttons at x 1, either side of the sliders.
        int ypos = translateY + 120;
        posxplus = func_230481_d_(
                new SmallButton(xpos, ypos - 72, xsize, 13, text, (button) -> changePosOrRot(true, "x", true)));
        posyplus = func_230481_d_(
                new SmallButton(xpos, ypos - 58, xsize, 13, text, (button) -> changePosOrRot(true, "y", true)));
        poszplus = func_230481_d_(
                new SmallButton(xpos, ypos - 44, xsize, 13, text, (button) -> changePosOrRot(true, "z", true)));
        rotxplus = func_230481_d_(
                new SmallButton(xpos, ypos - 27, xsize, 13, text, (button) -> changePosOrRot(false, "x", true)));
        rotyplus = func_230481_d_(
                new SmallButton(xpos, ypos - 13, xsize, 13, text, (button) -> changePosOrRot(false, "y", true)));
        rotzplus = func_230481_d_(
                new SmallButton(xpos, ypos + 1, xsize, 13, text, (button) -> changePosOrRot(false, "z", true)));

        xsize = 12;
        text = new StringTextComponent("<");
        xpos = 1;
        ypos = translateY + 120;
        posxminus = func_230481_d_(
                new SmallButton(xpos, ypos - 72, xsize, 13, text, (button) -> changePosOrRot(true, "x", false)));
        posyminus = func_230481_d_(
                new SmallButton(xpos, ypos - 58, xsize, 13, text, (button) -> changePosOrRot(true, "y", false)));
        poszminus = func_230481_d_(
                new SmallButton(xpos, ypos - 44, xsize, 13, text, (button) -> changePosOrRot(true, "z", false)));
        rotxminus = func_230481_d_(
                new SmallButton(xpos, ypos - 27, xsize, 13, text, (button) -> changePosOrRot(false, "x", false)));
        rotyminus = func_230481_d_(
                new SmallButton(xpos, ypos - 13, xsize, 13, text, (button) -> changePosOrRot(false, "y", false)));
        rotzminus = func_230481_d_(
                new SmallButton(xpos, ypos + 1, xsize, 13, text, (button) -> changePosOrRot(false, "z", false)));

        ypos = translateY + 120;
        xpos = 130;
        scalePlus = func_230481_d_(new SmallButton(xpos, ypos + 20, xsize, 13, new StringTextComponent(">"),
                (button) -> changePosOrRot(false, "scale", true)));
        xpos = 1;
        scaleMinus = func_230481_d_(new SmallButton(xpos, ypos + 20, xsize, 13, new StringTextComponent("<"),
                (button) -> changePosOrRot(false, "scale", false)));

        // Sliders start at x 22, 100 px wide, and ypos1 = 161 puts them on the same rows as the
        // arrows, 78 to 170. Position sliders start at -100 to 100, but setValues recentres them
        // on each loaded value; rotation keeps -180 to 180 and scale -100 to 100.
        int xpos1 = 22;
        int ypos1 = translateY + 131;
        posx = func_230481_d_(new NewForgeSlider(xpos1, ypos1 - 83, 100, 13,
                new TranslationTextComponent("gui.weaponmaster_ydm.slot.posx"), new StringTextComponent(""), -100, 100,
                0, true));
        posy = func_230481_d_(new NewForgeSlider(xpos1, ypos1 - 69, 100, 13,
                new TranslationTextComponent("gui.weaponmaster_ydm.slot.posy"), new StringTextComponent(""), -100, 100,
                0, true));
        posz = func_230481_d_(new NewForgeSlider(xpos1, ypos1 - 55, 100, 13,
                new TranslationTextComponent("gui.weaponmaster_ydm.slot.posz"), new StringTextComponent(""), -100, 100,
                0, true));
        rotx = func_230481_d_(new NewForgeSlider(xpos1, ypos1 - 38, 100, 13,
                new TranslationTextComponent("gui.weaponmaster_ydm.slot.rotx"), new StringTextComponent(""), -180, 180,
                0, true));
        roty = func_230481_d_(new NewForgeSlider(xpos1, ypos1 - 24, 100, 13,
                new TranslationTextComponent("gui.weaponmaster_ydm.slot.roty"), new StringTextComponent(""), -180, 180,
                0, true));
        rotz = func_230481_d_(new NewForgeSlider(xpos1, ypos1 - 10, 100, 13,
                new TranslationTextComponent("gui.weaponmaster_ydm.slot.rotz"), new StringTextComponent(""), -180, 180,
                0, true));
        scaleButton = func_230481_d_(new NewForgeSlider(xpos1, ypos1 + 9, 100, 13,
                new TranslationTextComponent("gui.weaponmaster_ydm.slot.scale"), new StringTextComponent(""), -100,
                100, 0, true));

        // super.func_231160_c_ runs after the widgets exist, and then any entry still held in the
        // static selectedText is loaded into the newly built widgets.
        super.func_231160_c_();
        changeTheValuesOfTheButtons();
    }

    /**
     * Turns on exactly the chosen slot toggle and turns off all others, then setData writes the
     * new slot into the selected entry; with no selection setData does nothing.
     */
    public void selectSlot(int slot) {
        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            if (i == slot) {
                slotButton[i].toggle = true;
            } else {
                slotButton[i].toggle = false;
            }
        }
        setData();
    }

    /**
     * Shows or hides every editing widget together; the draw code calls it with true only while a
     * selection not named "empty" exists.
     */
    public void visible(boolean value) {
        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            slotButton[i].visible = value;
        }
        posx.visible = value;
        posy.visible = value;
        posz.visible = value;
        rotx.visible = value;
        roty.visible = value;
        rotz.visible = value;
        scaleButton.visible = value;
        scalePlus.visible = value;
        scaleMinus.visible = value;
        posxplus.visible = value;
        posyplus.visible = value;
        poszplus.visible = value;
        rotxplus.visible = value;
        rotyplus.visible = value;
        rotzplus.visible = value;
        posxminus.visible = value;
        posyminus.visible = value;
        poszminus.visible = value;
        rotxminus.visible = value;
        rotyminus.visible = value;
        rotzminus.visible = value;
        // Remove and reset stay hidden without a selection even when value is true.
        if (ModUtils.stringContains(selectedText, ",")) {
            removeButton.visible = value;
            resetButton.visible = value;
        } else {
            removeButton.visible = false;
            resetButton.visible = false;
        }
    }

    /**
     * Steps one slider by a fixed fraction of its range. Position and scale move by 0.005 of a
     * 200-wide range, i.e. 1 unit per press, and rotation by 0.0025 of 360, i.e. 0.9 degrees. The
     * "scale" direction ignores the position flag, and any other unknown direction changes
     * nothing.
     */
    public void changePosOrRot(boolean position, String direction, boolean plus) {
        if (direction.equals("scale")) {
            // A step is taken only while value is at most 0.99 going up or at least 0.01 going
            // down, so setSliderValue receives at most 0.995 and at least 0.005; at 0.992 the up
            // arrow does nothing.
            if (plus && scaleButton.value <= 0.99) {
                scaleButton.setSliderValue(scaleButton.value + 0.005);
            } else if (!plus && scaleButton.value >= 0.01) {
                scaleButton.setSliderValue(scaleButton.value - 0.005);
            }
        } else {
            if (position) {
                if (plus) {
                    if (direction.equals("x") && posx.value <= 0.99) {
                        posx.setSliderValue(posx.value + 0.005);
                    } else if (direction.equals("y") && posy.value <= 0.99) {
                        posy.setSliderValue(posy.value + 0.005);
                    } else if (direction.equals("z") && posz.value <= 0.99) {
                        posz.setSliderValue(posz.value + 0.005);
                    }
                } else {
                    if (direction.equals("x") && posx.value >= 0.01) {
                        posx.setSliderValue(posx.value - 0.005);
                    } else if (direction.equals("y") && posy.value >= 0.01) {
                        posy.setSliderValue(posy.value - 0.005);
                    } else if (direction.equals("z") && posz.value >= 0.01) {
                        posz.setSliderValue(posz.value - 0.005);
                    }
                }
            } else {
                if (plus) {
                    if (direction.equals("x") && rotx.value <= 0.99) {
                        rotx.setSliderValue(rotx.value + 0.0025);
                    } else if (direction.equals("y") && roty.value <= 0.99) {
                        roty.setSliderValue(roty.value + 0.0025);
                    } else if (direction.equals("z") && rotz.value <= 0.99) {
                        rotz.setSliderValue(rotz.value + 0.0025);
                    }
                } else {
                    if (direction.equals("x") && rotx.value >= 0.01) {
                        rotx.setSliderValue(rotx.value - 0.0025);
                    } else if (direction.equals("y") && roty.value >= 0.01) {
                        roty.setSliderValue(roty.value - 0.0025);
                    } else if (direction.equals("z") && rotz.value >= 0.01) {
                        rotz.setSliderValue(rotz.value - 0.0025);
                    }
                }
            }
        }
        // setData runs even when no step was taken, rewriting the entry from the current slider
        // values.
        setData();
    }

    // ********************************* //
    // ********* BUTTONS INPUT ********* //
    // ********************************* //

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        Minecraft minecraft = Minecraft.func_71410_x();

        // Enter adds the typed name only while the box is focused; the click sound plays even when
        // addText refuses the name "empty".
        if (keyCode == GLFW.GLFW_KEY_ENTER && textFocused && ModUtils.stringExist(text)) {
            addText();
            minecraft.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        } else if (KeyHelper.isSelectAll(keyCode) && ModUtils.stringExist(text)) {
            // Select-all needs only some text, not focus.
            selectText = true;
        } else if (KeyHelper.isCopy(keyCode) && ModUtils.stringExist(text) && selectText) {
            // Copy works only after select-all.
            setClipboard(text);
        } else if (KeyHelper.isCut(keyCode) && ModUtils.stringExist(text)) {
            // Cut copies and empties the whole text without needing focus or a selection.
            setClipboard(text);
            text = "";
        } else if (KeyHelper.isPaste(keyCode)) {
            if (selectText) {
                // Spaces and commas are stripped because they separate entries and fields in the
                // list string. With a selection the clipboard replaces text, otherwise it is
                // appended; paste does not check focus.
                text = getClipboard().replace(" ", "").replace(",", "");
            } else {
                text += getClipboard().replace(" ", "").replace(",", "");
            }
        } else if (!KeyHelper.isModifierKey(keyCode)) {
            // Any other non-modifier key clears selected text before it acts, much like typing over a
            // selection.
            if (selectText && ModUtils.stringExist(text)) {
                text = "";
            }

            if (ModUtils.stringExist(text) && textFocused) {
                // Backspace and Delete both drop the last character; there is no cursor, so
                // editing happens only at the end of text.
                if (keyCode == GLFW.GLFW_KEY_BACKSPACE || keyCode == GLFW.GLFW_KEY_DELETE) {
                    if (selectText) {
                        text = "";
                    } else {
                        text = text.substring(0, text.length() - 1);
                    }
                    minecraft.func_147118_V()
                            .func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                }
            } else if (keyCode == KeyHandler.OPEN_SCREEN.getKey().func_197937_c() && !textFocused) {
                // The key bound to OPEN_SCREEN closes the screen through func_231175_as__ while
                // the box is unfocused, and returns before the base handler sees the key.
                this.func_231175_as__();
                return true;
            }
            // Every non-modifier key that reaches here ends select-all, even when it changed
            // nothing.
            selectText = false;
        }
        return super.func_231046_a_(keyCode, scanCode, modifiers);
    }

    /**
     * Appends the typed name as a new entry with zero offsets and rotations, scale 1 and slot 1;
     * e.g. text "sword" adds "sword,0,0,0,0,0,0,0,1" after a space. Empty text and the name
     * "empty" are refused, and the new entry is not selected.
     */
    public void addText() {
        if (ModUtils.stringExist(text) && !ModUtils.stringEquals(text, "empty")) {
            try {
                // Appending to a list that is just "empty" gives "empty sword,..."; the leading
                // token has no comma, so drawing and clicks skip it and the next rebuild in
                // setData or remove drops it.
                ClientOnlyForgeSetup.uniqueItemDisplay = ClientOnlyForgeSetup.uniqueItemDisplay + " " + text
                        + ",0,0,0,0,0,0,0,1";
                textFromConfig = ClientOnlyForgeSetup.uniqueItemDisplay;
                text = "";
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public boolean func_231042_a_(char codePoint, int modifiers) {
        // Characters count only while the box is focused and SharedConstants.func_71566_a accepts
        // them. After appending, the whole text goes through func_71565_a and is lower-cased, and
        // spaces and commas are removed so a typed name cannot split the list format.
        if (SharedConstants.func_71566_a(codePoint) && textFocused) {
            text += codePoint;
            text = SharedConstants.func_71565_a(text).toLowerCase();
            if (ModUtils.stringContains(text, " ")) {
                text = text.replace(" ", "");
            }

            if (ModUtils.stringContains(text, ",")) {
                text = text.replace(",", "");
            }
            Minecraft.func_71410_x().func_147118_V()
                    .func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        }
        return super.func_231042_a_(codePoint, modifiers);
    }

    /**
     * Writes to the client clipboard; does nothing when Minecraft.func_71410_x() returns null.
     */
    public static void setClipboard(String clipboardText) {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft != null) {
            minecraft.field_195559_v.func_197960_a(clipboardText);
        }
    }

    /**
     * Reads the client clipboard with carriage returns removed, or returns an empty string when
     * there is no client instance.
     */
    public static String getClipboard() {
        Minecraft minecraft = Minecraft.func_71410_x();
        if (minecraft != null) {
            return minecraft.field_195559_v.func_197965_a().replaceAll("\\r", "");
        }
        return "";
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // A full-screen gradient is drawn first so everything else sits on top of it.
        this.func_238468_a_(matrixStack, 0, 0, this.field_230708_k_, this.field_230709_l_, -1072689136, -804253680);

        ITextComponent type = new TranslationTextComponent("weaponmaster_ydm.screen4");
        GuiHelper.drawString(matrixStack, field_230712_o_, type,
                (field_230708_k_ / 2) - (field_230712_o_.func_238414_a_(type) / 2), 30,
                Integer.parseInt("ffffff", 16), false);

        type = new StringTextComponent(text);
        // The input box is the text width plus 10 wide, starting at width/2 - 5 - textWidth/2, so
        // it is centred with 5 px either side of the text; func_231044_a_ tests clicks against the
        // same rectangle.
        int posx = (this.field_230708_k_ / 2 - 5) - this.field_230712_o_.func_238414_a_(type) / 2;
        int posy = 50;
        // Under select-all an extra gradient covering only the text is drawn before the box.
        if (selectText) {
            this.func_238468_a_(matrixStack, posx + 5, posy, posx + this.field_230712_o_.func_238414_a_(type) + 5,
                    posy + 20, -1072689136, -804253680);
        }
        // Both gradient colours are multiplied by -1 while the box is focused, so a focused box is
        // drawn in different colours.
        this.func_238468_a_(matrixStack, posx, posy, posx + this.field_230712_o_.func_238414_a_(type) + 10, posy + 20,
                -1072689136 * (textFocused ? -1 : 1), -804253680 * (textFocused ? -1 : 1));
        GuiHelper.drawString(matrixStack, this.field_230712_o_, type,
                field_230708_k_ / 2 - this.field_230712_o_.func_238414_a_(type) / 2, posy + 5,
                Integer.parseInt("ffffff", 16), false);

        // The list is drawn down the right edge in 20 px rows starting at index firstShownEntry.
        // Drawing stops once the index passes 2 * (height / 20) + 1 + firstShownEntry. Entries named
        // "empty" take no row.
        if (ModUtils.stringContains(textFromConfig, " ")) {
            String[] txtArray = textFromConfig.split(" ");
            int line = 0;
            int maxposy = this.field_230709_l_ / 20;
            // line counts only drawn rows, so entries named "empty" or tokens without a comma
            // leave no gaps.
            for (int i = firstShownEntry; i < txtArray.length; i++) {
                if (ModUtils.stringContains(txtArray[i], ",")) {
                    if (i + 1 > (maxposy * 2) + 1 + firstShownEntry) {
                        break;
                    }

                    String name = StringUtils.substringBefore(txtArray[i], ",");
                    if (!ModUtils.stringEquals(name, "empty")) {
                        // Each name is right-aligned 5 px from the right edge on row line * 20 +
                        // 5; e.g. the third drawn name sits at y 45.
                        posx = this.field_230708_k_ - this.field_230712_o_.func_238414_a_(new StringTextComponent(name))
                                - 5;
                        posy = line * 20 + 5;
                        // Four fills build a framed label: two dark rectangles offset by one pixel
                        // give an outline with cut corners, then a coloured rectangle and a dark
                        // fill one pixel smaller leave a one-pixel coloured ring around the name.
                        this.func_238467_a_(matrixStack, posx - 3, posy - 4, 3 + posx
                                + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)), posy + 12,
                                FastColor.ARGB32.color(255, 18, 3, 19));
                        this.func_238467_a_(matrixStack, posx - 4, posy - 3, 4 + posx
                                + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)), posy + 11,
                                FastColor.ARGB32.color(255, 18, 3, 19));
                        this.func_238467_a_(matrixStack, posx - 3, posy - 3, 3 + posx
                                + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)), posy + 11,
                                FastColor.ARGB32.color(255, 37, 2, 93));
                        this.func_238467_a_(matrixStack, posx - 2, posy - 2, 2 + posx
                                + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)), posy + 10,
                                FastColor.ARGB32.color(255, 18, 3, 19));

                        GuiHelper.drawString(matrixStack, this.field_230712_o_, name, posx, posy,
                                Integer.parseInt("ffffff", 16), false);
                        ++line;
                    }
                }
            }

            // The Shift-scroll hint appears when the list has more tokens than height / 20,
            // counting tokens that are not drawn; e.g. with height 240, more than 12.
            if (txtArray.length > maxposy) {
                String hint = new TranslationTextComponent("weaponmaster_ydm.screen.shiftscroll").getString();
                int tempx = field_230708_k_ / 2 - this.field_230712_o_.func_78256_a(hint) / 2;
                int tempy = this.field_230709_l_ - 11;

                this.func_238467_a_(matrixStack, tempx - 3, tempy - 4,
                        3 + tempx + this.field_230712_o_.func_238414_a_(new StringTextComponent(hint)), tempy + 12,
                        FastColor.ARGB32.color(255, 18, 3, 19));
                GuiHelper.drawString(matrixStack, this.field_230712_o_, hint, tempx, tempy,
                        Integer.parseInt("ffffff", 16), false);
            }
        } else {
            // A list with no space holds a single entry, drawn on the first row unless it is named
            // "empty".
            if (ModUtils.stringExist(textFromConfig) && !ModUtils.stringEquals(textFromConfig, "empty")
                    && ModUtils.stringContains(textFromConfig, ",")) {
                String name = StringUtils.substringBefore(textFromConfig, ",");
                if (!ModUtils.stringEquals(name, "empty")) {
                    posx = this.field_230708_k_ - this.field_230712_o_.func_238414_a_(new StringTextComponent(name))
                            - 5;
                    posy = 5;
                    this.func_238467_a_(matrixStack, posx - 3, posy - 4, 3 + posx
                            + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)), posy + 12,
                            FastColor.ARGB32.color(255, 18, 3, 19));
                    this.func_238467_a_(matrixStack, posx - 4, posy - 3, 4 + posx
                            + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)), posy + 11,
                            FastColor.ARGB32.color(255, 18, 3, 19));
                    this.func_238467_a_(matrixStack, posx - 3, posy - 3, 3 + posx
                            + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)), posy + 11,
                            FastColor.ARGB32.color(255, 37, 2, 93));
                    this.func_238467_a_(matrixStack, posx - 2, posy - 2, 2 + posx
                            + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)), posy + 10,
                            FastColor.ARGB32.color(255, 18, 3, 19));

                    GuiHelper.drawString(matrixStack, this.field_230712_o_, name, posx, posy,
                            Integer.parseInt("ffffff", 16), false);
                }
            }
        }

        // The selected name is shown centred at x 72, y 55 above the sliders, in a box reaching 11
        // px past the name on each side, with a one-pixel black edge.
        if (ModUtils.stringContains(selectedText, ",")) {
            String name = StringUtils.substringBefore(selectedText, ",");
            if (!ModUtils.stringEquals(name, "empty")) {
                matrixStack.func_227860_a_();
                posx = 72;
                posy = 55;
                this.func_238467_a_(matrixStack,
                        posx - 11 - this.field_230712_o_.func_238414_a_(new StringTextComponent(name)) / 2, posy - 6,
                        11 + posx + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)) / 2, posy + 16,
                        FastColor.ARGB32.color(255, 0, 0, 0));
                this.func_238467_a_(matrixStack,
                        posx - 10 - this.field_230712_o_.func_238414_a_(new StringTextComponent(name)) / 2, posy - 5,
                        10 + posx + this.field_230712_o_.func_238414_a_(new StringTextComponent(name)) / 2, posy + 15,
                        FastColor.ARGB32.color(255, 24, 25, 28));

                GuiHelper.drawString(matrixStack, this.field_230712_o_, name,
                        posx - this.field_230712_o_.func_238414_a_(new StringTextComponent(name)) / 2, posy + 1,
                        Integer.parseInt("ffffff", 16), false);
                matrixStack.func_227865_b_();
                // Because this runs on every draw, a change to selectedText shows or hides the
                // editing widgets on the next frame without further bookkeeping.
                visible(true);
            } else {
                visible(false);
            }
        } else {
            visible(false);
        }
        // After the base draw, each visible widget's own draw method is called here, including the
        // add, reset and remove buttons and the slot row.
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        if (this.addButton.visible) {
            this.addButton.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (this.resetButton.visible) {
            this.resetButton.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (this.removeButton.visible) {
            this.removeButton.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }

        if (UniqueItemSettingScreen.posx.visible) {
            UniqueItemSettingScreen.posx.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (UniqueItemSettingScreen.posy.visible) {
            UniqueItemSettingScreen.posy.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (posz.visible) {
            posz.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (rotx.visible) {
            rotx.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (roty.visible) {
            roty.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (rotz.visible) {
            rotz.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (scaleButton.visible) {
            scaleButton.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (scalePlus.visible) {
            scalePlus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (scaleMinus.visible) {
            scaleMinus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (posxplus.visible) {
            posxplus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (posyplus.visible) {
            posyplus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (poszplus.visible) {
            poszplus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (rotxplus.visible) {
            rotxplus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (rotyplus.visible) {
            rotyplus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (rotzplus.visible) {
            rotzplus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (posxminus.visible) {
            posxminus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (posyminus.visible) {
            posyminus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (poszminus.visible) {
            poszminus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (rotxminus.visible) {
            rotxminus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (rotyminus.visible) {
            rotyminus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
        if (rotzminus.visible) {
            rotzminus.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }

        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            if (slotButton[i].visible) {
                slotButton[i].func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
            }
        }

        // The player model is drawn at the screen centre with size 60 plus
        // DetailedSettingsScreen.scale, which plain scrolling changes.
        WeaponMasterScreen.renderEntityInInventory(this.field_230708_k_ / 2, this.field_230709_l_ / 2,
                60 + DetailedSettingsScreen.scale, 0.0F, 0.0F, Minecraft.func_71410_x().field_71439_g);

    }

    public void renderBackground(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
    }

    @Override
    public void func_231175_as__() {
        // Saves the list to ConfigHolder.COMMON.uniqueItemDisplay, replacing a missing string with
        // "empty" in both the shared field and the config.
        if (ModUtils.stringExist(ClientOnlyForgeSetup.uniqueItemDisplay)) {
            ConfigHolder.COMMON.uniqueItemDisplay.set(ClientOnlyForgeSetup.uniqueItemDisplay);
        } else {
            ClientOnlyForgeSetup.uniqueItemDisplay = "empty";
            ConfigHolder.COMMON.uniqueItemDisplay.set("empty");
        }

        // In multiplayer the same string is sent to the server in a UniqueItemSettingsSPacket
        // after it is saved locally.
        if (WeaponMasterMod.isMultiplayer) {
            Networking.sendToServer(new UniqueItemSettingsSPacket(ClientOnlyForgeSetup.uniqueItemDisplay));
        }
        // The selection is cleared so the next opening starts with the editing widgets hidden,
        // then DetailedSettingsScreen is opened on its selectedScreen.
        selectedText = "";
        Minecraft.func_71410_x().func_147108_a(new DetailedSettingsScreen(DetailedSettingsScreen.selectedScreen));
    }

    /**
     * Half-open rectangle test: the left and top edges are inside, the right and bottom are not;
     * e.g. posX 10 and sizeX 5 cover x from 10 up to but not including 15.
     */
    public boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY) {
        return (mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY);
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        // Hit-tests list rows with the same order and skipping rules as the draw code, so line
        // counts the same rows; a click on a row selects that entry and loads it into the widgets.
        if (ModUtils.stringContains(textFromConfig, " ")) {
            String[] txtArray = textFromConfig.split(" ");
            int line = 0;
            int maxposy = this.field_230709_l_ / 20;
            // Hit-testing stops once the index passes firstShownEntry + height / 20.
            for (int i = firstShownEntry; i < txtArray.length && i + 1 <= maxposy + 1 + firstShownEntry; i++) {
                if (ModUtils.stringContains(txtArray[i], ",")) {
                    String name = StringUtils.substringBefore(txtArray[i], ",");
                    int tempposx = this.field_230708_k_ - this.field_230712_o_.func_238414_a_(new StringTextComponent(name))
                            - 8;
                    // The hit box starts at the top of the drawn frame, line * 20 + 1, and 8 px
                    // left of the name, and is 17 px tall.
                    int tempposy = line * 20 + 1;
                    if (!ModUtils.stringEquals(txtArray[i], "empty") && !ModUtils.stringEquals(name, "empty")) {
                        // Its width is measured on the whole entry string, not only the name, plus
                        // 8, so it runs on past the right screen edge.
                        if (isMouseOverArea(mouseX, mouseY, tempposx, tempposy,
                                this.field_230712_o_.func_78256_a(txtArray[i]) + 8, 17)) {
                            selectedText = txtArray[i];
                            changeTheValuesOfTheButtons();
                            Minecraft.func_71410_x().func_147118_V().func_147682_a(
                                    SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                        }
                        ++line;
                    }
                }
            }
        } else {
            if (ModUtils.stringExist(textFromConfig) && ModUtils.stringContains(textFromConfig, ",")) {
                String name = StringUtils.substringBefore(textFromConfig, ",");
                if (!ModUtils.stringEquals(textFromConfig, "empty") && !ModUtils.stringEquals(name, "empty")) {
                    // A single-entry list uses the drawn name's 5 px offset for its hit box rather
                    // than 8.
                    int tempposx = this.field_230708_k_ - this.field_230712_o_.func_238414_a_(new StringTextComponent(name))
                            - 5;
                    int tempposy = 1;
                    if (isMouseOverArea(mouseX, mouseY, tempposx, tempposy,
                            this.field_230712_o_.func_78256_a(textFromConfig) + 8, 17)
                            && !ModUtils.stringEquals(textFromConfig, "empty")) {
                        selectedText = textFromConfig;
                        changeTheValuesOfTheButtons();
                        Minecraft.func_71410_x().func_147118_V()
                                .func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
                    }
                }
            }
        }

        ITextComponent type = new StringTextComponent(text);
        int posx = (this.field_230708_k_ / 2 - 5) - this.field_230712_o_.func_238414_a_(type) / 2;
        int posy = 50;
        // A click inside the input box focuses it; a click anywhere else unfocuses it and ends
        // select-all.
        if (isMouseOverArea(mouseX, mouseY, posx, posy,
                this.field_230712_o_.func_238414_a_(type) + 10, 20)) {
            textFocused = true;
            Minecraft.func_71410_x().func_147118_V()
            .func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        } else {
            textFocused = false;
            selectText = false;
        }

        // A press anywhere outside the rectangle from (0, 50) of size 140 by 135, where the
        // selected name and slider rows sit, starts a drag: the press point and current rotations
        // are saved so func_212927_b can turn the model by the offset. Clicks on the slot row,
        // list rows or input box also start a drag.
        if (isMouseOverArea(mouseX, mouseY, 0, 0, this.field_230708_k_, this.field_230709_l_)
                && !isMouseOverArea(mouseX, mouseY, 0, 50, 140, 135)) {
            draggingPlayerMode = true;
            ClientOnlyForgeSetup.xPos = (int) Math.floor(mouseX);
            ClientOnlyForgeSetup.yPos = (int) Math.floor(mouseY);
            ClientOnlyForgeSetup.fakexRot = ClientOnlyForgeSetup.xRot;
            ClientOnlyForgeSetup.fakeyRot = ClientOnlyForgeSetup.yRot;
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    /**
     * Rescales a slider to show value. Position sliders get a 200-wide range centred on the value,
     * so they always start at the middle; e.g. value 30 gives -70 to 130 and the fraction (30 +
     * 70) / 200 = 0.5.
     */
    public void setValues(NewForgeSlider slider, double value) {
        double minValue = value - 100;
        double maxValue = value + 100;
        if (slider == scaleButton) {
            minValue = -100;
            maxValue = 100;
        }
        if (slider == rotx || slider == roty || slider == rotz) {
            minValue = -180;
            maxValue = 180;
        }
        slider.minValue = minValue;
        slider.maxValue = maxValue;
        // Scale keeps -100 to 100 and rotation -180 to 180, so e.g. rotation 90 gives (90 + 180) /
        // 360 = 0.75 and scale 1 gives (1 + 100) / 200 = 0.505, before snapToNearest.
        slider.value = slider.snapToNearest((value - slider.minValue) / (slider.maxValue - slider.minValue));
        slider.updateMessage();
    }

    /**
     * Loads the selected entry into the sliders and slot buttons. A field 1 to 7 that is not a
     * whole number that fits an int loads as 0.
     */
    public void changeTheValuesOfTheButtons() {
        if (ModUtils.stringContains(selectedText, ",")) {
            String[] txtArray = selectedText.split(",");
            if (ModUtils.arrayExist(txtArray, 9)) {
                int x = 0;
                if (NumberUtils.isCreatable(txtArray[1])) {
                    x = RenderHelper.parseField(txtArray[1]);
                }
                int y = 0;
                if (NumberUtils.isCreatable(txtArray[2])) {
                    y = RenderHelper.parseField(txtArray[2]);
                }
                int z = 0;
                if (NumberUtils.isCreatable(txtArray[3])) {
                    z = RenderHelper.parseField(txtArray[3]);
                }
                int xrot = 0;
                if (NumberUtils.isCreatable(txtArray[4])) {
                    xrot = RenderHelper.parseField(txtArray[4]);
                }
                int yrot = 0;
                if (NumberUtils.isCreatable(txtArray[5])) {
                    yrot = RenderHelper.parseField(txtArray[5]);
                }
                int zrot = 0;
                if (NumberUtils.isCreatable(txtArray[6])) {
                    zrot = RenderHelper.parseField(txtArray[6]);
                }
                int scale = 0;
                if (NumberUtils.isCreatable(txtArray[7])) {
                    scale = RenderHelper.parseField(txtArray[7]);
                }

                // Loading an entry can rewrite it: when a slot matches below, selectSlot calls
                // setData, which rebuilds the entry from the slider values just set.
                setValues(posx, x);
                setValues(posy, y);
                setValues(posz, z);
                setValues(rotx, xrot);
                setValues(roty, yrot);
                setValues(rotz, zrot);
                setValues(scaleButton, scale);

                // The slot is the first index whose number appears anywhere inside the ninth
                // field, or whose name does for 9 to 12; e.g. "3" selects index 2 and "banner"
                // index 10. If nothing matches, the toggles stay as they were and setData is not
                // reached.
                for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
                    if (ModUtils.stringContains(txtArray[8], String.valueOf(i + 1))) {
                        selectSlot(i);
                        break;
                    } else if (ModUtils.stringContains(txtArray[8], "shield") && i == 9) {
                        selectSlot(i);
                        break;
                    } else if (ModUtils.stringContains(txtArray[8], "banner") && i == 10) {
                        selectSlot(i);
                        break;
                    } else if (ModUtils.stringContains(txtArray[8], "offhand") && i == 11) {
                        selectSlot(i);
                        break;
                    } else if (ModUtils.stringContains(txtArray[8], "quiver") && i == 12) {
                        selectSlot(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        // Releasing any button ends a model drag.
        if (draggingPlayerMode) {
            draggingPlayerMode = false;
        }
        if (shiftDown) {
            shiftDown = false;
        }
        return super.func_231048_c_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double delta) {
        // Without Shift, scrolling resizes the player model by delta * 2 per step, e.g. scale 0
        // and delta 1 give 2; when scale + delta would pass -60 or 160, scale is set to that limit
        // instead.
        if (!KeyHelper.hasShiftDown()) {
            if (delta < 0 && delta + DetailedSettingsScreen.scale < -60) {
                DetailedSettingsScreen.scale = -60;
            } else if (delta > 0 && delta + DetailedSettingsScreen.scale > 160) {
                DetailedSettingsScreen.scale = 160;
            } else {
                DetailedSettingsScreen.scale += delta * 2;
            }
        } else if (ModUtils.stringContains(textFromConfig, " ")) {
            // With Shift, the list scrolls instead, and a negative delta, i.e. scrolling down,
            // raises firstShownEntry.
            String[] txtArray = textFromConfig.split(" ");
            // A move is taken when the new start stays at or above 0 and still leaves height / 20
            // rows within the token count; e.g. 30 tokens and height 240 allow starts 0 to 18.
            if (firstShownEntry + (delta * -1) >= 0 && firstShownEntry + (delta * -1) + (this.field_230709_l_ / 20) <= txtArray.length) {
                firstShownEntry += (delta * -1);
            } else if (firstShownEntry + (delta * -1) + (this.field_230709_l_ / 20) > txtArray.length) {
                // Past the end it snaps to count - height / 20, or 0 for lists shorter than a
                // screen; a step below 0 changes nothing unless the list is that short.
                firstShownEntry = (txtArray.length - this.field_230709_l_ / 20 < 0 ? 0
                        : txtArray.length - this.field_230709_l_ / 20);
            }
        }
        return super.func_231043_a_(mouseX, mouseY, delta);
    }

    @Override
    public void func_212927_b(double mouseX, double mouseY) {
        // While dragging, each rotation is the value saved at the press minus the mouse's offset
        // since then; horizontal movement drives xRot and vertical movement yRot, so moving right
        // by 30 px lowers xRot by 30.
        if (draggingPlayerMode) {
            ClientOnlyForgeSetup.xRot = ClientOnlyForgeSetup.fakexRot - (int) (mouseX - ClientOnlyForgeSetup.xPos);
            ClientOnlyForgeSetup.yRot = ClientOnlyForgeSetup.fakeyRot - (int) (mouseY - ClientOnlyForgeSetup.yPos);
            // One full turn is added or removed to bring values back inside -360 to 360, e.g. 400
            // becomes 40; only one correction is made per move.
            if (ClientOnlyForgeSetup.xRot >= 360) {
                ClientOnlyForgeSetup.xRot -= 360;
            } else if (ClientOnlyForgeSetup.xRot <= -360) {
                ClientOnlyForgeSetup.xRot += 360;
            }

            if (ClientOnlyForgeSetup.yRot >= 360) {
                ClientOnlyForgeSetup.yRot -= 360;
            } else if (ClientOnlyForgeSetup.yRot <= -360) {
                ClientOnlyForgeSetup.yRot += 360;
            }
        }
        super.func_212927_b(mouseX, mouseY);
    }

    /**
     * Writes the slider values and the toggled slot back into the selected entry and the shared
     * list; with no selection it does nothing.
     */
    public static void setData() {
        if (ModUtils.stringContains(selectedText, ",")) {
            String slot = "1";
            // The slot text comes from the toggled button, "1" to "9" for indexes 0 to 8 and a
            // name for 9 to 12; with several toggled the last wins, and with none it stays "1".
            for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
                if (slotButton[i].toggle) {
                    if (i < 9) {
                        slot = String.valueOf(i + 1);
                    } else {
                        if (i == 9) {
                            slot = "shield";
                        } else if (i == 10) {
                            slot = "banner";
                        } else if (i == 11) {
                            slot = "offhand";
                        } else if (i == 12) {
                            slot = "quiver";
                        }
                    }
                }
            }
            String name = StringUtils.substringBefore(selectedText, ",");
            // E.g. selected "sword,0,0,0,0,0,0,0,1" with posx reporting 5 and the shield toggle on
            // gives "sword,5,0,0,0,0,0,0,shield".
            String newtext = name + "," + posx.getValueInt() + "," + posy.getValueInt() + "," + posz.getValueInt() + ","
                    + rotx.getValueInt() + "," + roty.getValueInt() + "," + rotz.getValueInt() + ","
                    + scaleButton.getValueInt() + "," + slot;

            if (ModUtils.stringContains(ClientOnlyForgeSetup.uniqueItemDisplay, " ")) {
                String[] txtArray = ClientOnlyForgeSetup.uniqueItemDisplay.split(" ");
                String temptxt = "";

                // The entry to replace is found by the slot it had before this change, taken from
                // the old selectedText, since the slot may have just changed.
                String tempslot = "-1";
                String[] selectedArray = selectedText.split(",");
                if (ModUtils.arrayExist(selectedArray, 9) && ModUtils.stringExist(selectedArray[8])) {
                    tempslot = selectedArray[8];
                }

                boolean found = false;

                for (int i = 0; i < txtArray.length; i++) {
                    // Tokens without a comma or failing arrayExist(data, 9) are dropped from the
                    // rebuilt list.
                    if (ModUtils.stringContains(txtArray[i], ",")) {
                        String[] data = txtArray[i].split(",");
                        if (ModUtils.arrayExist(data, 9)) {
                            if (ModUtils.stringExist(temptxt)) {
                                temptxt = temptxt + " ";
                            }
                            // Only the first entry matches: its name must equal the selected
                            // name and its slot must equal the old slot. Any later duplicate is
                            // copied through unchanged.
                            if (!found && ModUtils.stringEquals(data[0], name)
                                    && ModUtils.stringEquals(data[8], tempslot)) {
                                temptxt = temptxt + newtext;
                                found = true;
                            } else {
                                temptxt = temptxt + txtArray[i];
                            }
                        }
                    }
                }
                try {
                    // selectedText takes the new text so the next call matches the entry by its
                    // new slot.
                    selectedText = newtext;
                    ClientOnlyForgeSetup.uniqueItemDisplay = temptxt;
                } catch (Exception ex) {
                }
            } else {
                try {
                    selectedText = newtext;
                    // A single-entry list is replaced outright by the new text, without comparing
                    // names.
                    ClientOnlyForgeSetup.uniqueItemDisplay = newtext;
                } catch (Exception ex) {
                }
            }
            textFromConfig = ClientOnlyForgeSetup.uniqueItemDisplay;
        }
    }

}

/*
 * Lets the user edit the display settings kept in ClientOnlyForgeSetup one slot at a time. Each
 * slot has three position values, three rotation values and a scale, plus the body part it is
 * attached to and a mover rule, while the local player is drawn in the middle of the screen and
 * can be turned by dragging. func_231160_c_ builds one set of sliders and toggle buttons per slot
 * and shows only the set for the static selectedScreen index; the slot tabs change that index
 * through openOtherScreen. Arrow buttons go through changePosOrRot into setData, attachment
 * buttons into setAttachment, and mover buttons into changeSlotMover, and each writes its result
 * back into the shared ClientOnlyForgeSetup fields. Switching slots and closing the screen call
 * saveAllData, which sends those fields to the server in multiplayer, and the reset button
 * restores built-in defaults and also stores them in ConfigHolder.COMMON.
 */
package com.galsato.weaponmaster.gui;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.gui.normalbutton.Button;
import com.galsato.weaponmaster.gui.slider.NewForgeSlider;
import com.galsato.weaponmaster.gui.smallButton.SmallButton;
import com.galsato.weaponmaster.gui.togglebutton.ToggleButton;
import com.galsato.weaponmaster.setup.Helper;
import com.galsato.weaponmaster.setup.KeyHandler;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;
import com.galsato.weaponmaster.setup.helper.GuiHelper;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.server.PositionsSPacket;
import com.galsato.weaponmaster.setup.networking.server.RotationsSPacket;
import com.galsato.weaponmaster.setup.networking.server.ScaleSPacket;
import com.galsato.weaponmaster.setup.networking.server.SlotAttachmentSPacket;
import com.galsato.weaponmaster.setup.networking.server.SlotMoverSPacket;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DetailedSettingsScreen extends Screen {

    public static final ResourceLocation BG = new ResourceLocation("weaponmaster_ydm", "textures/gui/gui_page_version.png");

    /**
     * Index of the slot whose controls are shown; indices 9 to 12 are the named shield, banner,
     * offhand and quiver tabs. It is static, so setData, the button lambdas and the constructor
     * all read and write the same value.
     */
    public static int selectedScreen = 0;

    /**
     * Set by a press outside the top-left control panel and cleared on release; while it is true,
     * mouse movement turns the displayed player.
     */
    public boolean draggingPlayerMode = false;

    /**
     * Size offset added to 60 when the player is drawn. It is changed by the scroll handler, and
     * because it is static the zoom carries over to later instances of this screen.
     */
    public static int scale = 0;

    /**
     * Parsed from ClientOnlyForgeSetup.slotAttachment, a comma list of name-part pairs such as
     * "3-rleg". After func_231160_c_ runs, bodyattachment[i] holds the two halves of entry i, for
     * example {"3", "rleg"}.
     */
    public String[] bodyattachments = ClientOnlyForgeSetup.slotAttachment.split(",");
    public String[][] bodyattachment = new String[WeaponMasterMod.maxDisplaySlotNum][2];

    /**
     * Six body-part buttons per slot, indexed 0 head, 1 body, 2 rarm, 3 larm, 4 rleg, 5 lleg;
     * setAttachment and resetPositionsRotations depend on this order.
     */
    private ToggleButton[][] attachmentButton = new ToggleButton[WeaponMasterMod.maxDisplaySlotNum][6];
    /**
     * One button per slot in the mover row. A button is toggled when that slot's key appears in
     * the selected slot's trigger list.
     */
    private ToggleButton[] slotMoverSlots = new ToggleButton[WeaponMasterMod.maxDisplaySlotNum];
    /**
     * These per-slot widget arrays are static, so each run of func_231160_c_ replaces the widgets
     * held for any earlier instance, and the static setData reads whichever sliders were built
     * last.
     */
    private static ToggleButton[] slotButton = new ToggleButton[WeaponMasterMod.maxDisplaySlotNum];
    private static NewForgeSlider[] posx = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
    private static NewForgeSlider[] posy = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
    private static NewForgeSlider[] posz = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];

    private static NewForgeSlider[] rotx = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
    private static NewForgeSlider[] roty = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
    private static NewForgeSlider[] rotz = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];

    private static NewForgeSlider[] scaleButton = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];

    private static SmallButton scalePlus, scaleMinus;
    private static SmallButton posxplus, posyplus, poszplus, rotxplus, rotyplus, rotzplus;
    private static SmallButton posxminus, posyminus, poszminus, rotxminus, rotyminus, rotzminus;

    private Button blacklistbutton, whitelistbutton, uniqueitemsettings,  resetbutton;

    private ToggleButton helmet, chestplate, legs, boots;
    private ToggleButton slotMoverX, slotMoverY, slotMoverZ, slotMoverPlus, slotMoverMinus;

    /**
     * ClientOnlyForgeSetup.slotMover holds one group per slot separated by "_", and each group has
     * the form "triggers;axis;direction", for example "none,chest,1;z;+". moveTypes[s] is group s
     * split on ";", so [0] is the comma list of triggers, [1] is the axis and [2] is the sign. The
     * initializer reads exactly 13 groups, indices 0 through 12.
     */
    private String[] moveSlots = ClientOnlyForgeSetup.slotMover.split("_");
    private String[][] moveTypes = {
            moveSlots[0].split(";"), moveSlots[1].split(";"), moveSlots[2].split(";"),
            moveSlots[3].split(";"), moveSlots[4].split(";"), moveSlots[5].split(";"),
            moveSlots[6].split(";"), moveSlots[7].split(";"), moveSlots[8].split(";"),
            moveSlots[9].split(";"), moveSlots[10].split(";"), moveSlots[11].split(";"),
            moveSlots[12].split(";")};

    /**
     * Stores the slot index that func_231160_c_ later reads to choose the initial toggle states
     * and which slot's controls are visible.
     */
    public DetailedSettingsScreen(int i) {
        super(new TranslationTextComponent("weaponmaster_ydm.screen2"));

        selectedScreen = i;
    }

    /**
     * The whitelist and blacklist share EditTextListScreen and are told apart by the argument, 0
     * for the whitelist and 1 for the blacklist; each of these three methods hands a new screen to
     * func_147108_a.
     */
    public void openWhitelist() {
        Minecraft.func_71410_x().func_147108_a(new EditTextListScreen(0));
    }

    public void openBlacklist() {
        Minecraft.func_71410_x().func_147108_a(new EditTextListScreen(1));
    }

    public void openUniqueItemSettings() {
        Minecraft.func_71410_x().func_147108_a(new UniqueItemSettingScreen());
    }

    /**
     * Builds every widget in this order: the bottom row of list and reset buttons; then, for each
     * slot, a tab, seven sliders, six attachment buttons and a mover button; then the shared
     * armor, axis, direction and arrow buttons. Finally it hides all slot widgets except those of
     * selectedScreen. Every widget passes through func_230481_d_, and its return value is kept in
     * a field so later methods can toggle, hide or read it.
     */
    @Override
    protected void func_231160_c_() {

        //registered the buttons,fields..etc
        blacklistbutton = func_230481_d_(new Button(field_230708_k_ / 2, field_230709_l_ - 22, 10 + field_230712_o_
                .func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.blacklist")), 20, new TranslationTextComponent("weaponmaster_ydm.screen.blacklist"), (button) -> openBlacklist()));

        // The whitelist button's x is width / 2 minus 10 minus its own text width, and its width
        // is 10 plus that text width, so its right edge lands exactly at width / 2, where the
        // blacklist button starts. uniqueitemsettings starts at width / 2 + 10 + the blacklist
        // text width, which is where the blacklist button ends, so the three buttons sit edge to
        // edge around the centre.
        whitelistbutton = func_230481_d_(new Button(field_230708_k_ / 2 - 10 - field_230712_o_
                .func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.whitelist")), field_230709_l_ - 22, 10 + field_230712_o_
                .func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.whitelist")), 20, new TranslationTextComponent("weaponmaster_ydm.screen.whitelist"), (button) -> openWhitelist()));

        uniqueitemsettings = func_230481_d_(new Button(field_230708_k_ / 2 + 10 + field_230712_o_
                .func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.blacklist")), field_230709_l_ - 22, 10 + field_230712_o_
                .func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen4")), 20, new TranslationTextComponent("weaponmaster_ydm.screen4"), (button) -> openUniqueItemSettings()));

        // The reset button sits at the left edge, one pixel higher than the centred row; it calls
        // resetConfig, which changes only the selected slot's numbers.
        resetbutton = func_230481_d_(new Button(4, field_230709_l_ - 23, 10 + field_230712_o_
                .func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.reset")), 20, new TranslationTextComponent("weaponmaster_ydm.screen.reset"), (button) -> resetConfig()));


        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            // An entry such as "banner-head" splits into the slot name and its body part. An entry
            // without "-" would make index 1 of the split throw here.
            bodyattachment[i][0] = bodyattachments[i].split("-")[0];
            bodyattachment[i][1] = bodyattachments[i].split("-")[1];

            // Copied into a final local so each lambda below keeps its own slot index and not the
            // loop variable.
            final int slot = i;

            // Numbered tabs are 16 pixels wide at x = slot * 16 after the -1 applied below; for
            // slot 3 that is 1 + 48 - 1 = 48.
            ITextComponent text = new StringTextComponent(String.valueOf(slot + 1));
            int textsize = (16);
            int posx = (1 + slot * 16);
            int posy = (0);

            // Slots 9 to 12 get translated names instead of numbers. Their width grows with the
            // label text, and each tab starts after the widths of the named labels before it.
            if (i == 9) {
                text = new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield");
                textsize = 20 + field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield").getString());
                posx = 1 + slot * 16;

            } else if (i == 10) {
                text = new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner");
                textsize = 20 + field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString());
                // For slot 10 the start is 1 + 160 + 3 + the shield label width, which moves the
                // tab past the wider shield tab.
                posx = 1 + slot * 16 + 3 + field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield").getString());

            } else if (i == 11) {
                text = new TranslationTextComponent("gui.weaponmaster_ydm.slot.offhand");
                textsize = 20 + field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString());
                posx = 1 + slot * 16 + 7 + field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString()) +
                        field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield").getString());

            } else if (i == 12) {
                text = new TranslationTextComponent("gui.weaponmaster_ydm.slot.quiver");
                textsize = 20 + field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString());
                posx = 1 + slot * 16 + 7 + field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.banner").getString()) +
                        field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.shield").getString()) +
                        field_230712_o_.func_78256_a(new TranslationTextComponent("gui.weaponmaster_ydm.slot.offhand").getString());

            }

            // The tab is drawn toggled only for the current slot; clicking it switches slots
            // through openOtherScreen.
            slotButton[i] = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text, button -> openOtherScreen(
                    slot), slot == selectedScreen, 0));

            // From here posx and posy are reused as layout coordinates. All sliders sit at x 22
            // and are stacked at offsets from y 131: 48, 62 and 76 for position, then 93, 107 and
            // 121 for rotation.
            posx = (22);
            posy = (131);

            // Position sliders span the stored value plus and minus 100. A stored x of 35 gives a
            // range of -65 to 135 with the knob in the centre; setValues rebuilds the same kind of
            // range after a reset.
            this.posx[i] = func_230481_d_(new NewForgeSlider(posx, posy - 83, 100, 13,
                    new TranslationTextComponent("gui.weaponmaster_ydm.slot.posx"), new StringTextComponent(""),
                    ClientOnlyForgeSetup.slotPositions[i * 3] - 100,
                    ClientOnlyForgeSetup.slotPositions[i * 3] + 100, ClientOnlyForgeSetup.slotPositions[i * 3], true));
            this.posy[i] = func_230481_d_(new NewForgeSlider(posx, posy - 69, 100, 13,
                    new TranslationTextComponent("gui.weaponmaster_ydm.slot.posy"), new StringTextComponent(""),
                    ClientOnlyForgeSetup.slotPositions[i * 3 + 1] - 100,
                    ClientOnlyForgeSetup.slotPositions[i * 3 + 1] + 100, ClientOnlyForgeSetup.slotPositions[i * 3 + 1], true));
            this.posz[i] = func_230481_d_(new NewForgeSlider(posx, posy - 55, 100, 13,
                    new TranslationTextComponent("gui.weaponmaster_ydm.slot.posz"), new StringTextComponent(""),
                    ClientOnlyForgeSetup.slotPositions[i * 3 + 2] - 100,
                    ClientOnlyForgeSetup.slotPositions[i * 3 + 2] + 100, ClientOnlyForgeSetup.slotPositions[i * 3 + 2], true));

            // Rotation sliders cover a fixed range of -180 to 180, whatever the stored value is.
            this.rotx[i] = func_230481_d_(new NewForgeSlider(posx, posy - 38, 100, 13,
                    new TranslationTextComponent("gui.weaponmaster_ydm.slot.rotx"), new StringTextComponent(""),
                    -180, 180, ClientOnlyForgeSetup.slotRotations[i * 3], true));
            this.roty[i] = func_230481_d_(new NewForgeSlider(posx, posy - 24, 100, 13,
                    new TranslationTextComponent("gui.weaponmaster_ydm.slot.roty"), new StringTextComponent(""),
                    -180, 180, ClientOnlyForgeSetup.slotRotations[i * 3 + 1], true));
            this.rotz[i] = func_230481_d_(new NewForgeSlider(posx, posy - 10, 100, 13,
                    new TranslationTextComponent("gui.weaponmaster_ydm.slot.rotz"), new StringTextComponent(""),
                    -180, 180, ClientOnlyForgeSetup.slotRotations[i * 3 + 2], true));

            // Scale uses a fixed range of -100 to 100 at y 140, the row the scale arrow buttons
            // share.
            this.scaleButton[i] = func_230481_d_(new NewForgeSlider(posx, posy + 9, 100, 13,
                    new TranslationTextComponent("gui.weaponmaster_ydm.slot.scale"), new StringTextComponent(""),
                    -100, 100, ClientOnlyForgeSetup.scale[i], true));

            // attach buttons, line 1
            textsize = 10 + field_230712_o_.func_238414_a_(new TranslationTextComponent("gui.weaponmaster_ydm.attach.head"));
            posx = 5;
            posy = 260;

            // Each body-part button starts toggled when the slot's stored part equals its key, and
            // clicking it calls setAttachment with that key.
            attachmentButton[i][0] = func_230481_d_(new ToggleButton(posx, posy, textsize, 20, new TranslationTextComponent(
                    "gui.weaponmaster_ydm.attach.head"), button -> {
                setAttachment(slot, "head");
            }, (bodyattachment[i][1].equals("head")), 1));


            // attach buttons, line 2
            posx = 5;
            posy = 280;
            textsize = 10 + field_230712_o_.func_238414_a_(new TranslationTextComponent("gui.weaponmaster_ydm.attach.body"));

            attachmentButton[i][1] = func_230481_d_(new ToggleButton(posx, posy, textsize, 20, new TranslationTextComponent(
                    "gui.weaponmaster_ydm.attach.body"), button -> {
                setAttachment(slot, "body");
            }, (bodyattachment[i][1].equals("body")), 1));


            // attach buttons, line 3
            posx = 5;
            posy = 300;
            textsize = 10 + field_230712_o_.func_238414_a_(new TranslationTextComponent("gui.weaponmaster_ydm.attach.larm"));

            // On the arm row the left-arm button comes first and is stored at index 3; the right
            // arm follows at index 2.
            attachmentButton[i][3] = func_230481_d_(new ToggleButton(posx, posy, textsize, 20, new TranslationTextComponent(
                    "gui.weaponmaster_ydm.attach.larm"), button -> {
                setAttachment(slot, "larm");
            }, (bodyattachment[i][1].equals("larm")), 1));

            // Adding the first button's width places the second button directly after it on the
            // same row.
            posx += textsize;
            textsize = 10 + field_230712_o_.func_238414_a_(new TranslationTextComponent("gui.weaponmaster_ydm.attach.rarm"));

            attachmentButton[i][2] = func_230481_d_(new ToggleButton(posx, posy, textsize, 20, new TranslationTextComponent(
                    "gui.weaponmaster_ydm.attach.rarm"), button -> {
                setAttachment(slot, "rarm");
            }, (bodyattachment[i][1].equals("rarm")), 1));


            // attach buttons, line 4
            posx = 5;
            posy = 320;
            textsize = 10 + field_230712_o_.func_238414_a_(new TranslationTextComponent("gui.weaponmaster_ydm.attach.lleg"));

            // The leg row mirrors the arm row: lleg on the left at index 5, then rleg after it at
            // index 4.
            attachmentButton[i][5] = func_230481_d_(new ToggleButton(posx, posy, textsize, 20, new TranslationTextComponent(
                    "gui.weaponmaster_ydm.attach.lleg"), button -> {
                setAttachment(slot, "lleg");
            }, (bodyattachment[i][1].equals("lleg")), 1));

            posx += textsize;
            textsize = 10 + field_230712_o_.func_238414_a_(new TranslationTextComponent("gui.weaponmaster_ydm.attach.rleg"));

            attachmentButton[i][4] = func_230481_d_(new ToggleButton(posx, posy, textsize, 20, new TranslationTextComponent(
                    "gui.weaponmaster_ydm.attach.rleg"), button -> {
                setAttachment(slot, "rleg");
            }, (bodyattachment[i][1].equals("rleg")), 1));


            // mover buttons, line 1
            textsize = 12;
            // Mover buttons are 12 pixels wide in one row at y 190, at x = 5 + i * 12 before the
            // -1. Slot 9 lands at 112 and slot 10 at 124, where func_230430_a_ draws item icons at
            // x 111 and 122 over their empty labels.
            posx = 5 + i * textsize;
            posy = 190;


            // string is the key written into the trigger list: the digit for numbered slots, or a
            // word for slots 9 to 12. Those four slots also get a short label or an empty one.
            String string = text.getString();
            if (i == 9) {
                text = new StringTextComponent("");
                string ="shield";
            } else if (i == 10) {
                text = new StringTextComponent("");
                string ="banner";
            } else if (i == 11) {
                text = new StringTextComponent("O");
                string ="offhand";
            } else if (i == 12) {
                text = new StringTextComponent("Q");
                string ="quiver";

            }

            String finalstring = string;
            // Clicking toggles this slot's key in field 0, the trigger list, of the selected
            // slot's group. The initial toggle tests whether the key occurs anywhere in that whole
            // group string.
            slotMoverSlots[i] = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                    button -> changeSlotMover(selectedScreen, slot, 0, finalstring), moveSlots[selectedScreen].contains(string), i == selectedScreen ? 1 : 0));

        }

        // Armor trigger buttons: four 14-pixel buttons from x 2 at y 215 with empty labels, lined
        // up under the armor icons that func_230430_a_ draws at x 1, 15, 29 and 43.
        ITextComponent text = new StringTextComponent("");
        int textsize = (14);
        int posx = (3);
        int posy = (215);
        int slot = 1;

        helmet = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                button -> changeSlotMover(selectedScreen, slot, 0, "helm"), moveSlots[selectedScreen].contains("helm"), 0));

        posx = (3 + textsize);

        chestplate = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                button -> changeSlotMover(selectedScreen, slot, 0, "chest"), moveSlots[selectedScreen].contains("chest"), 0));

        posx = (3 + textsize * 2);

        legs = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                button -> changeSlotMover(selectedScreen, slot, 0, "legs"), moveSlots[selectedScreen].contains("legs"), 0));

        posx = (3 + textsize * 3);

        boots = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                button -> changeSlotMover(selectedScreen, slot, 0, "boots"), moveSlots[selectedScreen].contains("boots"), 0));


        textsize = 12;
        text = new StringTextComponent("x");
        posx = (80);
        posy = (215);

        // Axis buttons write a single letter into field 1 of the group, so at most one of x, y and
        // z matches; they sit at x 79, 91 and 103.
        slotMoverX = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                button -> changeSlotMover(selectedScreen, slot, 1, "x"), moveTypes[selectedScreen][1].equals("x"), 0));

        text = new StringTextComponent("y");
        posx = (80 + textsize);

        slotMoverY = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                button -> changeSlotMover(selectedScreen, slot, 1, "y"), moveTypes[selectedScreen][1].equals("y"), 0));

        text = new StringTextComponent("z");
        posx = (80 + textsize * 2);

        slotMoverZ = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                button -> changeSlotMover(selectedScreen, slot, 1, "z"), moveTypes[selectedScreen][1].equals("z"), 0));


        text = new StringTextComponent("+");
        posx = (80 + textsize * 3);

        // The + and - buttons set field 2, the direction, by overwriting it in the same way the
        // axis buttons set field 1.
        slotMoverPlus = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                button -> changeSlotMover(selectedScreen, slot, 2, "+"), moveTypes[selectedScreen][2].equals("+"), 0));


        text = new StringTextComponent("-");
        posx = (80 + textsize * 4);


        slotMoverMinus = func_230481_d_(new ToggleButton(posx - 1, posy, textsize, 20, text,
                button -> changeSlotMover(selectedScreen, slot, 2, "-"), moveTypes[selectedScreen][2].equals("-"), 0));

        textsize = 12;
        text = new StringTextComponent(">");
        posx = (130);
        posy = (120);

        // The > buttons sit at x 130 and the < buttons at x 1. Their y offsets from 120 give 48,
        // 62, 76, 93, 107 and 121, which line up with the six slider rows.
        posxplus = func_230481_d_(new SmallButton(posx, posy - 72, textsize, 13, text,
                button -> changePosOrRot(true, "x", true)));
        posyplus = func_230481_d_(new SmallButton(posx, posy - 58, textsize, 13, text,
                button -> changePosOrRot(true, "y", true)));
        poszplus = func_230481_d_(new SmallButton(posx, posy - 44, textsize, 13, text,
                button -> changePosOrRot(true, "z", true)));

        rotxplus = func_230481_d_(new SmallButton(posx, posy - 27, textsize, 13, text,
                button -> changePosOrRot(false, "x", true)));
        rotyplus = func_230481_d_(new SmallButton(posx, posy - 13, textsize, 13, text,
                button -> changePosOrRot(false, "y", true)));
        rotzplus = func_230481_d_(new SmallButton(posx, posy + 1, textsize, 13, text,
                button -> changePosOrRot(false, "z", true)));

        textsize = 12;
        text = new StringTextComponent("<");
        posx = (1);
        posy = (120);

        posxminus = func_230481_d_(new SmallButton(posx, posy - 72, textsize, 13, text,
                button -> changePosOrRot(true, "x", false)));
        posyminus = func_230481_d_(new SmallButton(posx, posy - 58, textsize, 13, text,
                button -> changePosOrRot(true, "y", false)));
        poszminus = func_230481_d_(new SmallButton(posx, posy - 44, textsize, 13, text,
                button -> changePosOrRot(true, "z", false)));

        rotxminus = func_230481_d_(new SmallButton(posx, posy - 27, textsize, 13, text,
                button -> changePosOrRot(false, "x", false)));
        rotyminus = func_230481_d_(new SmallButton(posx, posy - 13, textsize, 13, text,
                button -> changePosOrRot(false, "y", false)));
        rotzminus = func_230481_d_(new SmallButton(posx, posy + 1, textsize, 13, text,
                button -> changePosOrRot(false, "z", false)));

        posy = (120);
        posx = (130);

        // The scale arrows pass false for isPosition, but changePosOrRot tests for the "scale"
        // axis first, so that flag has no effect for them.
        scalePlus = func_230481_d_(new SmallButton(posx, posy + 20, textsize, 13,
                new StringTextComponent(">"),
                button -> changePosOrRot(false, "scale", true)));

        posx = (1);

        scaleMinus = func_230481_d_(new SmallButton(posx, posy + 20, textsize, 13,
                new StringTextComponent("<"),
                button -> changePosOrRot(false, "scale", false)));
        // Only the selected slot keeps its sliders and attachment buttons visible and its tab
        // toggled; the controls of every other slot are hidden.
        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            if (i != selectedScreen) {
                visible(i, false);
            } else {
                visible(i, true);
            }
        }
    }

    /**
     * Edits field id of the selected slot's mover group, rebuilds slotMover from all groups and
     * refreshes the buttons. For id 0 the key is toggled in the comma list: "none,chest" with
     * "legs" becomes "none,chest,legs", and pressing "chest" again gives "none,legs". For ids 1
     * and 2 the field is simply overwritten.
     */
    public void changeSlotMover(int selectedScreen, int slot, int id, String containedstr) {

        if (id == 0) {
            if (moveTypes[selectedScreen][id].contains(containedstr)) {
                String newstr = moveTypes[selectedScreen][id];
                newstr = newstr.replace("," + containedstr, "");
                moveTypes[selectedScreen][id] = newstr;
            } else moveTypes[selectedScreen][id] += "," + containedstr;

        } else {

            moveTypes[selectedScreen][id] = containedstr;
        }

        // collapse doubled separators
        String newstr = moveTypes[selectedScreen][id];
        newstr = newstr.replace(",,", ",");
        moveTypes[selectedScreen][id] = newstr;


        String string = "";
        // Joins each group's fields with ";" and the groups with "_", giving back the layout the
        // field initializer parsed; for example, the three fields "none,legs", "x" and "-" become
        // "none,legs;x;-".
        for (int i = 0; i < moveTypes.length; i++) {
            for (int j = 0; j < moveTypes[selectedScreen].length; j++) {
                string += moveTypes[i][j];
                if (j != moveTypes[selectedScreen].length - 1) string += ";";
            }
            if (i != moveTypes.length - 1) string += "_";
        }

        // The new string goes into the shared ClientOnlyForgeSetup.slotMover and is parsed again,
        // so moveSlots and moveTypes match what was just stored.
        ClientOnlyForgeSetup.slotMover = string;
        moveSlots = ClientOnlyForgeSetup.slotMover.split("_");

        String[][] moveTypes2 = {
                moveSlots[0].split(";"), moveSlots[1].split(";"), moveSlots[2].split(";"),
                moveSlots[3].split(";"), moveSlots[4].split(";"), moveSlots[5].split(";"),
                moveSlots[6].split(";"), moveSlots[7].split(";"), moveSlots[8].split(";"),
                moveSlots[9].split(";"), moveSlots[10].split(";"), moveSlots[11].split(";"),
                moveSlots[12].split(";")};

        moveTypes = moveTypes2;

        // changeMover then sets every mover toggle from the reparsed state.
        changeMover();
    }


    /**
     * Sets each mover, armor, axis and direction toggle from the selected slot's entries in
     * moveSlots and moveTypes. It is called after a mover edit, after a reset and on a slot
     * change.
     */
    public void changeMover() {
        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            // Numbered slots match when the digit i + 1 occurs anywhere in the whole group string;
            // the four lines below then set slots 9 to 12 by name instead.
            slotMoverSlots[i].toggle = moveSlots[selectedScreen].contains(String.valueOf(i + 1));
        }

        slotMoverSlots[9].toggle = moveSlots[selectedScreen].contains(String.valueOf("shield"));
        slotMoverSlots[10].toggle = moveSlots[selectedScreen].contains(String.valueOf("banner"));
        slotMoverSlots[11].toggle = moveSlots[selectedScreen].contains(String.valueOf("offhand"));
        slotMoverSlots[12].toggle = moveSlots[selectedScreen].contains(String.valueOf("quiver"));

        helmet.toggle = moveSlots[selectedScreen].contains("helm");
        chestplate.toggle = moveSlots[selectedScreen].contains("chest");
        legs.toggle = moveSlots[selectedScreen].contains("legs");
        boots.toggle = moveSlots[selectedScreen].contains("boots");

        slotMoverX.toggle = moveTypes[selectedScreen][1].equals("x");
        slotMoverY.toggle = moveTypes[selectedScreen][1].equals("y");
        slotMoverZ.toggle = moveTypes[selectedScreen][1].equals("z");

        slotMoverPlus.toggle = moveTypes[selectedScreen][2].equals("+");
        slotMoverMinus.toggle = moveTypes[selectedScreen][2].equals("-");
    }

    /**
     * Stores the part for one slot, rebuilds slotAttachment as "name-part" entries joined by
     * commas, and makes the matching button of the selected row the only one toggled. slot and
     * selectedScreen agree here because attachment buttons are visible only for the selected slot.
     * A part that matches none of the six keys leaves the toggles as they were.
     */
    private void setAttachment(int slot, String string) {
        bodyattachment[slot][1] = string;

        String newString = "";
        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            newString += bodyattachment[i][0] + "-";
            newString += bodyattachment[i][1];
            if (i != WeaponMasterMod.maxDisplaySlotNum - 1)
                newString += ",";
        }

        ClientOnlyForgeSetup.slotAttachment = newString;
        bodyattachments = ClientOnlyForgeSetup.slotAttachment.split(",");

        // Button index order is head, body, rarm, larm, rleg, lleg, so "larm", for example, turns
        // on index 3 and turns the other five off.
        if (string.equals("head")) {

            attachmentButton[selectedScreen][0].toggle = true;
            attachmentButton[selectedScreen][1].toggle = false;
            attachmentButton[selectedScreen][2].toggle = false;
            attachmentButton[selectedScreen][3].toggle = false;
            attachmentButton[selectedScreen][4].toggle = false;
            attachmentButton[selectedScreen][5].toggle = false;

        } else if (string.equals("body")) {

            attachmentButton[selectedScreen][0].toggle = false;
            attachmentButton[selectedScreen][1].toggle = true;
            attachmentButton[selectedScreen][2].toggle = false;
            attachmentButton[selectedScreen][3].toggle = false;
            attachmentButton[selectedScreen][4].toggle = false;
            attachmentButton[selectedScreen][5].toggle = false;

        } else if (string.equals("rarm")) {

            attachmentButton[selectedScreen][0].toggle = false;
            attachmentButton[selectedScreen][1].toggle = false;
            attachmentButton[selectedScreen][2].toggle = true;
            attachmentButton[selectedScreen][3].toggle = false;
            attachmentButton[selectedScreen][4].toggle = false;
            attachmentButton[selectedScreen][5].toggle = false;

        } else if (string.equals("larm")) {

            attachmentButton[selectedScreen][0].toggle = false;
            attachmentButton[selectedScreen][1].toggle = false;
            attachmentButton[selectedScreen][2].toggle = false;
            attachmentButton[selectedScreen][3].toggle = true;
            attachmentButton[selectedScreen][4].toggle = false;
            attachmentButton[selectedScreen][5].toggle = false;

        } else if (string.equals("rleg")) {

            attachmentButton[selectedScreen][0].toggle = false;
            attachmentButton[selectedScreen][1].toggle = false;
            attachmentButton[selectedScreen][2].toggle = false;
            attachmentButton[selectedScreen][3].toggle = false;
            attachmentButton[selectedScreen][4].toggle = true;
            attachmentButton[selectedScreen][5].toggle = false;
        } else if (string.equals("lleg")) {

            attachmentButton[selectedScreen][0].toggle = false;
            attachmentButton[selectedScreen][1].toggle = false;
            attachmentButton[selectedScreen][2].toggle = false;
            attachmentButton[selectedScreen][3].toggle = false;
            attachmentButton[selectedScreen][4].toggle = false;
            attachmentButton[selectedScreen][5].toggle = true;
        }
    }

    /**
     * isPosition picks position (true) or rotation (false); increase steps up. "scale" ignores isPosition. Slider
     * values are fractions 0..1 of the slider range.
     */
    private void changePosOrRot(boolean isPosition, String axis, boolean increase) {
        // Each press moves a slider by a fixed fraction of its range. 0.005 of a 200-wide range is
        // one unit for position and scale, and 0.0025 of 360 is 0.9 degrees for rotation. A step
        // happens only while the value is at most 0.99 going up, or at least 0.01 going down.
        if (axis.equals("scale")) {
            if (increase) {
                if (scaleButton[selectedScreen].value <= 0.99) {
                    scaleButton[selectedScreen].setSliderValue(scaleButton[selectedScreen].value + 0.005D);
                }
            } else {
                if (scaleButton[selectedScreen].value >= 0.01) {
                    scaleButton[selectedScreen].setSliderValue(scaleButton[selectedScreen].value - 0.005D);
                }
            }
        } else {
            if (isPosition) {

                if (increase) {

                    // Only one axis is checked per press; if the named axis is outside its guard,
                    // no other slider is touched.
                    if (axis.equals("x") && posx[selectedScreen].value <= 0.99) {

                        posx[selectedScreen].setSliderValue(posx[selectedScreen].value + 0.005D);

                    } else if (axis.equals("y") && posy[selectedScreen].value <= 0.99) {

                        posy[selectedScreen].setSliderValue(posy[selectedScreen].value + 0.005D);

                    } else if (axis.equals("z") && posz[selectedScreen].value <= 0.99) {

                        posz[selectedScreen].setSliderValue(posz[selectedScreen].value + 0.005D);
                    }
                } else {

                    if (axis.equals("x") && posx[selectedScreen].value >= 0.01) {

                        posx[selectedScreen].setSliderValue(posx[selectedScreen].value - 0.005D);

                    } else if (axis.equals("y") && posy[selectedScreen].value >= 0.01) {

                        posy[selectedScreen].setSliderValue(posy[selectedScreen].value - 0.005D);

                    } else if (axis.equals("z") && posz[selectedScreen].value >= 0.01) {

                        posz[selectedScreen].setSliderValue(posz[selectedScreen].value - 0.005D);
                    }
                }
            } else {

                if (increase) {

                    if (axis.equals("x") && rotx[selectedScreen].value <= 0.99) {

                        rotx[selectedScreen].setSliderValue(rotx[selectedScreen].value + 0.0025D);

                    } else if (axis.equals("y") && roty[selectedScreen].value <= 0.99) {

                        roty[selectedScreen].setSliderValue(roty[selectedScreen].value + 0.0025D);

                    } else if (axis.equals("z") && rotz[selectedScreen].value <= 0.99) {

                        rotz[selectedScreen].setSliderValue(rotz[selectedScreen].value + 0.0025D);
                    }
                } else {

                    if (axis.equals("x") && rotx[selectedScreen].value >= 0.01) {

                        rotx[selectedScreen].setSliderValue(rotx[selectedScreen].value - 0.0025D);

                    } else if (axis.equals("y") && roty[selectedScreen].value >= 0.01) {

                        roty[selectedScreen].setSliderValue(roty[selectedScreen].value - 0.0025D);

                    } else if (axis.equals("z") && rotz[selectedScreen].value >= 0.01) {

                        rotz[selectedScreen].setSliderValue(rotz[selectedScreen].value - 0.0025D);
                    }
                }
            }
        }
        // After every branch, including one that made no change, the selected slot's slider values
        // are copied into ClientOnlyForgeSetup.
        setData();
    }

    /**
     * Holds the default position, rotation and scale for each slot index from 0 to 12. Every call
     * below is made, but resetPositionsRotations acts only for the index that equals
     * selectedScreen.
     */
    public void resetConfig() {
        resetPositionsRotations(0,0,0,-2,0,0,0,0);
        resetPositionsRotations(1,35,35,0,0,0,90,0);
        resetPositionsRotations(2,1,-20,12,0,-90,0,0);
        resetPositionsRotations(3,32,-20,12,0,-90,0,0);
        resetPositionsRotations(4,1,-24,0,0,-90,-30,0);
        resetPositionsRotations(5,31,-24,0,0,-90,-30,0);
        resetPositionsRotations(6,-13,34,-1,0,0,-35,0);
        resetPositionsRotations(7,25,20,12,0,0,45,0);
        resetPositionsRotations(8,1,-14,20,0,-90,20,0);
        resetPositionsRotations(9,0,0,0,0,0,0,0);
        resetPositionsRotations(10,0,0,0,0,0,0,0);
        resetPositionsRotations(11,-2,22,-14,110,90,0,0);
        resetPositionsRotations(12,0,0,15,0,0,0,0);
    }

    /**
     * For the selected slot only, writes the given numbers to ClientOnlyForgeSetup and
     * ConfigHolder.COMMON and moves its sliders. It then replaces the whole slotAttachment and
     * slotMover strings with built-in defaults and refreshes the toggles. Other slots keep their
     * numbers, but their attachment and mover text is reset as well, because both strings are
     * replaced as a whole.
     */
    public void resetPositionsRotations(int i,int x, int y, int z, int xr, int yr, int zr, int scale) {
        if(i == selectedScreen) {
            try {
                // Numbers are stored three per slot in axis order, so slot 2 uses indices 6, 7 and
                // 8.
                ClientOnlyForgeSetup.slotPositions[i * 3] = x;
                ClientOnlyForgeSetup.slotPositions[i * 3 + 1] = y;
                ClientOnlyForgeSetup.slotPositions[i * 3 + 2] = z;

                ClientOnlyForgeSetup.slotRotations[i * 3] = xr;
                ClientOnlyForgeSetup.slotRotations[i * 3 + 1] = yr;
                ClientOnlyForgeSetup.slotRotations[i * 3 + 2] = zr;

                ClientOnlyForgeSetup.scale[i] = scale;

                // The config copy is written from the shared arrays just filled, so both hold the
                // same values.
                ConfigHolder.COMMON.scale[i].set(ClientOnlyForgeSetup.scale[i]);

                ConfigHolder.COMMON.positions[i * 3].set(ClientOnlyForgeSetup.slotPositions[i * 3]);
                ConfigHolder.COMMON.positions[i * 3 + 1].set(ClientOnlyForgeSetup.slotPositions[i * 3 + 1]);
                ConfigHolder.COMMON.positions[i * 3 + 2].set(ClientOnlyForgeSetup.slotPositions[i * 3 + 2]);

                ConfigHolder.COMMON.rotations[i * 3].set(ClientOnlyForgeSetup.slotRotations[i * 3]);
                ConfigHolder.COMMON.rotations[i * 3 + 1].set(ClientOnlyForgeSetup.slotRotations[i * 3 + 1]);
                ConfigHolder.COMMON.rotations[i * 3 + 2].set(ClientOnlyForgeSetup.slotRotations[i * 3 + 2]);

                // setValues centres each position range on its new value and sets each knob to the
                // matching fraction.
                setValues(posx[i], ClientOnlyForgeSetup.slotPositions[i * 3], i);
                setValues(posy[i], ClientOnlyForgeSetup.slotPositions[i * 3 + 1], i);
                setValues(posz[i], ClientOnlyForgeSetup.slotPositions[i * 3 + 2], i);

                setValues(rotx[i], ClientOnlyForgeSetup.slotRotations[i * 3], i);
                setValues(roty[i], ClientOnlyForgeSetup.slotRotations[i * 3 + 1], i);
                setValues(rotz[i], ClientOnlyForgeSetup.slotRotations[i * 3 + 2], i);

                setValues(scaleButton[i],ClientOnlyForgeSetup.scale[i],i);

                // The default attachment list, with one name-part entry per slot in index order.
                ClientOnlyForgeSetup.slotAttachment = "" +
                        "1-body," +
                        "2-body," +
                        "3-rleg," +
                        "4-lleg," +
                        "5-rleg," +
                        "6-lleg," +
                        "7-body," +
                        "8-body," +
                        "9-rleg," +
                        "shield-body," +
                        "banner-head," +
                        "offhand-lleg," +
                        "quiver-body";

                // The default mover list, with one "triggers;axis;direction" group per slot in
                // index order.
                ClientOnlyForgeSetup.slotMover = "" +
                        "none,chest;z;+_"+
                        "none,chest,1;z;+_"+
                        "none,legs;x;-_"+
                        "none,legs;x;+_"+
                        "none,legs,3;x;-_"+
                        "none,legs,4;x;+_"+
                        "none,chest,legs,1;z;+_"+
                        "none,shield;z;+_"+
                        "none,legs,3,5;x;-_"+
                        "none;z;-_"+
                        "none;z;-_"+
                        "none,legs,4,6;x;+_"+
                        "none;z;+";

                // Both text defaults are also stored in the common config.
                ConfigHolder.COMMON.slot_attachment.set(ClientOnlyForgeSetup.slotAttachment);
                ConfigHolder.COMMON.slotMover.set(ClientOnlyForgeSetup.slotMover);

                // Only entry i is split again here. The six attachment buttons of slot i are then
                // set so that only the button for its default part is on.
                String[] bodyattachments = ClientOnlyForgeSetup.slotAttachment.split(",");
                String[][] bodyattachment = new String[WeaponMasterMod.maxDisplaySlotNum][2];
                bodyattachment[i][0] = bodyattachments[i].split("-")[0];
                bodyattachment[i][1] = bodyattachments[i].split("-")[1];

                if (bodyattachment[i][1].equals("head")) {
                    attachmentButton[i][0].toggle = true;
                } else attachmentButton[i][0].toggle = false;

                if (bodyattachment[i][1].equals("body")) {
                    attachmentButton[i][1].toggle = true;
                } else attachmentButton[i][1].toggle = false;

                if (bodyattachment[i][1].equals("rarm")) {
                    attachmentButton[i][2].toggle = true;
                } else attachmentButton[i][2].toggle = false;

                if (bodyattachment[i][1].equals("larm")) {
                    attachmentButton[i][3].toggle = true;
                } else attachmentButton[i][3].toggle = false;

                if (bodyattachment[i][1].equals("rleg")) {
                    attachmentButton[i][4].toggle = true;
                } else attachmentButton[i][4].toggle = false;

                if (bodyattachment[i][1].equals("lleg")) {
                    attachmentButton[i][5].toggle = true;
                } else attachmentButton[i][5].toggle = false;

                // Mover state is parsed again from the new default string and pushed to the
                // buttons, as in changeSlotMover.
                moveSlots = ClientOnlyForgeSetup.slotMover.split("_");

                String[][] moveTypes2 = {
                        moveSlots[0].split(";"), moveSlots[1].split(";"), moveSlots[2].split(";"),
                        moveSlots[3].split(";"), moveSlots[4].split(";"), moveSlots[5].split(";"),
                        moveSlots[6].split(";"), moveSlots[7].split(";"), moveSlots[8].split(";"),
                        moveSlots[9].split(";"), moveSlots[10].split(";"), moveSlots[11].split(";"),
                        moveSlots[12].split(";")};

                moveTypes = moveTypes2;

                changeMover();

            } catch (Exception e) {
            }
        }
    }

    /**
     * Puts slider b at value v for slot i. Position sliders get a new range of v - 100 to v + 100,
     * while scale keeps -100 to 100 and rotations keep -180 to 180; the type is found by comparing
     * b with the slot's own widgets. The knob fraction is (v - min) / (max - min): position 35
     * gives (35 + 65) / 200 = 0.5, rotation 90 gives 270 / 360 = 0.75, and scale 0 gives 0.5.
     */
    public void setValues(NewForgeSlider b, double v,int i) {
        double minValue = v - 100;
        double maxValue = v + 100;
        if (b ==  scaleButton[i]) {
            minValue = -100;
            maxValue = 100;
        }
        if (b == rotx[i] || b == roty[i] || b == rotz[i]) {
            minValue = -180;
            maxValue = 180;
        }
        b.minValue = minValue;
        b.maxValue = maxValue;

        b.value = b.snapToNearest((v - b.minValue) / (b.maxValue - b.minValue));

        b.updateMessage();
    }

    /**
     * Switches which slot's widgets are visible, refreshes the mover toggles for the new slot, and
     * then sends all settings to the server in multiplayer.
     */
    public void openOtherScreen(int slot) {
        selectedScreen = slot;

        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            if (i != slot)
                visible(i, false);
            else
                visible(i, true);
        }
        changeMover();

        saveAllData();
    }

    /**
     * In multiplayer, sends positions, rotations, scale, attachment and mover state as five
     * packets built from the shared ClientOnlyForgeSetup fields; otherwise it sends nothing.
     */
    public void saveAllData() {
        if(WeaponMasterMod.isMultiplayer) {
            Networking.sendToServer(new PositionsSPacket(ClientOnlyForgeSetup.slotPositions));
            Networking.sendToServer(new RotationsSPacket(ClientOnlyForgeSetup.slotRotations));
            Networking.sendToServer(new ScaleSPacket(ClientOnlyForgeSetup.scale));
            Networking.sendToServer(new SlotAttachmentSPacket(ClientOnlyForgeSetup.slotAttachment));
            Networking.sendToServer(new SlotMoverSPacket(ClientOnlyForgeSetup.slotMover));
        }
    }

    /**
     * Shows or hides one slot's sliders and attachment buttons and toggles its tab. The slot's own
     * mover button does the opposite, so the selected slot is never offered as a trigger for
     * itself; func_230430_a_ writes the slot number in that gap.
     */
    public void visible(int i, boolean b) {
        slotMoverSlots[i].visible = !b;
        slotButton[i].toggle = b;
        posx[i].visible = b;
        posy[i].visible = b;
        posz[i].visible = b;
        rotx[i].visible = b;
        roty[i].visible = b;
        rotz[i].visible = b;
        scaleButton[i].visible = b;
        attachmentButton[i][0].visible = b;
        attachmentButton[i][1].visible = b;
        attachmentButton[i][2].visible = b;
        attachmentButton[i][3].visible = b;
        attachmentButton[i][4].visible = b;
        attachmentButton[i][5].visible = b;
    }

    // draws no background
    public void renderBackground(MatrixStack matrixStack, int xMouse, int yMouse, float partialTicks) {
    }

    /**
     * Draws a full-screen gradient, the section headings, the widgets, item icons over the buttons
     * with empty labels, and finally the local player in the middle.
     */
    @Override
    public void func_230430_a_(MatrixStack stack, int xMouse, int yMouse, float partialTicks) {
        this.func_238468_a_(stack, 0, 0, field_230708_k_, field_230709_l_, -1072689136, -804253680);
        // xPos takes the height and yPos the width. The player call below passes yPos / 2 and then
        // xPos / 2, which is the screen centre given as width first, then height.
        int xPos = field_230709_l_, yPos = field_230708_k_;

        // Paired with func_227865_b_ at the end of this method.
        stack.func_227860_a_();

        GuiHelper.drawString(stack, field_230712_o_, new TranslationTextComponent("gui.weaponmaster_ydm.attach"), 5,
                245, 0xffffff, false);
        GuiHelper.drawString(stack, field_230712_o_, new TranslationTextComponent("gui.weaponmaster_ydm.mover"), 5,
                180, 0xffffff, false);

        GuiHelper.drawString(stack, field_230712_o_, new TranslationTextComponent("gui.weaponmaster_ydm.arrowright"), 64,
                222, 0xffffff, false);


        // Fills the place of the hidden mover button with the selected slot's number at x 7 +
        // selectedScreen * 12; for slot 2 that is "3" at x 31. Slots 9 and up get an empty string
        // here.
        GuiHelper.drawString(stack, field_230712_o_, new StringTextComponent(selectedScreen < 9 ? String.valueOf(selectedScreen + 1) : "")
                , 7 + selectedScreen * 12, 196, 0xffffff, false);


        // After the superclass call, each widget is drawn again here if its visible flag is set,
        // so hidden slots' widgets are skipped.
        super.func_230430_a_(stack, xMouse, yMouse, partialTicks);


        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {

            // attach buttons
            for (int j = 0; j < attachmentButton[i].length; j++) {
                if (attachmentButton[i][j].visible)
                    attachmentButton[i][j].func_230430_a_(stack, xMouse, yMouse, partialTicks);
            }

            if (slotMoverSlots[i].visible)
                slotMoverSlots[i].func_230430_a_(stack, xMouse, yMouse, partialTicks);


            if (slotButton[i].visible)
                slotButton[i].func_230430_a_(stack, xMouse, yMouse, partialTicks);

            if (posx[i].visible) posx[i].func_230430_a_(stack, xMouse, yMouse, partialTicks);
            if (posy[i].visible) posy[i].func_230430_a_(stack, xMouse, yMouse, partialTicks);
            if (posz[i].visible) posz[i].func_230430_a_(stack, xMouse, yMouse, partialTicks);

            if (rotx[i].visible) rotx[i].func_230430_a_(stack, xMouse, yMouse, partialTicks);
            if (roty[i].visible) roty[i].func_230430_a_(stack, xMouse, yMouse, partialTicks);
            if (rotz[i].visible) rotz[i].func_230430_a_(stack, xMouse, yMouse, partialTicks);

            if (scaleButton[i].visible) scaleButton[i].func_230430_a_(stack, xMouse, yMouse, partialTicks);
        }

        if (scalePlus.visible)
            scalePlus.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (scaleMinus.visible)
            scaleMinus.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (posxplus.visible)
            posxplus.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (posyplus.visible)
            posyplus.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (poszplus.visible)
            poszplus.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (rotxplus.visible)
            rotxplus.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (rotyplus.visible)
            rotyplus.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (rotzplus.visible)
            rotzplus.func_230430_a_(stack, xMouse, yMouse, partialTicks);


        if (posxminus.visible)
            posxminus.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (posyminus.visible)
            posyminus.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (poszminus.visible)
            poszminus.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (rotxminus.visible)
            rotxminus.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (rotyminus.visible)
            rotyminus.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (rotzminus.visible)
            rotzminus.func_230430_a_(stack, xMouse, yMouse, partialTicks);


        if (blacklistbutton.visible)
            blacklistbutton.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (whitelistbutton.visible)
            whitelistbutton.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (uniqueitemsettings.visible)
            uniqueitemsettings.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (resetbutton.visible)
            resetbutton.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (helmet.visible) helmet.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (chestplate.visible) chestplate.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (legs.visible) legs.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (boots.visible) boots.func_230430_a_(stack, xMouse, yMouse, partialTicks);


        if (slotMoverX.visible) slotMoverX.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (slotMoverY.visible) slotMoverY.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (slotMoverZ.visible) slotMoverZ.func_230430_a_(stack, xMouse, yMouse, partialTicks);

        if (slotMoverPlus.visible) slotMoverPlus.func_230430_a_(stack, xMouse, yMouse, partialTicks);
        if (slotMoverMinus.visible) slotMoverMinus.func_230430_a_(stack, xMouse, yMouse, partialTicks);


        // These two icons sit over the mover buttons of slots 9 and 10, whose labels are empty.
        field_230707_j_.func_175042_a(new ItemStack(Items.field_185159_cQ), 111, 192);
        field_230707_j_.func_175042_a(new ItemStack(Items.field_196195_ek), 122, 192);


        // Four icons at x 1, 15, 29 and 43 sit over the four armor trigger buttons.
        field_230707_j_.func_175042_a(new ItemStack(Items.field_151161_ac), 1, 218);
        field_230707_j_.func_175042_a(new ItemStack(Items.field_151163_ad), 15, 218);
        field_230707_j_.func_175042_a(new ItemStack(Items.field_151173_ae), 29, 218);
        field_230707_j_.func_175042_a(new ItemStack(Items.field_151175_af), 43, 218);

        // The size argument is 60 + scale, so a scale of 20 draws the player at 80.
        WeaponMasterScreen.renderEntityInInventory(yPos / 2, xPos / 2, 60 + scale, 0, 0, Minecraft.func_71410_x().field_71439_g);

        stack.func_227865_b_();

    }


    @Override
    public boolean func_231177_au__() {
        return true;
    }

    /**
     * While dragging, turns the displayed player by how far the mouse has moved since the press:
     * xRot = fakexRot - (mouseX - xPos). A press at x 200 with xRot 30, moved to x 210, gives 20;
     * the y axis works the same way with yRot.
     */
    @Override
    public void func_212927_b(double xMouse, double yMouse) {
        if (draggingPlayerMode) {
            ClientOnlyForgeSetup.xRot = ClientOnlyForgeSetup.fakexRot - (int) (xMouse - ClientOnlyForgeSetup.xPos);
            ClientOnlyForgeSetup.yRot = ClientOnlyForgeSetup.fakeyRot - (int) (yMouse - ClientOnlyForgeSetup.yPos);

            // A value at or past 360 in either direction is brought back by one turn: 365 becomes
            // 5 and -370 becomes -10.
            if (ClientOnlyForgeSetup.xRot >= 360) {
                ClientOnlyForgeSetup.xRot = ClientOnlyForgeSetup.xRot - 360;
            } else if (ClientOnlyForgeSetup.xRot <= -360) {
                ClientOnlyForgeSetup.xRot = ClientOnlyForgeSetup.xRot + 360;
            }

            if (ClientOnlyForgeSetup.yRot >= 360) {
                ClientOnlyForgeSetup.yRot = ClientOnlyForgeSetup.yRot - 360;
            } else if (ClientOnlyForgeSetup.yRot <= -360) {
                ClientOnlyForgeSetup.yRot = ClientOnlyForgeSetup.yRot + 360;
            }
        }
        super.func_212927_b(xMouse, yMouse);
    }

    /**
     * Changes the player size offset by twice the scroll delta. From scale 0 a delta of 1 gives 2;
     * from 160 a further delta of 1 makes delta + scale 161, which passes the upper test, so scale
     * stays at 160.
     */
    @Override
    public boolean func_231043_a_(double xMouse, double yMouse, double delta) {
        if (delta < 0 && delta + scale < -60) {
            scale = -60;
        } else if (delta > 0 && delta + scale > 160) {
            scale = 160;
        } else {
            scale = (int) (scale + delta * 2);
        }

        return super.func_231043_a_(xMouse, yMouse, delta);
    }

    /**
     * Starts a drag when the press lands outside the top-left 150 by 160 panel that holds the
     * controls. It records the press point and the current rotation as the base that func_212927_b
     * subtracts from.
     */
    @Override
    public boolean func_231044_a_(double xMouse, double yMouse, int mouseButton) {
        int xSize = field_230709_l_, ySize = field_230708_k_;

        // The width and height are passed in the xSize and ySize parameters, so this first check
        // covers the whole screen.
        if (isMouseOverArea(xMouse, yMouse, 0, 0, ySize, xSize)) {
            if (!isMouseOverArea(xMouse, yMouse, 0, 0, 150, 160)) {
                draggingPlayerMode = true;
                ClientOnlyForgeSetup.xPos = (int) Math.floor(xMouse);
                ClientOnlyForgeSetup.yPos = (int) Math.floor(yMouse);
                ClientOnlyForgeSetup.fakexRot = ClientOnlyForgeSetup.xRot;
                ClientOnlyForgeSetup.fakeyRot = ClientOnlyForgeSetup.yRot;
            }
        }

        return super.func_231044_a_(xMouse, yMouse, mouseButton);
    }

    /**
     * Ends any drag on release; the event is still passed on to the superclass.
     */
    @Override
    public boolean func_231048_c_(double xMouse, double yMouse, int mouseButton) {
        if (draggingPlayerMode) {
            draggingPlayerMode = false;
        }

        return super.func_231048_c_(xMouse, yMouse, mouseButton);
    }

    /**
     * Calls Helper.setData, sends the data in multiplayer, and then opens WeaponMasterScreen in
     * place of this screen.
     */
    @Override
    public void func_231175_as__() {
        Helper.setData();
        saveAllData();

        Minecraft.func_71410_x().func_147108_a(new WeaponMasterScreen());
    }


    /**
     * The key bound to OPEN_SCREEN leaves this screen through func_231175_as__ and returns true to
     * consume the event; other keys go to the superclass.
     */
    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (keyCode == KeyHandler.OPEN_SCREEN.getKey().func_197937_c()) {
            func_231175_as__();
            return true;
        }

        return super.func_231046_a_(keyCode, scanCode, modifiers);
    }

    /**
     * Half-open bounds: left <= x < left + xSize and top <= y < top + ySize. Example: 0, 0, 150, 160 covers
     * x from 0 up to but not including 150.
     */
    public boolean isMouseOverArea(double x, double y, int left, int top, int xSize, int ySize) {
        return x >= (left) && x < (left + xSize) && y >= (top) && y < (top + ySize);
    }

    /**
     * Copies the selected slot's slider values, as integers, into the shared position, rotation
     * and scale arrays, using indices i * 3 to i * 3 + 2 for the three axes. Because it reads the
     * static slider arrays, func_231160_c_ must have run first.
     */
    public static void setData() {
        int i = selectedScreen;
        ClientOnlyForgeSetup.slotPositions[i * 3] = posx[i].getValueInt();
        ClientOnlyForgeSetup.slotPositions[i * 3 + 1] = posy[i].getValueInt();
        ClientOnlyForgeSetup.slotPositions[i * 3 + 2] = posz[i].getValueInt();

        ClientOnlyForgeSetup.slotRotations[i * 3] = rotx[i].getValueInt();
        ClientOnlyForgeSetup.slotRotations[i * 3 + 1] = roty[i].getValueInt();
        ClientOnlyForgeSetup.slotRotations[i * 3 + 2] = rotz[i].getValueInt();

        ClientOnlyForgeSetup.scale[i] = scaleButton[i].getValueInt();
    }
}

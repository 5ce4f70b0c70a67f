/*
 * Edits one comma-separated string list, chosen by the static textType: 0 is the whitelist and 1
 * the blacklist. The constructor loads the list text from ConfigHolder.COMMON. Typed or pasted
 * input collects in text, and addText appends it to the matching ClientOnlyForgeSetup list; a
 * click on a drawn entry rebuilds the list without that entry. func_231175_as__ writes the list
 * back into the config, calls saveAllData to send it to the server when isMultiplayer is set, and
 * opens DetailedSettingsScreen. The wheel and mouse drags also change the shared scale and
 * rotation statics used for the entity drawn at the centre.
 */
package com.galsato.weaponmaster.gui;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.gui.normalbutton.Button;
import com.galsato.weaponmaster.setup.KeyHandler;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;
import com.galsato.weaponmaster.setup.helper.FastColor;
import com.galsato.weaponmaster.setup.helper.GuiHelper;
import com.galsato.weaponmaster.setup.helper.KeyHelper;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.server.BlacklistSPacket;
import com.galsato.weaponmaster.setup.networking.server.WhitelistSPacket;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.SharedConstants;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import org.lwjgl.glfw.GLFW;

public class EditTextListScreen extends Screen {
	/**
	 * Static, so every instance shares it and the latest constructor call sets it. saveAllData
	 * treats any value other than 0 as the blacklist.
	 */
	public static int textType;
	/**
	 * Holds the input box contents. It starts as "empty", which addText refuses to add.
	 */
	public String text = "empty";
	/**
	 * Local copy of the list that is drawn and hit-tested. After each add or delete it is set to
	 * the updated ClientOnlyForgeSetup list.
	 */
	public String textFromConfig = "empty";
	public boolean textFocused = false;
	public boolean selectText = false;
	/**
	 * Set by any click inside the screen and cleared on mouse release. While it is set,
	 * func_212927_b turns mouse motion into rotation.
	 */
	private boolean draggingPlayerMode;
	/**
	 * Index of the first list entry that is drawn and clickable. Only shift-scrolling changes it.
	 */
	public int firstShownEntry = 0;
	public boolean shiftDown = false;
	private Button addButton;

	public EditTextListScreen(int textType) {
		super(new TranslationTextComponent("weaponmaster_ydm.screen3"));
		EditTextListScreen.textType = textType;
		if (textType == 0)
			textFromConfig = ConfigHolder.COMMON.whitelist.get();
		else if (textType == 1)
			textFromConfig = ConfigHolder.COMMON.blacklist.get();
	}

	@Override
	protected void func_231160_c_() {
		// The button is the label width plus 10 wide, and its left edge sits 5 px left of where a
		// centred label would start, so the label stays centred at y 50.
		addButton = func_230481_d_(new Button(field_230708_k_ / 2 - 5 - field_230712_o_.func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.addtext")) / 2, 50,10 +field_230712_o_.func_238414_a_(new TranslationTextComponent("weaponmaster_ydm.screen.addtext")), 20,
				new TranslationTextComponent("weaponmaster_ydm.screen.addtext"), button -> {
			addText();
		}));
		super.func_231160_c_();
	}

	/**
	 * Sends the whole current list in one packet, and only when isMultiplayer is set; otherwise
	 * nothing is sent.
	 */
	public void saveAllData() {
		if (WeaponMasterMod.isMultiplayer) {
				if (textType == 0)
					Networking.sendToServer(new WhitelistSPacket(ClientOnlyForgeSetup.whitelist));
				else
					Networking.sendToServer(new BlacklistSPacket(ClientOnlyForgeSetup.blacklist));
		}
	}

	public void addText() {
		// Appends with a leading comma, so a list holding just "empty" becomes, for example,
		// "empty,sword", and drawing then skips the "empty" token. Nothing is sent to the server
		// here; sending happens on leaving the screen or on a click-delete.
		if (ModUtils.stringExist(text) && !ModUtils.stringEquals(text, "empty")) {
			try {
				if (textType == 0) {
					ClientOnlyForgeSetup.whitelist = ClientOnlyForgeSetup.whitelist+ "," + text;
							textFromConfig = ClientOnlyForgeSetup.whitelist;
				} else if (textType == 1) {
					ClientOnlyForgeSetup.blacklist = ClientOnlyForgeSetup.blacklist+ "," + text;
					textFromConfig = ClientOnlyForgeSetup.blacklist;
				}
				text = "";
			} catch (Exception exc) {

			}
		}
	}

	public static void setClipboard(String value) {
		Minecraft minecraft = Minecraft.func_71410_x();
		if (minecraft != null) {
			minecraft.field_195559_v.func_197960_a(value);
		}
	}

	public static String getClipboard() {
		Minecraft minecraft = Minecraft.func_71410_x();
		if (minecraft != null) {
			// Carriage returns are stripped so a pasted line ending cannot enter an entry. Without
			// a Minecraft instance the result is an empty string.
			return minecraft.field_195559_v.func_197965_a().replaceAll("\\r", "");
		}
		return "";
	}

	@Override
	public boolean func_231042_a_(char char0, int keyCode) {
		// Keeps only characters accepted by SharedConstants.func_71566_a that are typed while the
		// box has focus. The whole text is then filtered, lowercased and stripped of commas,
		// because a comma would split the entry in two once it is appended to the list.
		if (SharedConstants.func_71566_a(char0) && textFocused) {
			text += char0;
			text = SharedConstants.func_71565_a(this.text).toLowerCase();
			if (ModUtils.stringContains(text, ",")) {
				text = text.replace(",","");
			}
			Minecraft.func_71410_x().func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
		}
		return super.func_231042_a_(char0, keyCode);
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		Minecraft minecraft = Minecraft.func_71410_x();
		// Enter adds the text only while the box has focus.
		if (keyCode == GLFW.GLFW_KEY_ENTER && textFocused && ModUtils.stringExist(text)) {
			addText();
			minecraft.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
		} else if (KeyHelper.isSelectAll(keyCode) && ModUtils.stringExist(text)) {
			selectText = true;
		} else if (KeyHelper.isCopy(keyCode) && ModUtils.stringExist(text) && selectText) {
			setClipboard(text);
		} else if (KeyHelper.isCut(keyCode) && ModUtils.stringExist(text)) {
			setClipboard(text);
			text = "";
		} else if (KeyHelper.isPaste(keyCode)) {
			// With a selection the clipboard replaces the text, otherwise it is appended. Either
			// way the result is lowercased and commas are removed, so pasting "Iron,Axe" gives
			// "ironaxe".
			if (selectText)
				text = getClipboard();
			else
				text += getClipboard();
			text = text.toLowerCase().replace(",", "");
		} else if (!KeyHelper.isModifierKey(keyCode)) {
			// Any other key typed over a selection clears the text first; a modifier key alone
			// (shift, control, alt, super) does not.
			if (selectText && ModUtils.stringExist(text)) {
				text = "";
			}
			if (ModUtils.stringExist(text) && textFocused) {
				// Both keys remove only the final character, so "axe" becomes "ax".
				if (keyCode == GLFW.GLFW_KEY_BACKSPACE || keyCode == GLFW.GLFW_KEY_DELETE) {
					if (selectText) {
						text = "";
					} else {
						text = text.substring(0, text.length() - 1);
					}
					minecraft.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
				}
			} else if (keyCode == KeyHandler.OPEN_SCREEN.getKey().func_197937_c() && !textFocused) {
				func_231175_as__();
				return true;
			}
			// Any non-modifier key ends the selection, so a later copy needs select-all again.
			selectText = false;
		}
		return super.func_231046_a_(keyCode, scanCode, modifiers);
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack,int mouseX, int mouseY, float partialTicks) {
		func_238468_a_(matrixStack, 0, 0, field_230708_k_, field_230709_l_, -1072689136, -804253680);
		int posx;
		int posy;
		ITextComponent type = new TranslationTextComponent("weaponmaster_ydm.screen.blacklist");
		if (textType == 0) {
			type = new TranslationTextComponent("weaponmaster_ydm.screen.whitelist");
		}
		GuiHelper.drawString(matrixStack, field_230712_o_,type, field_230708_k_ / 2 - field_230712_o_.func_238414_a_(type) / 2, 10, Integer.parseInt("ffffff", 16), false);
		type = new StringTextComponent(text);
		// The box is 10 px wider than the text and centred with it, so posx lies 5 px left of the
		// text start and the text sits 5 px inside the box.
		posx = field_230708_k_ / 2 - 5 - field_230712_o_.func_238414_a_(type) / 2;
		posy = 25;
		if(selectText) {
			func_238468_a_(matrixStack,posx+5, posy, posx+ field_230712_o_.func_238414_a_(type) + 5, posy + 20,-1072689136,-804253680);
		}
		// the text box gradient is inverted while it has focus
		func_238468_a_(matrixStack,posx, posy, posx + field_230712_o_.func_238414_a_(type) + 10, posy + 20,-1072689136*(textFocused?-1:1),-804253680*(textFocused?-1:1));
		GuiHelper.drawString(matrixStack, field_230712_o_,type, field_230708_k_ / 2 - field_230712_o_.func_238414_a_(type) / 2, posy + 5, Integer.parseInt("ffffff", 16), false);
		// Entries fill the left column at x=5. Once line passes maxposy they go to a right column,
		// right-aligned 5 px from the edge. With field_230709_l_=240, maxposy=12, and up to 25
		// entries from firstShownEntry are considered.
		if(ModUtils.stringContains(textFromConfig,",")) {
			String[] txtArray = textFromConfig.split(",");
			int line = 0;
			int maxposy = field_230709_l_ / 20;
			for (int i = firstShownEntry;i<txtArray.length && i+1<= maxposy * 2 + 1+firstShownEntry;i++) {
				if (!ModUtils.stringEquals(txtArray[i], "empty")) {
					posx = (line + 1 > maxposy) ? field_230708_k_ - field_230712_o_.func_238414_a_(new StringTextComponent(txtArray[i]))-5 : 5;
					posy = line * 20 + 5 - ((line + 1 > maxposy) ? maxposy * 20 : 0);
					// Four overlapping fills build the entry frame. Two dark rectangles, each
					// offset by one pixel, make a notched outline; the purple one covers them; a
					// dark one 1 px smaller then leaves a 1 px purple ring around the text.
					func_238467_a_(matrixStack, posx - 3, posy - 4, 3+ posx + field_230712_o_.func_238414_a_(new StringTextComponent(txtArray[i])), posy + 12,FastColor.ARGB32.color(255, 18, 3, 19));
					func_238467_a_(matrixStack, posx - 4, posy - 3, 4+ posx + field_230712_o_.func_238414_a_(new StringTextComponent(txtArray[i])), posy + 11,FastColor.ARGB32.color(255, 18, 3, 19));
					func_238467_a_(matrixStack, posx - 3, posy - 3, 3+ posx + field_230712_o_.func_238414_a_(new StringTextComponent(txtArray[i])), posy + 11,FastColor.ARGB32.color(255, 37, 2, 93));
					func_238467_a_(matrixStack, posx - 2, posy - 2, 2+ posx + field_230712_o_.func_238414_a_(new StringTextComponent(txtArray[i])), posy + 10,FastColor.ARGB32.color(255, 18, 3, 19));
					GuiHelper.drawString(matrixStack, field_230712_o_,txtArray[i], posx, posy, Integer.parseInt("ffffff", 16), false);
					line++;
				}
			}
			// The shift-scroll hint appears only when the list has more entries than two columns
			// hold, which is more than 24 at a height of 240.
			if(txtArray.length>maxposy*2) {
				String hint = new TranslationTextComponent("weaponmaster_ydm.screen.shiftscroll").getString();
				int tempx = field_230708_k_ / 2 - field_230712_o_.func_78256_a(hint) / 2;
				int tempy = field_230709_l_ - 11;
				func_238467_a_(matrixStack, tempx - 3, tempy - 4, 3+ tempx + field_230712_o_.func_238414_a_(new StringTextComponent(hint)), tempy + 12,FastColor.ARGB32.color(255, 18, 3, 19));
				GuiHelper.drawString(matrixStack, field_230712_o_, hint, tempx, tempy, Integer.parseInt("ffffff", 16), false);
			}
		} else if(ModUtils.stringExist(textFromConfig)){
			posx = 5;
			posy = 5;
			if (!ModUtils.stringEquals(textFromConfig, "empty")) {
					func_238467_a_(matrixStack, posx - 3, posy - 4, 3+ posx + field_230712_o_.func_238414_a_(new StringTextComponent(textFromConfig)), posy + 12,FastColor.ARGB32.color(255, 18, 3, 19));
					func_238467_a_(matrixStack, posx - 4, posy - 3, 4+ posx + field_230712_o_.func_238414_a_(new StringTextComponent(textFromConfig)), posy + 11,FastColor.ARGB32.color(255, 18, 3, 19));
					func_238467_a_(matrixStack, posx - 3, posy - 3, 3+ posx + field_230712_o_.func_238414_a_(new StringTextComponent(textFromConfig)), posy + 11,FastColor.ARGB32.color(255, 37, 2, 93));
					func_238467_a_(matrixStack, posx - 2, posy - 2, 2+ posx + field_230712_o_.func_238414_a_(new StringTextComponent(textFromConfig)), posy + 10,FastColor.ARGB32.color(255, 18, 3, 19));
					GuiHelper.drawString(matrixStack, field_230712_o_,textFromConfig, posx, posy, Integer.parseInt("ffffff", 16), false);
			}
		}
		
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		addButton.func_230430_a_(matrixStack,mouseX,mouseY,partialTicks);
		// The size is 60 plus the shared DetailedSettingsScreen.scale. The wheel handler sets
		// scale to -60 or 160 when a step would pass those bounds.
		WeaponMasterScreen.renderEntityInInventory(this.field_230708_k_ / 2, this.field_230709_l_ / 2,
				60 + DetailedSettingsScreen.scale,
				0F, 0F,
				Minecraft.func_71410_x().field_71439_g);
	}

	/**
	 * The body is empty; the backdrop comes from the full-screen fill at the start of
	 * func_230430_a_.
	 */
	public void renderBackground(MatrixStack matrixStack,int mouseX, int mouseY, float partialTicks) {
	}
	
	@Override
	public void func_231175_as__() {
		// Writes the edited ClientOnlyForgeSetup list into the config. If ModUtils.stringExist
		// rejects the list, both the list and the config value become "empty", the placeholder
		// that the other methods skip.
		if (textType == 0 ) {
			if (ModUtils.stringExist(ClientOnlyForgeSetup.whitelist))
				ConfigHolder.COMMON.whitelist.set(ClientOnlyForgeSetup.whitelist);
			else {
				ClientOnlyForgeSetup.whitelist = "empty";
				ConfigHolder.COMMON.whitelist.set("empty");
			}
		} else if (textType == 1 ) {
			if (ModUtils.stringExist(ClientOnlyForgeSetup.blacklist))
			ConfigHolder.COMMON.blacklist.set(ClientOnlyForgeSetup.blacklist);
			else{
				ClientOnlyForgeSetup.blacklist = "empty";
			ConfigHolder.COMMON.blacklist.set("empty");
			}
		}
		saveAllData();
		// Saving runs before the next screen opens, and that screen is built from
		// DetailedSettingsScreen.selectedScreen.
		Minecraft.func_71410_x().func_147108_a(new DetailedSettingsScreen(DetailedSettingsScreen.selectedScreen));
	}

	public boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY) {
		// The left and top edges count as inside and the right and bottom as outside: with posX 1
		// and sizeX 10, x from 1 up to but not including 11 hits.
		return mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY;
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		ITextComponent type = new StringTextComponent(text);
		// Uses the same box geometry as the drawing code, so the focus test below matches the
		// visible input box.
		int posx = field_230708_k_ / 2 - 5 - field_230712_o_.func_238414_a_(type) / 2;
		int posy = 25;

		if(ModUtils.stringContains(textFromConfig,",")) {
			String[] txtArray = textFromConfig.split(",");
			int line = 0;
			int maxposy = field_230709_l_ / 20;
			for (int i = firstShownEntry;i<txtArray.length && i+1<= maxposy * 2 + 1+firstShownEntry;i++) {
				if (!ModUtils.stringEquals(txtArray[i], "empty")) {
					// Hit boxes start 4 px before the drawn text (x 1 in the left column, y
					// line*20+1) and are the text width plus 8 wide by 17 high, which roughly
					// covers the drawn frame.
					int tempposx = (line + 1 > maxposy) ? field_230708_k_ - field_230712_o_.func_238414_a_(new StringTextComponent(txtArray[i])) - 8 : 1;
					int tempposy = line * 20 + 1 - ((line + 1 > maxposy) ? maxposy * 20 : 0);
					if(!ModUtils.stringEquals(txtArray[i], "empty") && !ModUtils.stringEquals(textFromConfig, "empty") && (isMouseOverArea(
							mouseX,
							mouseY,
							tempposx,
							tempposy,
							field_230712_o_.func_78256_a(txtArray[i]) + 8,
							17))) {
							// rebuild the list without the clicked entry
							String newtxt = "";
							// Drops every entry equal to the clicked one and every blank one,
							// while "empty" tokens stay: clicking "a" in "a,b,a,c" leaves "b,c".
							for(int j = 0;j<txtArray.length;j++){
								String txt = txtArray[j];
								if(!ModUtils.stringExist(newtxt)) {
									if (!ModUtils.stringEquals(txt, txtArray[i]) && ModUtils.stringExist(txt))
										newtxt += txt;
								} else {
									if (!ModUtils.stringEquals(txt, txtArray[i]) && ModUtils.stringExist(txt))
										newtxt += "," + txt;
								}
							}
							try {
								if (textType == 0) {
									ClientOnlyForgeSetup.whitelist = newtxt;
									textFromConfig = newtxt;
								} else if (textType == 1) {
									ClientOnlyForgeSetup.blacklist = newtxt;
									textFromConfig = newtxt;
								}
								// Unlike addText, a delete is sent to the server at once when
								// isMultiplayer is set.
								saveAllData();
							} catch (Exception exc) {
							}
							Minecraft.func_71410_x().func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
						}
					line++;
				}
			}
		} else if (ModUtils.stringExist(textFromConfig)) {
			int tempposx = 1;
			int tempposy = 1;
			// The lone entry is replaced by the "empty" placeholder rather than removed, so this
			// path never leaves the list string blank.
			if (isMouseOverArea(
					mouseX,
					mouseY,
					tempposx,
					tempposy,
					field_230712_o_.func_78256_a(textFromConfig)+8,
					17)) {
				if (!ModUtils.stringEquals(textFromConfig, "empty")) {
							try {
								if (textType == 0) {
									ClientOnlyForgeSetup.whitelist = ClientOnlyForgeSetup.whitelist.replace(textFromConfig,"empty");
									textFromConfig = ClientOnlyForgeSetup.whitelist;
								} else if (textType == 1) {
									ClientOnlyForgeSetup.blacklist = ClientOnlyForgeSetup.blacklist.replace(textFromConfig, "empty");
									textFromConfig = ClientOnlyForgeSetup.blacklist;
								}
							} catch (Exception exc) {
							}
							Minecraft.func_71410_x().func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
				}
			}
		}

		// A click on the input box gives it focus. A click anywhere else removes focus and drops
		// the selection.
		if (isMouseOverArea(mouseX, mouseY, posx, posy, field_230712_o_.func_238414_a_(type) + 10, 20)) { 
			textFocused = true; 
			Minecraft.func_71410_x().func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
		} else {
			textFocused = false;
			selectText = false;
		}

		// Every click within the screen also starts a drag, including clicks on entries or the
		// box. The cursor position and current rotations are recorded as the base that
		// func_212927_b offsets from.
		if (isMouseOverArea(mouseX, mouseY, 0, 0, field_230708_k_, field_230709_l_)) {
			draggingPlayerMode = true;
			ClientOnlyForgeSetup.xPos = (int) Math.floor(mouseX);
			ClientOnlyForgeSetup.yPos = (int) Math.floor(mouseY);
			ClientOnlyForgeSetup.fakexRot = ClientOnlyForgeSetup.xRot;
			ClientOnlyForgeSetup.fakeyRot = ClientOnlyForgeSetup.yRot;
		}
		return super.func_231044_a_(mouseX, mouseY, button);
	}

	@Override
	public boolean func_231048_c_(double mouseX, double mouseY, int button) {
		// Releasing the mouse ends any drag.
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
		// Without shift the wheel zooms: each step changes DetailedSettingsScreen.scale by twice
		// delta, so delta 1 takes 40 to 42.
		if (!KeyHelper.hasShiftDown()) {
			if (delta < 0 && delta + DetailedSettingsScreen.scale < -60) {
				DetailedSettingsScreen.scale = -60;
			} else if (delta > 0 && delta + DetailedSettingsScreen.scale > 160) {
				DetailedSettingsScreen.scale = 160;
			}else {
				DetailedSettingsScreen.scale += 2*delta;
			}
		}else if(ModUtils.stringContains(textFromConfig,",")){
			String[] txtArray = textFromConfig.split(",");
			// With shift the wheel scrolls, and wheel-up lowers firstShownEntry. Past the end,
			// firstShownEntry is pinned so a full page still fits. With 30 entries and 12 rows it is
			// pinned at 6, and never below 0.
			if(firstShownEntry+delta*-1>=0 && firstShownEntry+delta*-1+(field_230709_l_ / 20) * 2<=txtArray.length) {
				firstShownEntry += delta * -1;
			}else if(firstShownEntry+delta*-1 + (field_230709_l_ / 20) * 2 > txtArray.length){
				firstShownEntry = txtArray.length - (field_230709_l_ / 20) * 2 < 0 ? 0 : txtArray.length - (field_230709_l_ / 20) * 2;
			}
		}
		return super.func_231043_a_(mouseX, mouseY, delta);
	}

	@Override
	public void func_212927_b(double mouseX, double mouseY) {
		if (draggingPlayerMode) {
			// Rotation is the value at the press minus the cursor travel, so dragging right by 30
			// px from a base of 10 gives -20.
			ClientOnlyForgeSetup.xRot = ClientOnlyForgeSetup.fakexRot- (int) (mouseX - ClientOnlyForgeSetup.xPos);
			ClientOnlyForgeSetup.yRot = ClientOnlyForgeSetup.fakeyRot- (int) (mouseY - ClientOnlyForgeSetup.yPos);

			// A single wrap by 360 brings back a value that has just passed the limit: a base of
			// 350 dragged left by 20 px gives 370, which is stored as 10.
			if(ClientOnlyForgeSetup.xRot>=360){
				ClientOnlyForgeSetup.xRot = ClientOnlyForgeSetup.xRot - 360;
			} else if(ClientOnlyForgeSetup.xRot<=-360){
				ClientOnlyForgeSetup.xRot = ClientOnlyForgeSetup.xRot + 360;
			}
			if(ClientOnlyForgeSetup.yRot>=360){
				ClientOnlyForgeSetup.yRot = ClientOnlyForgeSetup.yRot - 360;
			} else if(ClientOnlyForgeSetup.yRot<=-360){
				ClientOnlyForgeSetup.yRot = ClientOnlyForgeSetup.yRot + 360;
			}
		}
		super.func_212927_b(mouseX, mouseY);
	}

}

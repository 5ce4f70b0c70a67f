/*
 * Client screen that lets the player switch 14 model slot options on or off and shows a live
 * preview of the player model that can be turned by dragging. Each toggle button is built from the
 * current TOGGLE_SLOT_MODEL config values; clicking one flips that config entry through
 * changeData, which in multiplayer sends all 14 values to the server. Two plain buttons open
 * DetailedSettingsScreen or ask the server for its config settings. Drag rotation lives in static
 * fields of ClientOnlyForgeSetup: a mouse press inside the preview area stores the anchor point
 * and starting angles, each drag event computes new angles from them, and rendering reads those
 * angles.
 */
package com.galsato.weaponmaster.gui;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.gui.normalbutton.Button;
import com.galsato.weaponmaster.gui.togglebutton.ToggleButton;
import com.galsato.weaponmaster.setup.KeyHandler;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;
import com.galsato.weaponmaster.setup.helper.GuiHelper;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.server.GetServerConfigSettingsSPacket;
import com.galsato.weaponmaster.setup.networking.server.ToggleSPacket;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.TranslationTextComponent;

public class WeaponMasterScreen extends Screen {
    /**
     * Background texture, drawn as a 238 by 184 region from its top-left corner and centred on the
     * screen.
     */
    public static final ResourceLocation BG = new ResourceLocation("weaponmaster_ydm", "textures/gui/gui_page_version.png");
    /**
     * Set by a mouse press inside the preview area and cleared by any mouse release; the drag
     * handler rotates the preview only while this is true.
     */
    public boolean draggingPlayerMode = false;
    /**
     * Indices 0 to 8 hold the numbered slot buttons and 9 to 13 the named ones; each index is also
     * the config index that its button passes to changeData.
     */
    private ToggleButton[] slotbuttons = new ToggleButton[14];
    /**
     * Index 0 opens the detailed settings screen and index 1 copies the server settings.
     */
    private Button[] normalbuttons = new Button[2];

    public WeaponMasterScreen() {
        super(new TranslationTextComponent("weaponmaster_ydm.screen"));
    }

    /**
     * Builds every button again each time it runs, placed relative to the screen centre, so the
     * layout follows the current width and height.
     */
    @Override
    protected void func_231160_c_() {
        // Reads the 14 config values once so each button starts in the same state as its config
        // entry; later flips go through changeData.
        boolean[] toggleSlots = new boolean[]{ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[0].get(), ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[1].get(), ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[2].get(),
                ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[3].get(), ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[4].get(), ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[5].get(),
                ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[6].get(), ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[7].get(), ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[8].get(),
                ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[9].get(), ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[10].get(), ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[11].get(),
                ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[12].get(), ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[13].get()};
        // Nine 16-pixel buttons in a row labelled 1 to 9, for example i = 0 at x = width/2 - 111
        // and i = 8 at width/2 - 111 + 128.
        for (int i = 0; i < 9; i++) {
            // Effectively final copy of the loop index, so the lambda keeps the value for its own
            // button.
            final int slot = i;
            slotbuttons[i] = this.func_230481_d_(new ToggleButton((this.field_230708_k_ / 2) - 111 + (slot * 16), (this.field_230709_l_ / 2) - 50, 16, 20, new TranslationTextComponent(String.valueOf(slot + 1)), (button) -> {
                // The config entry is flipped first and the button's own flag after, separately;
                // the two match because both start from the same snapshot.
                changeData(slot);
                ((ToggleButton) button).toggle = !((ToggleButton) button).toggle;
            }, toggleSlots[slot], 0));
        }

        // Named buttons are as wide as their translated label plus 10 pixels of padding; this row
        // sits at height/2 - 30.
        slotbuttons[9] = this.func_230481_d_(new ToggleButton((this.field_230708_k_ / 2) - 111, (this.field_230709_l_ / 2) - 30, field_230712_o_.func_78256_a(new TranslationTextComponent("weaponmaster_ydm.screen.shield").getString()) + 10, 20, new TranslationTextComponent("weaponmaster_ydm.screen.shield"), (button) -> {
                changeData(9);
                ((ToggleButton) button).toggle = !((ToggleButton) button).toggle;
        }, toggleSlots[9], 0));
        // Starts where the shield button ends: its x adds the shield label width plus 10.
        slotbuttons[10] = this.func_230481_d_(new ToggleButton((this.field_230708_k_ / 2) - 111 + field_230712_o_.func_78256_a(new TranslationTextComponent("weaponmaster_ydm.screen.shield").getString()) + 10, (this.field_230709_l_ / 2) - 30, field_230712_o_.func_78256_a(new TranslationTextComponent("weaponmaster_ydm.screen.banner").getString()) + 10, 20, new TranslationTextComponent("weaponmaster_ydm.screen.banner"), (button) -> {
                changeData(10);
                ((ToggleButton) button).toggle = !((ToggleButton) button).toggle;
        }, toggleSlots[10], 0));
        
         // Third row at height/2 - 10, with the same width rule as the buttons above.
         slotbuttons[11] = this.func_230481_d_(new ToggleButton((this.field_230708_k_ / 2) - 111, (this.field_230709_l_ / 2) - 10, field_230712_o_.func_78256_a(new TranslationTextComponent("weaponmaster_ydm.screen.mainhand").getString()) + 10, 20, new TranslationTextComponent("weaponmaster_ydm.screen.mainhand"), (button) -> {
                changeData(11);
                ((ToggleButton) button).toggle = !((ToggleButton) button).toggle;
        }, toggleSlots[11], 0));
        // Placed directly after the mainhand button, using the mainhand label width plus 10 as its
        // x offset.
        slotbuttons[12] = this.func_230481_d_(new ToggleButton((this.field_230708_k_ / 2) - 111 + field_230712_o_.func_78256_a(new TranslationTextComponent("weaponmaster_ydm.screen.mainhand").getString()) + 10, (this.field_230709_l_ / 2) - 10, field_230712_o_.func_78256_a(new TranslationTextComponent("weaponmaster_ydm.screen.offhand").getString()) + 10, 20, new TranslationTextComponent("weaponmaster_ydm.screen.offhand"), (button) -> {
                changeData(12);
                ((ToggleButton) button).toggle = !((ToggleButton) button).toggle;
        }, toggleSlots[12], 0));

                 // Fourth row at height/2 + 10, aligned with the left edge of the other rows.
                 slotbuttons[13] = this.func_230481_d_(new ToggleButton((this.field_230708_k_ / 2) - 111 + 0, (this.field_230709_l_ / 2) + 10, field_230712_o_.func_78256_a(new TranslationTextComponent("weaponmaster_ydm.screen.quiver").getString()) + 10, 20, new TranslationTextComponent("weaponmaster_ydm.screen.quiver"), (button) -> {
                changeData(13);
                ((ToggleButton) button).toggle = !((ToggleButton) button).toggle;
        }, toggleSlots[13], 0));

         // Switches the displayed screen to a new DetailedSettingsScreen built from
         // DetailedSettingsScreen.selectedScreen.
         normalbuttons[0] = this.func_230481_d_(new Button((this.field_230708_k_ / 2) - 20, (this.field_230709_l_ / 2) + 62, 45, 20, new TranslationTextComponent("weaponmaster_ydm.screen.other_settings"), button -> {
             Minecraft.func_71410_x().func_147108_a(new DetailedSettingsScreen(DetailedSettingsScreen.selectedScreen));
        }));
        
        // Sits below the toggle rows at height/2 + 35; its click only sends a request.
        normalbuttons[1] = this.func_230481_d_(new Button((this.field_230708_k_ / 2) - 111, (this.field_230709_l_ / 2) + 35, field_230712_o_.func_78256_a(new TranslationTextComponent("weaponmaster_ydm.screen.copy_server_settings").getString()) + 10, 20, new TranslationTextComponent("weaponmaster_ydm.screen.copy_server_settings"), button -> {
             copyServerSettings();
        }));

        // The parent init runs only after all buttons are added.
        super.func_231160_c_();
    }
    
     public void copyServerSettings(){
        // Does nothing unless WeaponMasterMod.isMultiplayer is set; otherwise it sends a
        // GetServerConfigSettingsSPacket with no payload.
        if(WeaponMasterMod.isMultiplayer) Networking.sendToServer(new GetServerConfigSettingsSPacket());
    }
    
    /**
     * Flips one config entry and, in multiplayer, sends the full set of 14 values to the server.
     */
    public void changeData(int slot){
         // Any exception from reading, setting or sending is caught and discarded, so the button's
         // own toggle after this call still runs.
         try{
             if((boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[slot].get()){
                 ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[slot].set(false);
             } else {
                 ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[slot].set(true);
             }
            // Packs all 14 entries as 1 for on and 0 for off, in config index order; with only
            // slot 9 on, the array is zeros except position 9.
            int[] toggleSlots = new int[]{(boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[0].get() ? 1 : 0, (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[1].get() ? 1 : 0, (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[2].get() ? 1 : 0,
                    (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[3].get() ? 1 : 0, (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[4].get() ? 1 : 0, (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[5].get() ? 1 : 0,
                    (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[6].get() ? 1 : 0, (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[7].get() ? 1 : 0, (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[8].get() ? 1 : 0,
                    (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[9].get() ? 1 : 0, (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[10].get() ? 1 : 0, (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[11].get() ? 1 : 0,
                    (boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[12].get() ? 1 : 0,(boolean) ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[13].get() ? 1 : 0};
             // The local config is changed in both modes; only multiplayer sends the values on.
             if(WeaponMasterMod.isMultiplayer) Networking.sendToServer(new ToggleSPacket(toggleSlots));
         } catch(Exception e){}
    }

    /**
     * Only delegates to the parent, which the key handler below calls to close the screen.
     */
    @Override
    public void func_231175_as__() {
         super.func_231175_as__();
    }

    /**
     * Has an empty body, so calls to it draw nothing.
     */
    public void renderBackground(MatrixStack matrixstack, int mouseX, int mouseY, float partialTicks) {
     
    }

    /**
     * Draws the background, labels and preview first, then the widgets on top.
     */
    @Override
    public void func_230430_a_(MatrixStack pose, int mouseX, int mouseY, float partialTicks) {

        final int guiHeight = this.field_230709_l_;
        final int guiWidth = this.field_230708_k_;
        final FontRenderer font = this.field_230712_o_;

        // Pushes a pose entry that the pop at the end of this block matches.
        pose.func_227860_a_();
        // The offsets of 119 and 92 are half of 238 and 184, so the panel is centred.
        GuiHelper.blit(BG, pose, (guiWidth/2)-119, (guiHeight/2)-92, 0, 0, 238, 184);
        // Centres the title by subtracting half of its text width from the screen's centre x; the
        // colour is parsed from hex white.
        GuiHelper.drawString(pose, font, "QRX's Weapon Master", (guiWidth/2)-(font.func_78256_a("QRX's Weapon Master")/2), (guiHeight/2)-80, Integer.parseInt("ffffff", 16), false);
        GuiHelper.drawString(pose, font, "Turn ON/OFF Model Slot:", (guiWidth/2)-110, (guiHeight/2)-65, Integer.parseInt("ffffff", 16), false);
         // Draws the player held by the Minecraft instance at width/2 + 70 with scale 60; passing
         // 0 for the mouse values leaves drag angles as the only rotation.
         renderEntityInInventory((guiWidth/2) + 70, (guiHeight/2), 60, 0, 0,Minecraft.func_71410_x().field_71439_g);
        pose.func_227865_b_();

        // Parent render runs before the loops below, which draw the buttons again.
        super.func_230430_a_(pose, mouseX, mouseY, partialTicks);
        
        for(int i = 0; i < slotbuttons.length; i++){
            slotbuttons[i].func_230430_a_(pose, mouseX, mouseY, partialTicks);
        }
        
         for(int i = 0; i < normalbuttons.length; i++){
             // Index 1, the copy server settings button, is handled separately from the other
             // plain button.
             if(i != 1){
                 normalbuttons[i].func_230430_a_(pose, mouseX, mouseY, partialTicks);
                 } else{
                     if(!WeaponMasterMod.isMultiplayer) {
                         // In singleplayer it is hidden instead of drawn; this class never sets
                         // visible back to true.
                         normalbuttons[i].visible = false;
                     } else{
                         normalbuttons[i].func_230430_a_(pose, mouseX, mouseY, partialTicks);
                     }
                 }
         }
    }

    @Override
    public boolean func_231046_a_(int key, int scanCode, int modifiers) {
        // Compares the pressed key with the key bound to OPEN_SCREEN, so the same key that opens
        // the screen also closes it and is consumed.
        if (key == KeyHandler.OPEN_SCREEN.getKey().func_197937_c()) {
            func_231175_as__();
            return true;
        }
        return super.func_231046_a_(key, scanCode, modifiers);
    }

    /**
     * Renders an entity in the inventory screen.
     * @param posX  position X of the entity
     * @param posY  position Y of the entity
     * @param scale size of the entity
     * @param mouseX x-axis position of the mouse curser
     * @param mouseY y-axis position of the mouse curser
     * @param entityIn entity to render
     */
    public static void renderEntityInInventory(int posX, int posY, int scale, float mouseX, float mouseY, LivingEntity entityIn) {
        // atan of mouse offset / 40 maps an offset of 40 to about 0.785, flattening larger
        // offsets.
        float mouseYaw = (float)Math.atan(mouseX / 40.0F);
        float mousePitch = (float)Math.atan(mouseY / 40.0F);
        // Rotation comes only from the drag angles because callers pass 0 for mouseX and mouseY,
        // so atan(0 / 40) makes mouseYaw and mousePitch zero.
        RenderSystem.pushMatrix();
        // A z translation of 1050, then a z scale of -1, together with the 1000 on the pose stack,
        // sets the depth the model is drawn at.
        RenderSystem.translatef(posX, posY, 1050.0F);
        RenderSystem.scalef(1.0F, 1.0F, -1.0F);
        MatrixStack matrixstack = new MatrixStack();
        matrixstack.func_227861_a_(0.0D, 0.0D, 1000.0D);
        matrixstack.func_227862_a_(scale, scale, scale);
        // A 180-degree turn combined with a pitch turn by yRot gives the model's final orientation
        // on the pose stack.
        Quaternion quaternion = Vector3f.field_229183_f_.func_229187_a_(180.0F);
        Quaternion quaternion1 = Vector3f.field_229179_b_.func_229187_a_(ClientOnlyForgeSetup.yRot + mousePitch * 20.0F);
        quaternion.func_195890_a(quaternion1);
        matrixstack.func_227863_a_(quaternion);
        // The entity's real rotation fields are saved here and restored after drawing, so the
        // preview does not change the live entity.
        float oldBodyYaw = entityIn.field_70761_aq;
        float oldYaw = entityIn.field_70177_z;
        float oldPitch = entityIn.field_70125_A;
        float oldPrevHeadYaw = entityIn.field_70758_at;
        float oldHeadYaw = entityIn.field_70759_as;
        // Body and yaw both come from the horizontal drag angle xRot, and the head yaw fields copy
        // the yaw so the head faces the same way as the body.
        entityIn.field_70761_aq = ClientOnlyForgeSetup.xRot+ mouseYaw * 20.0F;
        entityIn.field_70177_z = ClientOnlyForgeSetup.xRot+ mouseYaw * 40.0F;
        entityIn.field_70125_A = -mousePitch * 20.0F;
        entityIn.field_70759_as = entityIn.field_70177_z;
        entityIn.field_70758_at = entityIn.field_70177_z;
        // Moves the model 0.90 units down before it is drawn.
        matrixstack.func_227861_a_(0.0D, -0.90D, 0.0D);
        EntityRendererManager entityrenderermanager = Minecraft.func_71410_x().func_175598_ae();
        // Conjugates the pitch quaternion and hands it to the renderer as its camera orientation.
        quaternion1.func_195892_e();
        entityrenderermanager.func_229089_a_(quaternion1);
        // Turns shadow drawing off for the preview; it is turned back on after the batch is
        // flushed.
        entityrenderermanager.func_178633_a(false);
        IRenderTypeBuffer.Impl irendertypebuffer$impl = Minecraft.func_71410_x().func_228019_au_().func_228487_b_();
        RenderSystem.runAsFancy(() -> {
            entityrenderermanager.func_229084_a_(entityIn, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, matrixstack, irendertypebuffer$impl, 15728880);
        });
        // Flushes the buffered geometry before shadows, entity angles and the matrix are restored.
        irendertypebuffer$impl.func_228461_a_();
        entityrenderermanager.func_178633_a(true);
        entityIn.field_70761_aq = oldBodyYaw;
        entityIn.field_70177_z = oldYaw;
        entityIn.field_70125_A = oldPitch;
        entityIn.field_70758_at = oldPrevHeadYaw;
        entityIn.field_70759_as = oldHeadYaw;
        RenderSystem.popMatrix();
    }
    
     /**
     * Rotates the preview model while it is being dragged with the mouse.
     */
    @Override
    public void func_212927_b(double mouseX, double mouseY) {
        // Angles are relative to the press point, for example fakexRot 30, xPos 100 and mouseX 130
        // give xRot 30 - 30 = 0.
        if(draggingPlayerMode){
            ClientOnlyForgeSetup.xRot = (ClientOnlyForgeSetup.fakexRot) - (int) (mouseX - (ClientOnlyForgeSetup.xPos));
            ClientOnlyForgeSetup.yRot = (ClientOnlyForgeSetup.fakeyRot) - (int) (mouseY - (ClientOnlyForgeSetup.yPos));	

            // One correction per event: 370 becomes 10 and -400 becomes -40, keeping angles inside
            // the range of plus and minus 360 after a single step.
            if(ClientOnlyForgeSetup.xRot >= 360){
                    ClientOnlyForgeSetup.xRot -= 360;
            } else if(ClientOnlyForgeSetup.xRot <= -360){
                    ClientOnlyForgeSetup.xRot += 360;
            }

            if(ClientOnlyForgeSetup.yRot >= 360){
                    ClientOnlyForgeSetup.yRot -= 360;
            } else if(ClientOnlyForgeSetup.yRot <= -360){
                    ClientOnlyForgeSetup.yRot += 360;
            }
        }
        // The parent handler always runs, whether or not a drag is active.
        super.func_212927_b(mouseX, mouseY);
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int mouseButton) {
        final int guiHeight = this.field_230709_l_;
        final int guiWidth = this.field_230708_k_;

            // Preview hit area spans x from width/2 + 10 to width/2 + 125 and y from height/2 - 60
            // to height/2 + 65, around the model drawn at width/2 + 70.
            if (this.isMouseOverArea(mouseX, mouseY, (guiWidth/2)+10, (guiHeight/2)-60, 115, 125)) {
                draggingPlayerMode = true;
                ClientOnlyForgeSetup.xPos = (int) Math.floor(mouseX);
                ClientOnlyForgeSetup.yPos = (int) Math.floor(mouseY);
                // The angles at press time are kept so each drag event measures from this starting
                // pose, not from the previous event.
                ClientOnlyForgeSetup.fakexRot = ClientOnlyForgeSetup.xRot;
                ClientOnlyForgeSetup.fakeyRot = ClientOnlyForgeSetup.yRot;
            }
        // Passed on even inside the preview area, so buttons there still get the click.
        return super.func_231044_a_(mouseX, mouseY, mouseButton);
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int mouseButton) {
      
            // Any mouse button release ends dragging.
            if (draggingPlayerMode) {
                draggingPlayerMode = false;
            }
        return super.func_231048_c_(mouseX, mouseY, mouseButton);
    }

    /**
     * Half-open rectangle test: the left and top edges count as inside, the right and bottom edges
     * do not.
     */
    private boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY) {
        return mouseX >= posX
                && mouseX < posX + sizeX
                && mouseY >= posY
                && mouseY < posY + sizeY;
    }

}

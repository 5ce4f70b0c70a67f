/*
 * Draws a player's carried items as models fixed to the player's body, as a layer of a biped
 * renderer. The per-frame entry func_225628_a_ calls renderPlayerWithItems. That method builds the
 * quiver and arrow models on first use, sends the client player to renderWithItems, and in
 * multiplayer sends other players to RenderHelper. renderWithItems reads layout strings and
 * per-slot position, rotation and scale arrays from ClientOnlyForgeSetup, then draws banner,
 * shield, quiver, hotbar slots and offhand in that order. Each item is attached to a model part,
 * offset by configuration plus uniqueSettings overrides, pushed aside by hasItems and
 * hasEquipments, then drawn by a per-type method.
 */
package com.galsato.weaponmaster.itemlayers;

import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.renderer.quiver.QuiverWithArrowsModel;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.configs.WeaponsMasterMultiModConfig;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.helper.ServerHelper;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.enchantment.IArmorVanishable;
import net.minecraft.enchantment.IVanishable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.BannerItem;
import net.minecraft.item.BowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.SpectralArrowItem;
import net.minecraft.item.TieredItem;
import net.minecraft.item.TridentItem;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.fml.ModList;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Layer indices used throughout are 0 to 8 for hotbar slots, 9 for shield, 10 for banner, 11 for
 * offhand and 12 for quiver. The position and rotation arrays hold three values per index,
 * starting at index*3.
 */
public class HumanoidItemLayer<T extends LivingEntity, M extends BipedModel<T> & IHasArm> extends LayerRenderer<T, M> {
    /**
     * Both models are built with arguments 64, 64 on the first renderPlayerWithItems call and
     * reused on every later frame. quiver is posed with an arrow count of 0, and arrows with the
     * projectile stack size.
     */
    public QuiverWithArrowsModel<T> quiver, arrows;
    /**
     * QUIVER is the only texture bound for the quiver body; renderWithItems picks one of the two
     * arrow textures by projectile type.
     */
    public static ResourceLocation QUIVER = new ResourceLocation("weaponmaster_ydm", "textures/entity/quiver.png");
    public static ResourceLocation ARROW_TEXTURE = new ResourceLocation("weaponmaster_ydm", "textures/entity/normal_arrow.png");
    public static ResourceLocation ARROW_TEXTURE_SPECTRAL = new ResourceLocation("weaponmaster_ydm", "textures/entity/spectral_arrow.png");


    public HumanoidItemLayer(final IEntityRenderer<T, M> renderer) {
        super(renderer);
    }

    /**
     * Branches only on the runtime type. The client player goes to renderWithItems, other players
     * go to RenderHelper, and any other entity gets nothing drawn.
     */
    public void renderPlayerWithItems(final LivingEntity entity, final MatrixStack matrixStack, final IRenderTypeBuffer buffer, final int packedLight) {

        // Creating the models here rather than in the constructor means later frames just pass
        // both null checks.
        if (quiver == null) {
            quiver = new QuiverWithArrowsModel<T>(64, 64);
        }
        if (arrows == null) {
            arrows = new QuiverWithArrowsModel<T>(64, 64);
        }
        if (entity instanceof ClientPlayerEntity) {
            renderWithItems(entity, matrixStack, buffer, packedLight);

        } else {

            // Other players are drawn only when WeaponMasterMod.isMultiplayer is set and the
            // parent model is a BipedModel, which RenderHelper receives as a raw type.
            if (WeaponMasterMod.isMultiplayer && entity instanceof PlayerEntity && this.func_215332_c() instanceof BipedModel) {

                RenderHelper.renderOtherPlayerWithItems((PlayerEntity) entity, matrixStack, buffer, packedLight, (BipedModel) this.func_215332_c());
            }

        }
    }

    //BLACKLIST AND WHITELIST
    public boolean blackListed(final Item item) {
        // The comma list is split again on every call and compared exactly with the item's
        // toString, so entries must not have spaces around the commas. A null list blacklists
        // nothing.
        if (ClientOnlyForgeSetup.blacklist != null) {
            final String[] blacklist = ClientOnlyForgeSetup.blacklist.split(",");
            for (final String bl : blacklist) {
                if (item.toString().equals(bl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches the same way as blackListed. renderWithItems consults it only for items outside the
     * bow, crossbow, trident and tiered branches, so with a null list those items are never drawn.
     */
    public boolean whiteListed(final Item item) {
        if (ClientOnlyForgeSetup.whitelist != null) {
            final String[] whitelist = ClientOnlyForgeSetup.whitelist.split(",");
            for (final String bl : whitelist) {
                if (item.toString().equals(bl)) {
                    return true;
                }
            }
        }
        return false;
    }

    //COUNT THE DISPLAYED ITEMS THIS SLOT HAS TO MAKE ROOM FOR
    private int hasItems(final PlayerEntity player, final String[][] moveTypes, final int slot, final int selected, final int shieldSlot, final int bannerSlot, final int[] toggleSlots) {

        // Returns how many other displayed items sit in the slots named by moveTypes[slot][0];
        // callers multiply the count by 0.042 and shift this slot that far. Example: the field
        // contains 1 and 3, hotbar slots 0 and 2 hold non-blacklisted stacks, neither is selected
        // and both toggles are on. The count is then 2 and the shift is 0.084.
        int count = 0;

        //hotbar
        for (int j = 0; j < 9; j++) {

            // Hotbar slot j is named by the digit j+1. It counts only if func_190926_b is false
            // for its stack, it is not blacklisted, it is not the selected slot and toggleSlots[j]
            // is 1. A selected value of -1 excludes no slot.
            if (moveTypes[slot][0].contains(String.valueOf(j + 1)) && !player.field_71071_by.func_70301_a(j).func_190926_b() && !blackListed(player.field_71071_by.func_70301_a(j).func_77973_b()) && selected != j && toggleSlots[j] == 1) {

                count++;
            }
        }

        //shield
        if (moveTypes[slot][0].contains("shield") && shieldSlot > -1 && selected != shieldSlot && toggleSlots[9] == 1) {
            // Shield and banner add one each when named, found in the hotbar (index above -1), not
            // selected, and toggled on at index 9 or 10 respectively.
            count++;
        }
        //banner
        if (moveTypes[slot][0].contains("banner") && bannerSlot > -1 && selected != bannerSlot && toggleSlots[10] == 1) {
            count++;
        }
        //get if quiver
        if (moveTypes[slot][0].contains("quiver")) {
            // The quiver counts at most once. The loop stops at the first hotbar stack whose
            // projectile is an ArrowItem, and it also requires toggleSlots[13] to be 1.
            for (int j = 0; j < 9; j++) {
                if (ServerHelper.getProjectile(player, player.field_71071_by.func_70301_a(j)) != null && ServerHelper.getProjectile(player, player.field_71071_by.func_70301_a(j)).func_77973_b() instanceof ArrowItem && !player.field_71071_by.func_70301_a(j).func_190926_b() && toggleSlots[13] == 1) {
                    count++;
                    break;
                }
            }
        }

        return count;
    }

    /**
     * The func_227860_a_ at the start pairs with the func_227865_b_ at the end, and the optional
     * child adjustment sits between them. renderWithItems keeps its own calls paired, so the depth
     * at the end matches the start.
     */
    @Override
    public void func_225628_a_(final MatrixStack matrixStack, final IRenderTypeBuffer buffer, final int packedLight, final T entity, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        matrixStack.func_227860_a_();
        // Child models get shrunk and lowered when that mod is present
        if (ModList.get().isLoaded("yearsc")) {
            if (this.func_215332_c().field_217114_e) {
                float childScale = 0.5F;
                matrixStack.func_227861_a_(0.0D, 0.75D, 0.0D);
                matrixStack.func_227862_a_(childScale, childScale, childScale);

            }
        }

        renderPlayerWithItems(entity, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();

    }

    //SHIFT ALONG THE CONFIGURED AXIS
    private void move(final MatrixStack matrixStack, final String[][] moveTypes, final int slot, final float translation) {

        // Shifts along the axis named in moveTypes[slot][1], negated when moveTypes[slot][2] is
        // "-". Any other sign keeps the value positive, and an axis other than x, y or z applies
        // nothing. Example: axis z, sign "-" and 0.084 pass (0, 0, -0.084).
        float translationUsed = translation;
        if (moveTypes[slot][2].equals("-")) {
            translationUsed = -translation;
        }
        if (moveTypes[slot][1].equals("x")) {
            matrixStack.func_227861_a_(translationUsed, 0, 0);

        } else if (moveTypes[slot][1].equals("y")) {
            matrixStack.func_227861_a_(0, translationUsed, 0);

        } else if (moveTypes[slot][1].equals("z")) {
            matrixStack.func_227861_a_(0, 0, translationUsed);
        }

    }

    //CHECK IF WEAR EQUIPMENTS
    private boolean hasEquipments(final PlayerEntity player, final String[][] moveTypes, final int slot) {
        // Returns true when any armor keyword in moveTypes[slot][0] matches a worn piece: helm
        // reads armor index 3, chest 2, legs 1 and boots 0. The result is a flag, so two matching
        // pieces still give one 0.038 shift.
        boolean move = false;
        if (moveTypes[slot][0].contains("helm")) {
            if (!player.field_71071_by.func_70440_f(3).func_190926_b()) {
                move = true;
            }
        }

        if (moveTypes[slot][0].contains("chest")) {
            if (!player.field_71071_by.func_70440_f(2).func_190926_b()) {
                move = true;
            }
        }
        if (moveTypes[slot][0].contains("legs")) {
            if (!player.field_71071_by.func_70440_f(1).func_190926_b()) {
                move = true;
            }
        }
        if (moveTypes[slot][0].contains("boots")) {
            if (!player.field_71071_by.func_70440_f(0).func_190926_b()) {
                move = true;
            }
        }
        return move;
    }

    /**
     * Draws every displayed item for the client player. All layout strings are parsed again each
     * frame, so changes in ClientOnlyForgeSetup appear on the next frame. Each item's transforms
     * are bracketed by their own func_227860_a_/func_227865_b_ pair.
     */
    private void renderWithItems(final LivingEntity entity, final MatrixStack matrixStack, final IRenderTypeBuffer buffer, final int packedLight) {

        // slotMover must split on "_" into at least 13 parts, one per layer index 0 to 12, or the
        // array build below throws ArrayIndexOutOfBoundsException. Each part splits on ";" into
        // three fields: the names list, the axis and the sign. hasItems, hasEquipments and move
        // read these fields.
        String[] moveSlots = ClientOnlyForgeSetup.slotMover.split("_");
        String[][] moveTypes = {moveSlots[0].split(";"), moveSlots[1].split(";"), moveSlots[2].split(";"), moveSlots[3].split(";"), moveSlots[4].split(";"), moveSlots[5].split(";"), moveSlots[6].split(";"), moveSlots[7].split(";"), moveSlots[8].split(";"), moveSlots[9].split(";"), moveSlots[10].split(";"), moveSlots[11].split(";"), moveSlots[12].split(";")};
        PlayerEntity p = (PlayerEntity) entity;

        // selected is the inventory's selected hotbar index, which keeps that slot off the body.
        // It may be set to -1 further down.
        int selected = p.field_71071_by.field_70461_c;
        // Blacklisted stacks are swapped for ItemStack.field_190927_a before anything else reads
        // them. The shield, banner and bow searches below therefore see the replacement rather
        // than the original.
        ItemStack stack1 = blackListed(p.field_71071_by.func_70301_a(0).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(0);
        ItemStack stack2 = blackListed(p.field_71071_by.func_70301_a(1).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(1);
        ItemStack stack3 = blackListed(p.field_71071_by.func_70301_a(2).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(2);
        ItemStack stack4 = blackListed(p.field_71071_by.func_70301_a(3).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(3);
        ItemStack stack5 = blackListed(p.field_71071_by.func_70301_a(4).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(4);
        ItemStack stack6 = blackListed(p.field_71071_by.func_70301_a(5).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(5);
        ItemStack stack7 = blackListed(p.field_71071_by.func_70301_a(6).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(6);
        ItemStack stack8 = blackListed(p.field_71071_by.func_70301_a(7).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(7);
        ItemStack stack9 = blackListed(p.field_71071_by.func_70301_a(8).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(8);
        ItemStack ammo = blackListed(p.field_71071_by.func_70301_a(10).func_77973_b()) ? ItemStack.field_190927_a : p.field_71071_by.func_70301_a(10);

        ItemStack offhand = blackListed(p.func_184592_cb().func_77973_b()) ? ItemStack.field_190927_a : p.func_184592_cb();


        // In items, index 9 is the offhand and index 10 is the inventory stack at index 10. This
        // differs from the layer indices, where 9 is the shield and 10 the banner.
        ItemStack[] items = {stack1, stack2, stack3, stack4, stack5, stack6, stack7, stack8, stack9, offhand, ammo};


        // Defaults for a player that is not a ClientPlayerEntity: all 14 toggles on and
        // zero-filled position, rotation and scale arrays.
        int[] toggleSlots = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        // The quiver reads slotPositions[36..38] and scale[12], so maxDisplaySlotNum must be at
        // least 13 for these arrays and for the attachment loop.
        int[] slotPositions = new int[WeaponMasterMod.maxDisplaySlotNum * 3];
        int[] slotRotations = new int[WeaponMasterMod.maxDisplaySlotNum * 3];
        int[] scale = new int[WeaponMasterMod.maxDisplaySlotNum];
        // slotAttachment splits on "," into at least maxDisplaySlotNum entries. The second
        // "-"-separated field of each entry is the model part name used by copyModelPartRotation.
        // An entry without "-" throws ArrayIndexOutOfBoundsException.
        String[] bodyattachments = ClientOnlyForgeSetup.slotAttachment.split(",");
        String[][] bodyattachment = new String[WeaponMasterMod.maxDisplaySlotNum][2];
        for (int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) {
            bodyattachment[i][0] = bodyattachments[i].split("-")[0];
            bodyattachment[i][1] = bodyattachments[i].split("-")[1];
        }
        if (p instanceof ClientPlayerEntity) {
            // Config toggles 0 to 13 become 1 or 0: 0 to 8 for hotbar slots, 9 shield, 10 banner,
            // 12 offhand and 13 quiver. The main-hand rule below reads toggle 11 from
            // WeaponsMasterMultiModConfig instead.
            toggleSlots = new int[]{ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[0].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[1].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[2].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[3].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[4].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[5].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[6].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[7].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[8].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[9].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[10].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[11].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[12].get() ? 1 : 0, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[13].get() ? 1 : 0};
            slotPositions = ClientOnlyForgeSetup.slotPositions;
            slotRotations = ClientOnlyForgeSetup.slotRotations;
            scale = ClientOnlyForgeSetup.scale;
        }
        // Once lastMainhandHit reaches hideTick and toggle 11 is on, selected becomes -1. No slot
        // equals -1, so the held slot is drawn on the body as well.
        if (ClientOnlyForgeSetup.lastMainhandHit >= ClientOnlyForgeSetup.hideTick) {
            if (WeaponsMasterMultiModConfig.TOGGLE_SLOT_MODEL[11].get())
                selected = -1;
        }


        //FIND THE SHIELD IF HAVE
        int shieldAt = -1;

        // shieldAt and bannerAt keep only the first hotbar match. A second shield or banner is not
        // excluded from the weapon loop and goes through the generic type branches.
        for (int i = 0; i < 9; i++) {
            if (items[i].func_77973_b() instanceof ShieldItem) {
                shieldAt = i;
                break;
            }
        }
        //FIND THE BANNER IF HAVE
        int bannerAt = -1;

        for (int i = 0; i < 9; i++) {
            if (items[i].func_77973_b() instanceof BannerItem) {
                bannerAt = i;
                break;
            }
        }

        //RENDER BANNER
        if (bannerAt != -1 && selected != bannerAt && toggleSlots[10] == 1) {
            // Drawn only when a banner is found, it is not selected and toggle 10 is on. It uses
            // layer index 10 for attachment, moveTypes, uniqueSettings, positions 30 to 32 and
            // scale[10].
            matrixStack.func_227860_a_();
            copyModelPartRotation(matrixStack, 10, bodyattachment, 0.01F, 1F);
            // Two move calls along the same configured axis: 0.042 per neighbouring item, plus a
            // separate 0.038 if any named armor is worn.
            float moveBy2 = hasItems(p, moveTypes, 10, selected, shieldAt, bannerAt, toggleSlots) * 0.042F;
            move(matrixStack, moveTypes, 10, moveBy2);

            float moveBy = hasEquipments(p, moveTypes, 10) ? 0.038F : 0F;
            move(matrixStack, moveTypes, 10, moveBy);

            int[] add = uniqueSettings(items[bannerAt], 10);
            // Positions are stored in hundredths, so slotPositions[30] of 25 plus an override of 5
            // gives 0.30 on the first axis. Rotation values below are used without that /100
            // scaling, with overrides add[3] to add[5] added.
            matrixStack.func_227861_a_(((float) slotPositions[30] + (float) add[0]) / 100F, ((float) slotPositions[31] + (float) add[1]) / 100F, ((float) slotPositions[32] + (float) add[2]) / 100F);

            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[30] + add[3]));
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[31] + add[4]));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[32] + add[5]));
            // Fixed corrections applied after the configured rotations: two 180 turns and a (0,
            // 0.6, -0.3) offset, the same for every banner.
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180));
            matrixStack.func_227861_a_(0.0D, 0.6D, (-0.3D));

            // scalePlus is scale plus override in hundredths, plus 0.001/100. Example: scale[10]
            // of 25 and no override give 0.25001, so the factor is 1.00001 on the 0.75 base. A
            // setting of -75 gives 0.00001 rather than 0.
            float scalePlus = (scale[10] + 0.001F + add[6]) / 100F;
            float baseScale = 0.75F;
            matrixStack.func_227862_a_(baseScale + scalePlus, baseScale + scalePlus, baseScale + scalePlus);
            Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, items[bannerAt], ItemCameraTransforms.TransformType.NONE, false, matrixStack, buffer, packedLight);
            matrixStack.func_227865_b_();
        }
        //RENDER SHIELD
        matrixStack.func_227860_a_();
        // The func_227860_a_ just above pairs with the func_227865_b_ at the very end of the
        // method. Shield, quiver, hotbar weapons and offhand are therefore all drawn one level
        // deeper than the banner, and removing either half unbalances the stack.
        if (shieldAt != -1 && selected != shieldAt && toggleSlots[9] == 1) {
            matrixStack.func_227860_a_();
            copyModelPartRotation(matrixStack, 9, bodyattachment, 1F, 1F);
            float moveBy2 = hasItems(p, moveTypes, 9, selected, shieldAt, bannerAt, toggleSlots) * 0.042F;
            move(matrixStack, moveTypes, 9, moveBy2);
            float moveBy = hasEquipments(p, moveTypes, 9) ? 0.038F : 0F;
            move(matrixStack, moveTypes, 9, moveBy);
            int[] add = uniqueSettings(items[shieldAt], 9);
            // The shield uses positions 27 to 29 and scale[9] on a 0.6 base, then a fixed 0.015
            // third-axis nudge. It shares the (-0.25, -0.375, -0.625) offset and the -90 turn with
            // the offhand shield branch.
            matrixStack.func_227861_a_(((float) slotPositions[27] + (float) add[0]) / 100F, ((float) slotPositions[28] + (float) add[1]) / 100F, ((float) slotPositions[29] + (float) add[2]) / 100F);
            matrixStack.func_227861_a_(0.0D, 0.0D, 0.015D);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[27] + add[3]));
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[28] + add[4]));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[29] + add[5]));
            matrixStack.func_227861_a_(0.3F, 0.7D, 0.5D);

            float scalePlus = (scale[9] + 0.001F + add[6]) / 100F;
            float baseScale = 0.6F;
            matrixStack.func_227862_a_(baseScale + scalePlus, baseScale + scalePlus, baseScale + scalePlus);
            matrixStack.func_227861_a_(-0.25D, -0.375D, -0.625D);
            //rot
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
            Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, items[shieldAt], ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, matrixStack, buffer, packedLight);
            matrixStack.func_227865_b_();
        }
        //RENDER ARROW
        if (p.field_71071_by != null && toggleSlots[13] == 1) {
            boolean hasBowOrCrossbow = false;
            ItemStack projectile = new ItemStack(Items.field_190931_a);
            //bow
            for (int i = 0; i < 9; i++) {
                if (items[i] != null)
                    if (items[i].func_77973_b() instanceof ShootableItem) {
                        projectile = ServerHelper.getProjectile(p, items[i]);
                        hasBowOrCrossbow = true;
                        break;
                    }
            }
            // size is the projectile stack's count. With no ShootableItem, projectile keeps its
            // initial stack but hasBowOrCrossbow stays false, so nothing is drawn.
            final int size = projectile.func_190916_E();
            if (size > 0 && hasBowOrCrossbow) {
                matrixStack.func_227860_a_();
                copyModelPartRotation(matrixStack, 12, bodyattachment, 1F, 1F);
                //ADDONS
                int[] add = new int[]{0, 0, 0, 0, 0, 0, 0};
                // add stays all zero, so uniqueSettings overrides never apply to the quiver.
                // Positions and rotations 36 to 38 and scale[12] on a 0.5 base place it.
                matrixStack.func_227861_a_(((float) slotPositions[36] + (float) add[0]) / 100F, ((float) slotPositions[37] + (float) add[1]) / 100F, ((float) slotPositions[38] + (float) add[2]) / 100F);
                float moveBy = hasItems(p, moveTypes, 12, selected, shieldAt, bannerAt, toggleSlots) * 0.042F;
                move(matrixStack, moveTypes, 12, moveBy);
                float moveByArmor = hasEquipments(p, moveTypes, 12) ? 0.038F : 0F;
                move(matrixStack, moveTypes, 12, moveByArmor);
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[36] + add[3]));
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[37] + add[4]));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[38] + add[5]));

                float scalePlus = (scale[12] + 0.001F + add[6]) / 100F;
                float baseScale = 0.5F;
                matrixStack.func_227862_a_(baseScale + scalePlus, baseScale + scalePlus, baseScale + scalePlus);

                ((QuiverWithArrowsModel) quiver).setupAnim(0, p, 0.0F, 0.0F,
                        0.0F,
                        0.0F, 0.0F);
                // texture is never reassigned, so the quiver body always uses QUIVER. The arrows
                // are posed with size and drawn before the quiver body, which is posed with count
                // 0.
                ResourceLocation texture = QUIVER;
                // A projectile that is neither SpectralArrowItem nor ArrowItem draws the quiver
                // without arrows.
                if (projectile.func_77973_b() != null && projectile.func_77973_b() != Items.field_190931_a) {
                    //SPECTRAL
                    if (projectile.func_77973_b() instanceof SpectralArrowItem) {
                        // SpectralArrowItem extends ArrowItem, so this test must come first or
                        // spectral arrows would take the normal texture.
                        final ResourceLocation arrow = ARROW_TEXTURE_SPECTRAL;
                        IVertexBuilder vertexConsumer = buffer.getBuffer(RenderType.func_228640_c_(arrow));
                        ((QuiverWithArrowsModel) arrows).setupAnim(size, p, 0.0F, 0.0F,
                                0.0F,
                                0.0F, 0.0F);
                        arrows.func_225598_a_(matrixStack, vertexConsumer, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
                        //NORMAL
                    } else if (projectile.func_77973_b() instanceof ArrowItem) {
                        final ResourceLocation arrow = ARROW_TEXTURE;
                        IVertexBuilder vertexConsumer = buffer.getBuffer(RenderType.func_228640_c_(arrow));
                        ((QuiverWithArrowsModel) arrows).setupAnim(size, p, 0.0F, 0.0F,
                                0.0F,
                                0.0F, 0.0F);
                        arrows.func_225598_a_(matrixStack, vertexConsumer, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

                    }
                }

                //QUIVER
                IVertexBuilder vertexConsumer = buffer.getBuffer(RenderType.func_228640_c_(texture));
                quiver.func_225598_a_(matrixStack, vertexConsumer, packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
                matrixStack.func_227865_b_();
            }

        }

        //RENDER OTHER WEAPONS
        for (int slot = 0; slot < 9; slot++) {
            // A hotbar slot is drawn when func_190926_b is false for its stack, it is not
            // selected, it is not the shield or banner already drawn, and its toggle is on.
            if (!items[slot].func_190926_b() && selected != slot && shieldAt != slot && bannerAt != slot && toggleSlots[slot] == 1) {
                matrixStack.func_227860_a_();
                copyModelPartRotation(matrixStack, slot, bodyattachment, 1F, 1F);

                //ADDONS
                int[] add = uniqueSettings(items[slot], slot);
                // Here the layer index equals the hotbar index, so slot 4 reads positions and
                // rotations 12 to 14 and scale[4].
                matrixStack.func_227861_a_(((float) slotPositions[slot * 3] + (float) add[0]) / 100F, ((float) slotPositions[slot * 3 + 1] + (float) add[1]) / 100F, ((float) slotPositions[slot * 3 + 2] + (float) add[2]) / 100F);
                float moveBy = hasItems(p, moveTypes, slot, selected, shieldAt, bannerAt, toggleSlots) * 0.042F;
                move(matrixStack, moveTypes, slot, moveBy);
                float moveByArmor = hasEquipments(p, moveTypes, slot) ? 0.038F : 0F;
                move(matrixStack, moveTypes, slot, moveByArmor);
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[slot * 3] + add[3]));
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[slot * 3 + 1] + add[4]));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[slot * 3 + 2] + add[5]));

                TransformType ctx = TransformType.THIRD_PERSON_RIGHT_HAND;
                boolean rightHanded = entity.func_184591_cq() == HandSide.RIGHT;
                if (slot == 11) {
                    ctx = rightHanded ? TransformType.THIRD_PERSON_RIGHT_HAND : TransformType.THIRD_PERSON_LEFT_HAND;
                }


                // Hotbar items scale on a 1.0 base, so a setting of 0 with no override gives
                // 1.00001.
                float scalePlus = (scale[slot] + 0.001F + add[6]) / 100F;
                float baseScale = 1F;
                matrixStack.func_227862_a_(baseScale + scalePlus, baseScale + scalePlus, baseScale + scalePlus);

                //DIFFERENT ITEMS
                if (items[slot].func_77973_b() instanceof BowItem) {
                    // Branch order decides the pose. BowItem and CrossbowItem are tested first, so
                    // a bow never reaches the tiered branch even if it would match it.
                    renderBowItem(slot, entity, items[slot], matrixStack, buffer, packedLight, ctx);
                }
                //CROSSBOW
                else if (items[slot].func_77973_b() instanceof CrossbowItem) {
                    renderCrossbowItem(slot, entity, items[slot], matrixStack, buffer, packedLight, ctx);
                }
                //TRIDENTS
                else if (items[slot].func_77973_b().getClass().equals(TridentItem.class)) {
                    renderTridentItem(slot, entity, items[slot], matrixStack, buffer, packedLight, ctx);
                }
                //OTHER UNKNOWN OR ARMORVANISHABLE, ONLY IF WHITELISTED
                else if (!(items[slot].func_77973_b() instanceof TieredItem) && !(items[slot].func_77973_b() instanceof IVanishable) || items[slot].func_77973_b() instanceof IArmorVanishable) {
                    if (whiteListed(items[slot].func_77973_b())) {
                        matrixStack.func_227861_a_(0.0D, 0.7D, 0.0D);
                        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180));
                        renderNormalItem(slot, entity, items[slot], matrixStack, buffer, packedLight, ctx);
                    }
                }
                //TIERED AND VANISHABLE
                else {
                    renderTieredItem(slot, entity, items[slot], matrixStack, buffer, packedLight, ctx);
                }
                matrixStack.func_227865_b_();
            }
        }


        //RENDER OFFHAND
        int itemslot = 9;
        // itemslot indexes items, where 9 is the offhand. slot 11 selects attachment, moveTypes,
        // positions 33 to 35 and scale[11], and the toggle checked is slot + 1, which is 12.
        int slot = 11;
        // The offhand is drawn only once lastOffhandHit reaches hideTick, using the same hideTick
        // as the main-hand rule.
        if (!items[itemslot].func_190926_b() && toggleSlots[slot + 1] == 1 && ClientOnlyForgeSetup.lastOffhandHit >= ClientOnlyForgeSetup.hideTick) {
            //FOREARM
            if (items[itemslot].func_77973_b() != null && items[itemslot].func_77973_b() instanceof ShieldItem) {
                // An offhand shield gets its own pose: a 0.6 base scale, a (0.3, 0.35, 0.38)
                // offset, the shared shield offset and -90 turn, plus an extra -35 turn, drawn
                // with THIRD_PERSON_RIGHT_HAND.
                matrixStack.func_227860_a_();
                copyModelPartRotation(matrixStack, slot, bodyattachment, 1F, 1F);

                //ADDONS
                int[] add = uniqueSettings(items[itemslot], 11);
                matrixStack.func_227861_a_(((float) slotPositions[slot * 3] + (float) add[0]) / 100F, ((float) slotPositions[slot * 3 + 1] + (float) add[1]) / 100F, ((float) slotPositions[slot * 3 + 2] + (float) add[2]) / 100F);
                float moveBy = hasItems(p, moveTypes, slot, selected, shieldAt, bannerAt, toggleSlots) * 0.042F;
                move(matrixStack, moveTypes, slot, moveBy);
                float moveByArmor = hasEquipments(p, moveTypes, slot) ? 0.038F : 0F;
                move(matrixStack, moveTypes, slot, moveByArmor);

                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[slot * 3] + add[3]));
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[slot * 3 + 1] + add[4]));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[slot * 3 + 2] + add[5]));
                final TransformType ctx = TransformType.THIRD_PERSON_RIGHT_HAND;


                matrixStack.func_227861_a_(0.3F, 0.35D, 0.38D);

                float scalePlus = (scale[slot] + 0.001F + add[6]) / 100F;
                float baseScale = 0.6F;
                matrixStack.func_227862_a_(baseScale + scalePlus, baseScale + scalePlus, baseScale + scalePlus);
                matrixStack.func_227861_a_(-0.25D, -0.375D, -0.625D);
                //rot
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90.0F));
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-35F));


                Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, items[itemslot], ctx, false, matrixStack, buffer, packedLight);
                matrixStack.func_227865_b_();
            } else {
                // Any other offhand item follows the hotbar type branches on a 1.0 base scale,
                // with ctx fixed to THIRD_PERSON_RIGHT_HAND whichever hand is main.
                matrixStack.func_227860_a_();
                copyModelPartRotation(matrixStack, slot, bodyattachment, 1F, 1F);

                //ADDONS
                int[] add = uniqueSettings(items[itemslot], 11);
                matrixStack.func_227861_a_(((float) slotPositions[slot * 3] + (float) add[0]) / 100F, ((float) slotPositions[slot * 3 + 1] + (float) add[1]) / 100F, ((float) slotPositions[slot * 3 + 2] + (float) add[2]) / 100F);
                float moveBy = hasItems(p, moveTypes, slot, selected, shieldAt, bannerAt, toggleSlots) * 0.042F;
                move(matrixStack, moveTypes, slot, moveBy);
                float moveByArmor = hasEquipments(p, moveTypes, slot) ? 0.038F : 0F;
                move(matrixStack, moveTypes, slot, moveByArmor);

                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[slot * 3] + add[3]));
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[slot * 3 + 1] + add[4]));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[slot * 3 + 2] + add[5]));
                final TransformType ctx = TransformType.THIRD_PERSON_RIGHT_HAND;


                float scalePlus = (scale[slot] + 0.001F + add[6]) / 100F;
                float baseScale = 1F;
                matrixStack.func_227862_a_(baseScale + scalePlus, baseScale + scalePlus, baseScale + scalePlus);
                if (items[itemslot].func_77973_b() instanceof BowItem) {
                    renderBowItem(itemslot, entity, items[itemslot], matrixStack, buffer, packedLight, ctx);
                } else if (items[itemslot].func_77973_b() instanceof CrossbowItem) {
                    renderCrossbowItem(itemslot, entity, items[itemslot], matrixStack, buffer, packedLight, ctx);
                } else if (items[itemslot].func_77973_b().getClass().equals(TridentItem.class)) {
                    renderTridentItem(itemslot, entity, items[itemslot], matrixStack, buffer, packedLight, ctx);
                } else if (!(items[itemslot].func_77973_b() instanceof TieredItem) && !(items[itemslot].func_77973_b() instanceof IVanishable) || items[itemslot].func_77973_b() instanceof IArmorVanishable) {
                    if (whiteListed(items[itemslot].func_77973_b())) {
                        matrixStack.func_227861_a_(0D, 0.7D, 0.0D);
                        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180));
                        renderNormalItem(itemslot, entity, items[itemslot], matrixStack, buffer, packedLight, ctx);
                    }
                } else {
                    renderTieredItem(itemslot, entity, items[itemslot], matrixStack, buffer, packedLight, ctx);
                }
                matrixStack.func_227865_b_();
            }
        }
        // Closes the level opened before the shield block, returning to the depth that
        // func_225628_a_ pairs with its own func_227865_b_.
        matrixStack.func_227865_b_();
    }

    /**
     * Passes the stack to the chosen part's func_228307_a_; every item attached through
     * copyModelPartRotation goes through here.
     */
    public void translateToHand(final ModelRenderer part, final HandSide side, final MatrixStack matrixStack) {

        part.func_228307_a_(matrixStack);
    }

    /**
     * Offsets are divided by 16, so an x of 8 gives 0.5. The z, y and x turns go through
     * func_229193_c_ in that order, each skipped when zero, and scaling is skipped when all three
     * factors are 1.
     */
    public void translateAndRotate(final MatrixStack matrixStack, final float x, final float y, final float z, final float xRot, final float yRot, final float zRot, final float xScale, final float yScale, final float zScale) {

        matrixStack.func_227861_a_(x / 16.0F, y / 16.0F, z / 16.0F);

        if (zRot != 0.0F) {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(zRot));
        }

        if (yRot != 0.0F) {
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(yRot));
        }

        if (xRot != 0.0F) {
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(xRot));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            matrixStack.func_227862_a_(xScale, yScale, zScale);
        }

    }

    /**
     * Picks the part named by bodyattachment[slot][1]: head, body, rarm, larm, rleg or lleg.
     * Matching is exact and case-sensitive, and any other name falls back to field_78115_e, the
     * same part as body.
     */
    public void copyModelPartRotation(final MatrixStack matrixStack, final int slot, final String[][] bodyattachment, final float multiplier, final float maxRotateChanger) {

        ModelRenderer part = this.func_215332_c().field_78115_e;
        if (bodyattachment[slot][1].equals("head")) {
            part = this.func_215332_c().func_205072_a();
        } else if (bodyattachment[slot][1].equals("body")) {
            part = this.func_215332_c().field_78115_e;

        } else if (bodyattachment[slot][1].equals("rarm")) {
            part = this.func_215332_c().field_178723_h;

        } else if (bodyattachment[slot][1].equals("larm")) {
            part = this.func_215332_c().field_178724_i;

        } else if (bodyattachment[slot][1].equals("rleg")) {
            part = this.func_215332_c().field_178721_j;

        } else if (bodyattachment[slot][1].equals("lleg")) {
            part = this.func_215332_c().field_178722_k;

        }
        translateToHand(part, HandSide.RIGHT, matrixStack);
    }

    /**
     * Trident pose: a 140 turn, an offset, a 0.9 scale, a reverse offset and a -60 turn. It is
     * bracketed by its own func_227860_a_/func_227865_b_ pair.
     */
    private void renderTridentItem(final int slot, final LivingEntity entity, final ItemStack itemStack, final MatrixStack matrixStack, final IRenderTypeBuffer buffer, final int packedLight, final TransformType ctx) {
        matrixStack.func_227860_a_();


        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(140F));
        matrixStack.func_227861_a_(0.7F, 0.9D, 0.61D);
        matrixStack.func_227862_a_(0.9F, 0.9F, 0.9F);
        matrixStack.func_227861_a_(-0.45F, -1.07F, -0.535F);

        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60F));
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, itemStack, ctx, false, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    /**
     * Crossbow pose: an offset, 180 and 270 turns, the mirrored (0.8, -0.8, -0.8) scale and a
     * small offset. The 0 turn changes nothing; 60 and 90 turns finish the pose.
     */
    private void renderCrossbowItem(final int slot, final LivingEntity entity, final ItemStack itemStack, final MatrixStack matrixStack, final IRenderTypeBuffer buffer, final int packedLight, final TransformType ctx) {


        matrixStack.func_227860_a_();


        matrixStack.func_227861_a_((-0.05D), 0.35D, 0.16D);

        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(270F));
        matrixStack.func_227862_a_(0.8F, -0.8F, -0.8F);

        matrixStack.func_227861_a_(0.1F, -0.2F, 0.0D);

        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0F));


        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(60F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90F));
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, itemStack, ctx, false, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();

    }

    /**
     * Bow pose: the same mirrored 0.8 scale as the other poses, then turns of 97, -6 and 40.
     */
    private void renderBowItem(final int slot, final LivingEntity entity, final ItemStack itemStack, final MatrixStack matrixStack, final IRenderTypeBuffer buffer, final int packedLight, final TransformType ctx) {


        matrixStack.func_227860_a_();

        matrixStack.func_227861_a_(0D, 0.35D, 0.16D);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180));
        matrixStack.func_227862_a_(0.8F, -0.8F, -0.8F);

        matrixStack.func_227861_a_((-0.05D), 0.2D, (-0.07D));

        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(97F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-6F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(40F));
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, itemStack, ctx, false, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    /**
     * Whitelisted generic items get only the mirrored scale and a small offset, with no closing
     * turns. The caller has already applied the 0.7 offset and a 180 turn.
     */
    private void renderNormalItem(final int slot, final LivingEntity entity, final ItemStack itemStack, final MatrixStack matrixStack, final IRenderTypeBuffer buffer, final int packedLight, final TransformType ctx) {

        matrixStack.func_227860_a_();

        matrixStack.func_227861_a_(0D, 0.35D, 0.16D);

        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180));
        matrixStack.func_227862_a_(0.8F, -0.8F, -0.8F);
        matrixStack.func_227861_a_(0.1F, -0.1F, (-0.08F));

        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, itemStack, ctx, false, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    /**
     * Tiered and vanishable items: the mirrored 0.8 scale, a (-0.2, -0.1, 0) offset, then 90 and
     * 55 turns.
     */
    private void renderTieredItem(final int slot, final LivingEntity entity, final ItemStack itemStack, final MatrixStack matrixStack, final IRenderTypeBuffer buffer, final int packedLight, final TransformType ctx) {
        matrixStack.func_227860_a_();

        matrixStack.func_227861_a_((-0.05D), 0.3D, 0.16D);

        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180));
        matrixStack.func_227862_a_(0.8F, -0.8F, -0.8F);
        matrixStack.func_227861_a_((-0.2D), (-0.1D), (-0.0D));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(55F));
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, itemStack, ctx, false, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }

    /**
     * Maps the layer index to a key: 0 to 8 become "1" to "9", then 9 "shield", 10 "banner", 11
     * "offhand", 12 "quiver", and anything else "0". The first uniqueItemDisplay entry whose name
     * equals the item's toString and whose ninth field equals that key is turned into seven ints
     * by getData. Otherwise the result is seven zeros.
     */
    public static int[] uniqueSettings(final ItemStack stack, final int slotNumber) {
        String selectedSlotNumber = "0";
        if (slotNumber < 9) {

            selectedSlotNumber = String.valueOf(slotNumber + 1);
        } else if (slotNumber == 9) {
            selectedSlotNumber = "shield";

        } else if (slotNumber == 10) {
            selectedSlotNumber = "banner";

        } else if (slotNumber == 11) {
            selectedSlotNumber = "offhand";

        } else if (slotNumber == 12) {
            selectedSlotNumber = "quiver";

        }
        if (stack != null && stack.func_77973_b() != null) {
            if (ModUtils.stringContains(ClientOnlyForgeSetup.uniqueItemDisplay, ",")) {
                if (ModUtils.stringContains(ClientOnlyForgeSetup.uniqueItemDisplay, " ")) {
                    // Entries are separated by single spaces, and an entry without a comma is
                    // skipped.
                    String[] allData = ClientOnlyForgeSetup.uniqueItemDisplay.split(" ");
                    for (int i = 0; i < allData.length; i++) {
                        if (ModUtils.stringContains(allData[i], ",")) {
                            String name = StringUtils.substringBefore(allData[i], ",");

                            String[] data = allData[i].split(",");
                            // Example: hotbar index 1 has key "2", so a matching entry
                            // "<name>,5,0,-3,0,90,0,10,2" returns {5, 0, -3, 0, 90, 0, 10}.
                            if (ModUtils.arrayExist(data, 9) && stack.func_77973_b().toString() != null && stack.func_77973_b().toString().equals(name) && ModUtils.stringEquals(data[8], selectedSlotNumber)) {
                                return getData(allData[i]);
                            }
                        }
                    }


                } else {
                    // Without any space, the whole string is treated as one entry and matched the
                    // same way.
                    String name = StringUtils.substringBefore(ClientOnlyForgeSetup.uniqueItemDisplay, ",");
                    String[] data = ClientOnlyForgeSetup.uniqueItemDisplay.split(",");
                    if (ModUtils.arrayExist(data, 9) && stack.func_77973_b().toString() != null && stack.func_77973_b().toString().equals(name) && ModUtils.stringEquals(data[8], selectedSlotNumber)) {
                        return getData(ClientOnlyForgeSetup.uniqueItemDisplay);
                    }
                }
            }
        }
        return new int[]{0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * Reads fields 1 to 7 of a comma-separated entry as x, y, z, xrot, yrot, zrot and scale; the
     * name in field 0 and the key in field 8 are not read. Any field NumberUtils.isCreatable
     * rejects stays 0, so "abc" in field 2 leaves y at 0.
     */
    public static int[] getData(final String entry) {

        String[] txtArray = entry.split(",");
        // When ModUtils.arrayExist rejects the array for 8, all seven values are 0.
        if (ModUtils.arrayExist(txtArray, 8)) {
            int x = 0;
            if (NumberUtils.isCreatable(txtArray[1])) {
                // parseField decodes like Integer.decode, so "0x10" reads as 16 and "010" as 8; a decimal
                // or out-of-range number reads as 0.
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
            // Order matches how callers index add: 0 to 2 position, 3 to 5 rotation, 6 scale.
            return new int[]{x, y, z, xrot, yrot, zrot, scale};

        }
        return new int[]{0, 0, 0, 0, 0, 0, 0};
    }
}

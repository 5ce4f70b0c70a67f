/*
 * Draws a player's stored hotbar, offhand, shield, banner and ammo items as models attached to
 * body parts of a biped model. renderOtherPlayerWithItems reads everything from the player's
 * PlayerData: the inventory copy, the toggles, the position, rotation and scale arrays, and the
 * attachment and mover strings. For each shown item it anchors to a body part with
 * copyModelPartRotation and adds per-item offsets from uniqueSettings. It then shifts the item
 * along a mover axis by amounts from hasItems and hasEquipments through move, and hands it to a
 * per-type render helper. Quiver and arrow models are cached per player name in two static maps,
 * and every item is drawn between a matched func_227860_a_/func_227865_b_ pair so its transforms
 * do not leak into the next item.
 */
package com.galsato.weaponmaster.itemlayers;

import com.google.common.collect.Maps;
import com.galsato.weaponmaster.WeaponMasterMod;
import com.galsato.weaponmaster.renderer.quiver.QuiverWithArrowsModel;
import com.galsato.weaponmaster.setup.helper.ModUtils;
import com.galsato.weaponmaster.setup.helper.ServerHelper;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.SpectralArrowRenderer;
import net.minecraft.client.renderer.entity.TippedArrowRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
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
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShieldItem;
import net.minecraft.item.SpectralArrowItem;
import net.minecraft.item.TieredItem;
import net.minecraft.item.TridentItem;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class RenderHelper {
    /**
     * Quiver models keyed by the player's display-name string; renderOtherPlayerWithItems creates
     * an entry lazily at 64x64 the first time a name is seen, and this class only ever adds
     * entries.
     */
    public static final Map<String, QuiverWithArrowsModel<PlayerEntity>> quiverModels = Maps.newHashMap();
    /**
     * Separate per-name model used only for the arrows, so the count passed to its setupAnim does
     * not change the quiver model's own pose.
     */
    public static final Map<String, QuiverWithArrowsModel<PlayerEntity>> arrowsModels = Maps.newHashMap();
    /**
     * Maps slotNumber to a slot key (0-8 give "1".."9", 9 "shield", 10 "banner", 11 "offhand", 12
     * "quiver", anything else stays "0"). It then searches txt, a space-separated list of
     * "name,x,y,z,xrot,yrot,zrot,scale,slotKey" entries, for one whose name equals the item's
     * toString and whose ninth field matches the key. Example: slotNumber 2 gives "3", and entry
     * "bow,5,0,-3,0,90,0,10,3" for an item whose toString is "bow" returns {5,0,-3,0,90,0,10}.
     */
    public static int[] uniqueSettings(ItemStack stack, int slotNumber,String txt) {
        String selectedSlotNumber = "0";
        if(slotNumber < 9) { //1-9
        	selectedSlotNumber =  String.valueOf(slotNumber+1);
        }else if(slotNumber == 9) { // shield
        	selectedSlotNumber =  "shield";
        }else if(slotNumber == 10) { // banner
        	selectedSlotNumber =  "banner";
        }else if(slotNumber == 11) { //offhand
        	selectedSlotNumber =  "offhand";
        }else if(slotNumber == 12) { // quiver
        	selectedSlotNumber =  "quiver";
        }
         
        // Text without any comma cannot hold an entry, so it falls straight through to the
        // all-zero result.
        if(stack != null && stack.func_77973_b() != null && ModUtils.stringContains(txt, ",")) {
            if(ModUtils.stringContains(txt, " ")) {
            	// Each space-separated token is tested on its own and tokens without a comma are
            	// skipped; the first match is returned, so if two entries share a name and slot
            	// key, the later one is ignored.
            	String[] allData = txt.split(" ");
            	for(int i = 0; i < allData.length;i++) {
                    if(ModUtils.stringContains(allData[i], ",")) {
                        String name = StringUtils.substringBefore(allData[i],",");
                        String[] data = allData[i].split(",");
                        // ModUtils.arrayExist(data, 9) guards the read of data[8], the slot key
                        // field.
                        if(ModUtils.arrayExist(data,9)) {
                        	if(stack.func_77973_b().toString() != null && stack.func_77973_b().toString().equals(name) && ModUtils.stringEquals(data[8],selectedSlotNumber)) {                      		
    		                	return getData(allData[i]);
                        	}                    	
                        }
                    }
                }
            }else {
                // Single-entry form with no spaces: the whole string is one entry, checked under
                // the same name and slot-key rules.
                String name = StringUtils.substringBefore(txt,",");
                String[] data = txt.split(",");
            	if(ModUtils.arrayExist(data,9)) {
            	if(stack.func_77973_b().toString() != null && stack.func_77973_b().toString().equals(name) && ModUtils.stringEquals(data[8],selectedSlotNumber)) {                      		
		                return getData(txt);
                	}                   	
                }
            }
            
            
        }


        // All-zero result when nothing matches; callers add these values to their base offsets,
        // rotations and scale, so no match leaves the configured placement unchanged.
        return new int[]{0,0,0,0,0,0,0};
    }
    /**
     * Parses fields 1 to 7 of one entry into {x, y, z, xrot, yrot, zrot, scale}; field 0 (the
     * name) and field 8 (the slot key) are not read here, and any field that fails parsing becomes
     * 0.
     */
    public static int[] getData(String entry) {
        String[] txtArray = entry.split(",");
        // ModUtils.arrayExist(txtArray, 8) gates the reads of indexes 1 to 7; otherwise all seven
        // values are 0.
        if(ModUtils.arrayExist(txtArray,8)) {
            int x = 0;
            // NumberUtils.isCreatable also accepts decimals such as "2.5", which createInteger
            // then rejects, so parseField turns "2.5" into 0 rather than 2.
            if(NumberUtils.isCreatable(txtArray[1])) {
                x = parseField(txtArray[1]);
            }
            int y = 0;
            if(NumberUtils.isCreatable(txtArray[2])) {
                y = parseField(txtArray[2]);
            }
            int z = 0;
            if(NumberUtils.isCreatable(txtArray[3])) {
                z = parseField(txtArray[3]);
            }
            int xrot = 0;
            if(NumberUtils.isCreatable(txtArray[4])) {
                xrot = parseField(txtArray[4]);
            }
            int yrot = 0;
            if(NumberUtils.isCreatable(txtArray[5])) {
                yrot = parseField(txtArray[5]);
            }
            int zrot = 0;
            if(NumberUtils.isCreatable(txtArray[6])) {
                zrot = parseField(txtArray[6]);
            }
            int scale = 0;
            if(NumberUtils.isCreatable(txtArray[7])) {
                scale = parseField(txtArray[7]);
            }
            return new int[]{x,y,z,xrot,yrot,zrot,scale};
        }
        return new int[]{0,0,0,0,0,0,0};
    }
    /**
     * NumberUtils.createInteger decodes like Integer.decode, so "-7" gives -7 and "0x1F" gives 31;
     * a decimal or a value outside int range throws NumberFormatException and yields 0.
     */
    public static int parseField(String field) {
        try {
            return NumberUtils.createInteger(field);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    /**
     * True when the item's toString exactly equals one comma-separated entry of txt; a null list
     * or a null stack gives false. Entries are not trimmed, so in "a, b" the second entry is " b"
     * and only matches a name with a leading space.
     */
    public static boolean blackListed(ItemStack item, String txt) {
    	if(txt != null) {			
    		if(item == null) {
    			return false;
    		}else {
    			// An empty txt splits into a single empty entry, which matches only an item whose
    			// toString is empty.
    			String[] blacklist = txt.split(",");
    			for(String bl :blacklist) {
    				if(item.func_77973_b().toString().equals(bl)) {
    					return true;
    				}
    			}
    		}
    	}
    	return false;
    }
    /**
     * Same exact-match rule as blackListed, applied to the whitelist; renderOtherPlayerWithItems
     * consults it only for items that are not bows, crossbows, tridents or tool-like items.
     */
    public static boolean whiteListed(ItemStack item, String txt) {
    	if(txt != null) {
    		if(item == null) {
    			return false;
    		}else {
    			String[] whitelist = txt.split(",");
    			for(String wl :whitelist) {
    				if(item.func_77973_b().toString().equals(wl)) {
    					return true;
    				}
    			}
    		}
    	}
    	
    	return false;
    }
    /**
     * moveTypes[slot] is the ';'-split mover entry for one display slot: [0] is the trigger list,
     * [1] is the axis "x", "y" or "z", and [2] is "-" to reverse direction. The entry needs at
     * least three parts. Example: "1,2;z;-" with translation 0.084 translates by (0, 0, -0.084),
     * and any other axis string translates nothing.
     */
    public static void move(MatrixStack matrixStack, String[][] moveTypes, int slot, float translation) {
    	if(moveTypes[slot][2].equals("-")) {
    		translation = -translation;
    	}
        if(moveTypes[slot][1].equals("x")) {
        	matrixStack.func_227861_a_(translation, 0, 0);
        }else if(moveTypes[slot][1].equals("y")) {
        	matrixStack.func_227861_a_(0, translation, 0);
        }else if(moveTypes[slot][1].equals("z")) {
        	matrixStack.func_227861_a_(0, 0, translation);
        }
    }
    /**
     * Counts the other displayed items named in the slot's trigger list: hotbar slots by digit,
     * plus the shield, the banner and a quiver. Each counts only if it is present, not the
     * selected slot, and toggled on. The caller multiplies the count by 0.042.
     */
    public static int hasItems(ItemStack[] items, PlayerEntity player, String[][] moveTypes, int slot, int selected,int shieldSlot,int bannerSlot, int[] toggleSlots) {
        int count = 0;
        // Slot digits are matched by substring, so "3,5" and "35" both count slots 3 and 5.
        // Example: trigger "1,2,shield" with slots 1 and 2 filled and shown and a shown shield
        // gives 3, which is a 0.126 shift.
        for (int j = 0; j < 9; j++) {
            if(moveTypes[slot][0].contains(String.valueOf(j+1)) && items[j] != null && !items[j].func_190926_b() && selected != j && toggleSlots[j] == 1) {
                count++;
            }
        }
        if(moveTypes[slot][0].contains("shield") && shieldSlot > -1 && selected != shieldSlot && toggleSlots[9] == 1) {
        	count++;
        }
        if(moveTypes[slot][0].contains("banner") && bannerSlot > -1 && selected != bannerSlot && toggleSlots[10] == 1) {
        	count++;
        }
        // The quiver adds at most 1: the loop breaks at the first hotbar stack whose
        // ServerHelper.getProjectile result is an ArrowItem, and toggleSlots[13] must be on.
        if(moveTypes[slot][0].contains("quiver")) {
        	 for (int j = 0; j < 9; j++) {
                 if(ServerHelper.getProjectile(player,items[j]) != null && ServerHelper.getProjectile(player,items[j]).func_77973_b() instanceof ArrowItem) {
                	 if(!items[j].func_190926_b() && toggleSlots[13] == 1) {
                		 count++;
                		 break;
                	 }
                 }
             }
        }
      
        return count;
    }
    /**
     * True if the trigger list names "helm", "chest", "legs" or "boots" and the player's armor
     * slot 3, 2, 1 or 0 respectively is not empty. Several matches still give one true, so the
     * caller's armor shift stays a single 0.038.
     */
    public static boolean hasEquipments(PlayerEntity player, String[][] moveTypes, int slot) {
    	boolean move = false;
    	if(moveTypes[slot][0].contains("helm") && !player.field_71071_by.func_70440_f(3).func_190926_b()) {
    		move = true;
       }
       if(moveTypes[slot][0].contains("chest") && !player.field_71071_by.func_70440_f(2).func_190926_b()) {
    		move = true;
       }
       if(moveTypes[slot][0].contains("legs") && !player.field_71071_by.func_70440_f(1).func_190926_b()) {
    		move = true;
       }
       if(moveTypes[slot][0].contains("boots") && !player.field_71071_by.func_70440_f(0).func_190926_b()) {
    		move = true;
       }

		return move;
    }
    /**
     * The side argument is not read; only the part's own transform is applied to matrixStack.
     */
    public static void translateToHand(ModelRenderer part, HandSide side, MatrixStack matrixStack) {

        part.func_228307_a_(matrixStack);
    }
    /**
     * Translates by x, y and z divided by 16, so x = 8 moves 0.5. It then rotates by zRot, yRot
     * and xRot in that order, skipping any that are zero, and scales only if some factor differs
     * from 1.
     */
    public static void translateAndRotate(MatrixStack matrixStack, float x, float y, float z, float xRot, float yRot, float zRot, float xScale, float yScale, float zScale) {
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
        if(xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            matrixStack.func_227862_a_(xScale,yScale,zScale);
        }

    }

    /**
     * Reads the body-part name from bodyattachment[slot][1] ("head", "body", "rarm", "larm",
     * "rleg" or "lleg"); any other name keeps the body part. Applying that part's transform to ps
     * first makes every later offset relative to that part, so the item follows its animation.
     */
    public static void copyModelPartRotation(BipedModel<LivingEntity> model, MatrixStack ps, int slot, String[][] bodyattachment, float multiplier, float maxRotateChanger) {
        ModelRenderer part = model.field_78115_e;
        if (bodyattachment[slot][1].equals("head")) {
            part = model.func_205072_a();
        } else if (bodyattachment[slot][1].equals("body")) {
            part = model.field_78115_e;
        } else if (bodyattachment[slot][1].equals("rarm")) {
            part = model.field_178723_h;
        } else if (bodyattachment[slot][1].equals("larm")) {
            part = model.field_178724_i;
        } else if (bodyattachment[slot][1].equals("rleg")) {
            part = model.field_178721_j;
        } else if (bodyattachment[slot][1].equals("lleg")) {
            part = model.field_178722_k;
        }
        part.func_228307_a_(ps);
    }
    /**
     * Each render*Item helper pushes, applies fixed transforms tuned for one item shape, draws the
     * stack through Minecraft's item renderer with the given transform type, and pops, so the
     * caller's stack is unchanged afterwards.
     */
    public static void renderTridentItem(int slot, LivingEntity player,ItemStack itemStack,MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, ItemCameraTransforms.TransformType ctx) {
        matrixStack.func_227860_a_();
        // The 140 rotation comes before the translations, so the 0.7, 0.9, 0.61 offset and the 0.9
        // scale act in the rotated frame, and the second translation is also shrunk by that scale.
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(140F));
        matrixStack.func_227861_a_(0.7F, 0.9, 0.61);
        matrixStack.func_227862_a_(0.9F, 0.9F, 0.9F);
        matrixStack.func_227861_a_(-0.45F, -1.07F, -0.535F);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60F));
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(player,itemStack,ctx,false,matrixStack,buffer,packedLight);
        matrixStack.func_227865_b_();
    }
    public static void renderCrossbowItem(int slot, LivingEntity player,ItemStack itemStack,MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, ItemCameraTransforms.TransformType ctx) {
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(-0.05,0.35,0.16);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(270F));
        // The negative y and z scale factors mirror those axes, so the translation that follows
        // moves y and z in flipped directions.
        matrixStack.func_227862_a_(0.8F,-0.8F,-0.8F);
        matrixStack.func_227861_a_(0.1F,-0.2F,0);
        // A zero-degree rotation leaves the pose as it is; only the 60 and 90 turns after it
        // change the crossbow's angle.
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(60F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90F));
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(player,itemStack,ctx,false,matrixStack,buffer,packedLight);
        matrixStack.func_227865_b_();
    }
    public static void renderBowItem(int slot, LivingEntity player,ItemStack itemStack,MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, ItemCameraTransforms.TransformType ctx) {
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(0,0.35,0.16);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180F));
        // Same mirrored 0.8 scale as the crossbow, so the -0.05, 0.2, -0.07 offset is in the
        // flipped, scaled frame before the bow's three angle turns.
        matrixStack.func_227862_a_(0.8F,-0.8F,-0.8F);
        matrixStack.func_227861_a_(-0.05,0.2,-0.07);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(97F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-6F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(40F));
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(player,itemStack,ctx,false,matrixStack,buffer,packedLight);
        matrixStack.func_227865_b_();
    }
    public static void renderNormalItem(int slot, LivingEntity player,ItemStack itemStack,MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, ItemCameraTransforms.TransformType ctx) {
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(0,0.35,0.16);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180F));
        matrixStack.func_227862_a_(0.8F,-0.8F,-0.8F);
        // Items with no special pose get only this small offset after the flip; the caller has
        // already added a 0.7 lift and a 180 turn for whitelisted items.
        matrixStack.func_227861_a_(0.1F,-0.1F,-0.08F);
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(player,itemStack,ctx,false,matrixStack,buffer,packedLight);
        matrixStack.func_227865_b_();
    }
    public static void renderTieredItem(int slot, LivingEntity player,ItemStack itemStack,MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, ItemCameraTransforms.TransformType ctx) {
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(-0.05,0.3,0.16);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180F));
        matrixStack.func_227862_a_(0.8F,-0.8F,-0.8F);
        // Tool-like items are slid along x and then turned 90 and 55 degrees to lie flat against
        // the anchor part.
        matrixStack.func_227861_a_(-0.2,-0.1,-0.0);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(90F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(55F));
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(player,itemStack,ctx,false,matrixStack,buffer,packedLight);
        matrixStack.func_227865_b_();
    }

    /**
     * Draws, in this order, the banner, the shield, the quiver, hotbar slots 0-8 and the offhand
     * item, each only when its toggle is on. All placement data comes from the player's
     * PlayerData.
     */
    public static void renderOtherPlayerWithItems(PlayerEntity player, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, BipedModel<LivingEntity> model) {
    	QuiverWithArrowsModel<PlayerEntity> quiver = null;
    	QuiverWithArrowsModel<PlayerEntity> arrows = null;
    	
    	// The display name is the cache key, so two players with the same name share one quiver
    	// and one arrow model.
    	String playername = player.func_200200_C_().getString();
		
		// Creates the model the first time a name is seen; after that the cached instance is
		// reused each frame.
		if(!quiverModels.containsKey(playername)) {
			quiverModels.put(playername, new QuiverWithArrowsModel<PlayerEntity>(64,64));
			quiver = quiverModels.get(playername);
		}else {	
			quiver =  quiverModels.get(playername);	
		}
		if(!arrowsModels.containsKey(playername)) {
			arrowsModels.put(playername, new QuiverWithArrowsModel<PlayerEntity>(64,64));
			arrows = arrowsModels.get(playername);
		}else {	
			arrows =  arrowsModels.get(playername);	
		}
		
    	
        
        // The cast throws ClassCastException if the player does not implement IPlayerData.
        PlayerData data = ((IPlayerData) player).getPlayerData();
        String uniqueItemSettings = data.uniqueItemDisplay;
        String whitelist = data.whitelist;
        // The mover string must hold at least 13 "_"-separated segments (display slots 0 to 12),
        // each split on ';' into trigger;axis;sign; fewer segments throw
        // ArrayIndexOutOfBoundsException here.
        String[] moveSlots = data.mover.split("_");
        String[][] moveTypes = new String[][] {moveSlots[0].split(";"),moveSlots[1].split(";"),moveSlots[2].split(";"),moveSlots[3].split(";"),
                					moveSlots[4].split(";"),moveSlots[5].split(";"),moveSlots[6].split(";"),moveSlots[7].split(";"),moveSlots[8].split(";"),
                					moveSlots[9].split(";"),moveSlots[10].split(";"),moveSlots[11].split(";"),moveSlots[12].split(";")};
        // Index 0-8 of the held hotbar slot; that slot is skipped on the body because it is drawn
        // in the hand.
        int selected = data.selectedSlot;
        
    	
        // PlayerData.inventory is read in order as hotbar 0-8, offhand 9 and ammo 10. A
        // blacklisted stack is replaced by the shared empty stack, so the emptiness and reference
        // checks below treat it as absent.
        int num = 0;
        ItemStack stack1 = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++;
        ItemStack stack2 = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++;
        ItemStack stack3 = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++;
        ItemStack stack4 = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++;
        ItemStack stack5 = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++;
        ItemStack stack6 = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++;
        ItemStack stack7 = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++;
        ItemStack stack8 = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++;
        ItemStack stack9 = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++;
        ItemStack offhand = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];num++; //offhand
        ItemStack ammo = blackListed(data.inventory[num],data.blacklist) ? ItemStack.field_190927_a : data.inventory[num];

        // Indexes of items: 0-8 hotbar, 9 offhand, 10 ammo. These differ from display slot
        // numbers, where the offhand is 11 and the quiver 12.
        ItemStack[] items = new ItemStack[] {stack1,stack2,stack3,stack4,stack5,stack6,stack7,stack8,stack9,offhand,ammo};
        int[] toggleSlots =  data.toggleSlots;
        // positions and rotations hold three values per display slot starting at slot*3: hotbar
        // 0-26, shield 27-29, banner 30-32, offhand 33-35, quiver 36-38. Positions are hundredths,
        // so 25 becomes 0.25.
        int[] slotPositions =  data.positions;
        int[] slotRotations = data.rotations;
        int[] scale = data.scale;
        // slotAttachments must hold at least WeaponMasterMod.maxDisplaySlotNum comma-separated
        // "a-b" pairs, each containing a '-', or the splits below throw; index 1 is the body-part
        // name read by copyModelPartRotation.
        String[] bodyattachments = data.slotAttachments.split(",");
        String[][] bodyattachment = new String[WeaponMasterMod.maxDisplaySlotNum][2];
        for(int i =0; i< bodyattachment.length;i++) {
            bodyattachment[i][0] = bodyattachments[i].split("-")[0];
            bodyattachment[i][1] = bodyattachments[i].split("-")[1];
        }
        // Once lastMainhandHit reaches hideTick and toggle 11 is on, selected becomes -1, which
        // matches no slot, so the held slot is drawn on the body as well.
        if(data.lastMainhandHit >= data.hideTick && data.toggleSlots[11] == 1) {
        	selected = -1;
        }
        // Only the first shield in the hotbar gets shield placement, and the hotbar loop skips its
        // slot; a second shield is drawn by the generic hotbar path.
        int shieldAt = -1; 
        for (int i = 0; i < 9; i++) {
            if (items[i].func_77973_b() instanceof ShieldItem) {
            	shieldAt = i;
                break;
            }
        }
        
        int bannerAt = -1; 
        for (int i = 0; i < 9; i++) {
            if (items[i].func_77973_b() instanceof BannerItem) {
            	bannerAt = i;
                break;
            }
        }
        
        // The banner uses display slot 10: toggle 10, positions and rotations 30-32, scale[10] and
        // a base scale of 0.75.
        if(bannerAt != -1 && selected != bannerAt && toggleSlots[10] == 1){
            matrixStack.func_227860_a_();
            copyModelPartRotation(model, matrixStack, 10,  bodyattachment, 0.01F, 1.0F);
            // All translations run before any rotation and translations commute, so their order
            // among themselves does not change the result. Example: two other items give 2 × 0.042
            // = 0.084, plus 0.038 if a listed armor piece is worn.
            float moveBy2 = hasItems(items,player,moveTypes,10,selected,shieldAt,bannerAt,toggleSlots)*0.042F;
            move(matrixStack, moveTypes, 10,moveBy2);
            float moveBy = hasEquipments(player,moveTypes,10) ? 0.038F : 0F; // armor
            move(matrixStack, moveTypes, 10,moveBy);
            int[] add = uniqueSettings(items[bannerAt],10,uniqueItemSettings);

            matrixStack.func_227861_a_((slotPositions[30]+add[0])/100F, (slotPositions[31]+add[1])/100F, (slotPositions[32]+add[2])/100F);

            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[30]+add[3]));
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[31]+add[4]));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[32]+add[5]));
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180));
            matrixStack.func_227861_a_(0, 0.6, -0.3);
            // Example: scale[10] = 25 with no unique offset gives (25 + 0.001) / 100 = 0.25001, a
            // final factor of about 1.0; 0 leaves the base 0.75.
            float scalePlus = (scale[10] + 0.001F + add[6])/100F;
            float baseScale = 0.75F;
            matrixStack.func_227862_a_(baseScale+scalePlus,baseScale+scalePlus,baseScale+scalePlus);
            Minecraft.func_71410_x().func_175597_ag().func_228397_a_(player,items[bannerAt],ItemCameraTransforms.TransformType.NONE, false,matrixStack,buffer,packedLight);
            matrixStack.func_227865_b_();
        }
        
        // Outer push matched by the pop at the end of the method; it wraps the shield, quiver,
        // hotbar and offhand blocks.
        matrixStack.func_227860_a_();
        // The shield uses display slot 9 (positions and rotations 27-29, scale[9]), a 0.6 base
        // scale, a fixed offset and a -90 turn before rendering in the right-hand transform type.
        if(shieldAt != -1 && selected != shieldAt && toggleSlots[9] == 1){
            matrixStack.func_227860_a_();
            copyModelPartRotation(model, matrixStack, 9,  bodyattachment, 1F, 1.0F);
            float moveBy2 = hasItems(items,player,moveTypes,9,selected,shieldAt,bannerAt,toggleSlots)*0.042F;
            move(matrixStack, moveTypes, 9,moveBy2);
            float moveBy = hasEquipments(player,moveTypes,9) ? 0.038F : 0F; // armor
            move(matrixStack, moveTypes, 9,moveBy);
            int[] add = uniqueSettings(items[shieldAt],9,uniqueItemSettings);
            matrixStack.func_227861_a_((slotPositions[27]+add[0])/100F, (slotPositions[28]+add[1])/100F, (slotPositions[29]+add[2])/100F);
            matrixStack.func_227861_a_(0, 0,0.015);
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[27]+add[3]));
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[28]+add[4]));
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[29]+add[5]));
            matrixStack.func_227861_a_(0.3F, 0.7, 0.5);
            float scalePlus = (scale[9] + 0.001F + add[6])/100F;
            float baseScale = 0.6F;
            matrixStack.func_227862_a_(baseScale+scalePlus,baseScale+scalePlus,baseScale+scalePlus);
            matrixStack.func_227861_a_(-0.25,-0.375, -0.625);
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90));

            Minecraft.func_71410_x().func_175597_ag().func_228397_a_(player,items[shieldAt],ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false,matrixStack,buffer,packedLight);
            matrixStack.func_227865_b_();
        }
        // The quiver shows only when toggle 13 is on and an ammo stack exists; the reference test
        // against the shared empty stack also skips blacklisted ammo.
        if(items != null && toggleSlots[13] == 1) {
        	boolean hasBowOrCrossbow = false;
        	// The air-stack default makes size 0 when there is no ammo, so the size test below
        	// fails without a null check.
        	ItemStack projectile = new ItemStack(Items.field_190931_a);
        	
        	if (ammo != null && ammo != ItemStack.field_190927_a) {
        		projectile = ammo;
        		
        		hasBowOrCrossbow = true;
        	}
            int size = projectile.func_190916_E();
            // The quiver uses display slot 12 (positions and rotations 36-38, scale[12], base
            // 0.5); its add array is all zeros, so unique settings do not apply to it.
            if (size > 0 && hasBowOrCrossbow) {
            	matrixStack.func_227860_a_();
            	copyModelPartRotation(model, matrixStack, 12, bodyattachment,1,1);
            	int[] add = new int[] {0,0,0,0,0,0,0};
            	matrixStack.func_227861_a_((slotPositions[36] + add[0]) / 100F,
            			(slotPositions[37] + add[1]) / 100F,
						(slotPositions[38] + add[2]) / 100F);
            	
            	float moveBy = hasItems(items,player,moveTypes,12,selected,shieldAt,bannerAt,toggleSlots)*0.042F;
            	move(matrixStack, moveTypes, 12,moveBy);
            	float moveByArmor = hasEquipments(player,moveTypes,12) ? 0.038F : 0F; // armor
                move(matrixStack, moveTypes, 12,moveByArmor);
            	
            	matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[36] + add[3]));
            	matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[37] + add[4]));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[38] + add[5]));
                float scalePlus = (scale[12] + 0.001F + add[6])/100F;
                float baseScale = 0.5F;
                matrixStack.func_227862_a_(baseScale+scalePlus,baseScale+scalePlus,baseScale+scalePlus);
                
                // The quiver model always gets 0 as its first setupAnim argument, while the arrows
                // model below gets the ammo stack count.
                quiver.setupAnim(0, player, 0.0F, 0.0F, 0.0f, 0.0f, 0.0F);
                
                ResourceLocation texture = HumanoidItemLayer.QUIVER;

                // SpectralArrowItem is tested before ArrowItem because it is a subclass of
                // ArrowItem; ammo that is not an arrow draws only the empty quiver.
                if(projectile.func_77973_b() != null && projectile.func_77973_b() != Items.field_190931_a) {
                	if (projectile.func_77973_b() instanceof SpectralArrowItem) {
                        ResourceLocation arrow = SpectralArrowRenderer.field_188303_a;
                        IVertexBuilder vertexConsumer = buffer.getBuffer(RenderType.func_228640_c_(arrow));
                        
                        arrows.setupAnim(size, player, 0.0F, 0.0F, 0.0f, 0.0f, 0.0F);
                        arrows.func_225598_a_(matrixStack, vertexConsumer, packedLight,
								OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
                    }else if(projectile.func_77973_b() instanceof ArrowItem) {
	                	ResourceLocation arrow = TippedArrowRenderer.field_188305_a;
                        IVertexBuilder vertexConsumer = buffer.getBuffer(RenderType.func_228640_c_(arrow));
                        
                        arrows.setupAnim(size, player, 0.0F, 0.0F, 0.0f, 0.0f, 0.0F);
                        arrows.func_225598_a_(matrixStack, vertexConsumer, packedLight,
								OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
	                }  
                }
                
				// The quiver body is drawn after any arrows with its own texture buffer, using the
				// same transform.
				IVertexBuilder vertexConsumer = buffer.getBuffer(RenderType.func_228640_c_(texture));
				
				quiver.func_225598_a_(matrixStack, vertexConsumer, packedLight,
						OverlayTexture.field_229196_a_, 1.0f, 1.0f, 1.0f, 1.0f);
				
				
				matrixStack.func_227865_b_(); 
            }
           
		}
        
        // Draws each hotbar slot that is non-empty, not held, not the chosen shield or banner
        // slot, and toggled on; positions and rotations come from slot*3, and scale from
        // scale[slot] with a base of 1.
        for (int slot = 0; slot < 9; slot++) { //items
            if(!items[slot].func_190926_b() && selected != slot && shieldAt != slot && bannerAt != slot && toggleSlots[slot] == 1){
                matrixStack.func_227860_a_();
                copyModelPartRotation(model, matrixStack, slot,  bodyattachment, 1.0F, 1.0F);
                int[] add = uniqueSettings(items[slot],slot,uniqueItemSettings);
                matrixStack.func_227861_a_((slotPositions[slot*3]+add[0])/100F, (slotPositions[slot*3+1]+add[1])/100F, (slotPositions[slot*3+2]+add[2])/100F);
                float moveBy = hasItems(items,player,moveTypes,slot,selected,shieldAt,bannerAt,toggleSlots)*0.042F;
                move(matrixStack, moveTypes, slot,moveBy);
                float moveByArmor = hasEquipments(player,moveTypes,slot) ? 0.038F : 0F; // armor
                move(matrixStack, moveTypes, slot,moveByArmor);
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[slot*3] + add[3]));
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[slot*3+1] + add[4]));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[slot*3+2] + add[5]));
                ItemCameraTransforms.TransformType ctx = ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
                boolean rightHanded = player.func_184591_cq() == HandSide.RIGHT;
                if(slot == 11){ //offhand
                    ctx = rightHanded ? ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND;
                }
                float scalePlus = (scale[slot] + 0.001F + add[6])/100F;
                float baseScale = 1F;
                matrixStack.func_227862_a_(baseScale+scalePlus,baseScale+scalePlus,baseScale+scalePlus);
                // Dispatch order: BowItem, then CrossbowItem, then exactly TridentItem (subclasses
                // fall through), then TieredItem or IVanishable items that are not
                // IArmorVanishable. Anything else is drawn only if whitelisted, and the push/pop
                // pair still runs when nothing is drawn.
                if(items[slot].func_77973_b() instanceof BowItem){ //bows
                    renderBowItem(slot,player,items[slot],matrixStack,buffer,packedLight,ctx);
                }else if(items[slot].func_77973_b() instanceof CrossbowItem){ //crossbows
                    renderCrossbowItem(slot,player,items[slot],matrixStack,buffer,packedLight,ctx);
                }else if(items[slot].func_77973_b().getClass().equals(TridentItem.class)){ //trident
                    renderTridentItem(slot,player,items[slot],matrixStack,buffer,packedLight,ctx);
                }else if((items[slot].func_77973_b() instanceof TieredItem || items[slot].func_77973_b() instanceof IVanishable) && !(items[slot].func_77973_b() instanceof IArmorVanishable)){ //normal tools, not armor
                    renderTieredItem(slot,player,items[slot],matrixStack,buffer,packedLight,ctx);
                }else {
                	if(whiteListed(items[slot],whitelist)) { // whitelisted
                		// Whitelisted generic items get an extra 0.7 lift and a 180 turn before
                		// the shared normal-item pose.
                		matrixStack.func_227861_a_(0,0.7,0);
                		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180));
                		renderNormalItem(slot,player,items[slot],matrixStack,buffer,packedLight,ctx);
                	}                                   	
                }
                matrixStack.func_227865_b_(); 
            }
        } 
        // The offhand stack is items[9] but uses display slot 11: toggle 12, positions and
        // rotations 33-35 and scale[11]. It is drawn only once lastOffhandHit reaches hideTick,
        // and the selected slot plays no part here.
        int itemslot = 9; // offhand
        int slot = 11;
        if(!items[itemslot].func_190926_b() && toggleSlots[slot+1] == 1 && data.lastOffhandHit >= data.hideTick) {
        	// A shield in the offhand gets shield-style placement with a 0.6 base scale and an
        	// extra -35 tilt, instead of the generic item dispatch.
        	if(items[itemslot].func_77973_b() != null && items[itemslot].func_77973_b() instanceof ShieldItem){
                matrixStack.func_227860_a_();

                copyModelPartRotation(model, matrixStack, slot,  bodyattachment,1,1);
                int[] add = uniqueSettings(items[itemslot],11,uniqueItemSettings);
                matrixStack.func_227861_a_((slotPositions[slot*3]+add[0])/100F, (slotPositions[slot*3+1]+add[1])/100F, (slotPositions[slot*3+2]+add[2])/100F);
                float moveBy = hasItems(items,player,moveTypes,slot,selected,shieldAt,bannerAt,toggleSlots)*0.042F;
                move(matrixStack, moveTypes, slot,moveBy);
                float moveByArmor = hasEquipments(player,moveTypes,slot) ? 0.038F : 0F; // armor
                move(matrixStack, moveTypes, slot,moveByArmor);
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[slot*3] + add[3]));
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[slot*3+1] + add[4]));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[slot*3+2] + add[5]));
                 
                ItemCameraTransforms.TransformType ctx = ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;

        		matrixStack.func_227861_a_(0.3F, 0.35, 0.38);
                float scalePlus = (scale[slot] + 0.001F + add[6])/100F;
                float baseScale = 0.6F;
                matrixStack.func_227862_a_(baseScale+scalePlus,baseScale+scalePlus,baseScale+scalePlus);
                matrixStack.func_227861_a_(-0.25,-0.375, -0.625);
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-90));
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-35));
                Minecraft.func_71410_x().func_175597_ag().func_228397_a_(player,items[itemslot],ctx, false,matrixStack,buffer,packedLight);
                matrixStack.func_227865_b_();
            }else{
                	// Any other offhand item follows the same per-type dispatch and whitelist rule
                	// as the hotbar loop, passing itemslot 9 to the helpers.
                	matrixStack.func_227860_a_();
                copyModelPartRotation(model, matrixStack, slot,  bodyattachment,1,1);
                int[] add = uniqueSettings(items[itemslot],11,uniqueItemSettings);
                matrixStack.func_227861_a_((slotPositions[slot*3]+add[0])/100F, (slotPositions[slot*3+1]+add[1])/100F, (slotPositions[slot*3+2]+add[2])/100F);
                float moveBy = hasItems(items,player,moveTypes,slot,selected,shieldAt,bannerAt,toggleSlots)*0.042F;
                move(matrixStack, moveTypes, slot,moveBy);
                float moveByArmor = hasEquipments(player,moveTypes,slot) ? 0.038F : 0F; // armor
                move(matrixStack, moveTypes, slot,moveByArmor);
                matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(slotRotations[slot*3] + add[3]));
                matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(slotRotations[slot*3+1] + add[4]));
                matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(slotRotations[slot*3+2] + add[5]));
                ItemCameraTransforms.TransformType ctx = ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND;
                float scalePlus = (scale[slot] + 0.001F + add[6])/100F;
                float baseScale = 1F;
                matrixStack.func_227862_a_(baseScale+scalePlus,baseScale+scalePlus,baseScale+scalePlus);
                if(items[itemslot].func_77973_b() instanceof BowItem){
                    renderBowItem(itemslot,player,items[itemslot],matrixStack,buffer,packedLight,ctx);
                }else if(items[itemslot].func_77973_b() instanceof CrossbowItem){
                    renderCrossbowItem(itemslot,player,items[itemslot],matrixStack,buffer,packedLight,ctx);
                }else if(items[itemslot].func_77973_b().getClass().equals(TridentItem.class)){
                    renderTridentItem(itemslot,player,items[itemslot],matrixStack,buffer,packedLight,ctx);
                }else if((items[itemslot].func_77973_b() instanceof TieredItem || items[itemslot].func_77973_b() instanceof IVanishable) && !(items[itemslot].func_77973_b() instanceof IArmorVanishable)){
                    renderTieredItem(itemslot,player,items[itemslot],matrixStack,buffer,packedLight,ctx);
                }else {
                	if(whiteListed(items[itemslot],whitelist)) { // whitelisted
                		matrixStack.func_227861_a_(0,0.7,0);
                		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(180));
                		renderNormalItem(itemslot,player,items[itemslot],matrixStack,buffer,packedLight,ctx);
                	}                	
                }

                matrixStack.func_227865_b_();
            }
        }
        // Pops the outer push made before the shield block, returning the caller's stack to its
        // state on entry.
        matrixStack.func_227865_b_();
    }

}

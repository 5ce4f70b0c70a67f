/*
 * Drives the mod's client screens and body rendering through the game's own input and render
 * calls, after ServerSyncTest's setup. Results are checked in ClientOnlyForgeSetup's static
 * settings, in ConfigHolder.COMMON, in the config file and in the players' PlayerData. The helpers
 * open a screen and render it once, click at screen coordinates, send keys and characters, and
 * read private fields reflectively. drawnAt renders a player and reports where an item was drawn,
 * and the body tests compare that position before and after a setting changes.
 */
package com.galsato.weaponmaster;

import static com.galsato.weaponmaster.ServerSyncTest.client;
import static com.galsato.weaponmaster.ServerSyncTest.data;
import static com.galsato.weaponmaster.ServerSyncTest.server;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.UUID;

import com.galsato.weaponmaster.gui.DetailedSettingsScreen;
import com.galsato.weaponmaster.gui.EditTextListScreen;
import com.galsato.weaponmaster.gui.UniqueItemSettingScreen;
import com.galsato.weaponmaster.gui.WeaponMasterScreen;
import com.galsato.weaponmaster.gui.normalbutton.Button;
import com.galsato.weaponmaster.itemlayers.HumanoidItemLayer;
import com.galsato.weaponmaster.setup.KeyHandler;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Items;
import net.minecraft.item.TieredItem;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

/** The key, the four settings screens and the body rendering, on the client side in multiplayer. */
@ExtendWith(InGame.class)
class ClientScreensTest {
    static final Minecraft MC = Minecraft.func_71410_x();
    /**
     * This is the config directory for this class; the detailed settings test reads the saved
     * common toml file from it.
     */
    static final Path CONFIG = Paths.get("config-screens");
    /**
     * These are the GLFW codes for left Ctrl and V; V is the key the tests use to open and close
     * the screens.
     */
    static final int CTRL = 341, V = 86;

    @BeforeAll
    static void start() throws Exception {
        ServerSyncTest.start(CONFIG);
        // Set after the shared setup; the main screen test turns it off for a single render and
        // then back on.
        WeaponMasterMod.isMultiplayer = true;
    }

    /**
     * A screen is rendered once after it opens because the screens update state such as button
     * visibility while drawing, as the main screen test relies on.
     */
    static Screen open(Screen screen) {
        MC.func_147108_a(screen);
        render();
        return screen;
    }

    static void render() { MC.field_71462_r.func_230430_a_(new MatrixStack(), 0, 0, 0F); }

    /**
     * Calls the screen's two mouse handlers in this order, both with button 0 at the same point.
     */
    static void click(double x, double y) {
        MC.field_71462_r.func_231044_a_(x, y, 0);
        MC.field_71462_r.func_231048_c_(x, y, 0);
    }

    static void key(int keyCode) { MC.field_71462_r.func_231046_a_(keyCode, 0, 0); }

    /**
     * Ctrl is marked as held for this one key only, so no later key sees it still down.
     */
    static void ctrl(int keyCode) {
        KeyBinding.func_197980_a(CTRL, true);
        key(keyCode);
        KeyBinding.func_197980_a(CTRL, false);
    }

    /** Selects the text box's text, then types over it as the keyboard does: key press, then the character. */
    static void type(String text) {
        // Selecting everything first makes the typed text replace whatever the box held.
        ctrl('A');
        for (char c : text.toCharArray()) {
            // An upper-case letter is its own GLFW key code, and ',' is the GLFW code for comma;
            // each key event is followed by its character event.
            key(Character.toUpperCase(c));
            MC.field_71462_r.func_231042_a_(c, 0);
        }
    }

    /**
     * Looks only in the object's runtime class; a field declared in a superclass needs the
     * overload below with that class, as the layer lookup does with LivingRenderer.
     */
    static Object field(Object owner, String name) throws Exception { return field(owner, owner.getClass(), name); }

    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    void keyOpensAndClosesTheScreens() {
        assertTrue(ClientRegistry.KEY_BINDINGS.contains(KeyHandler.OPEN_SCREEN));
        // V is held while the event is posted, so the binding reads as down while the event is
        // handled, and is released afterwards.
        KeyBinding.func_197980_a(V, true);
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(V, 0, 1, 0));
        KeyBinding.func_197980_a(V, false);
        assertTrue(MC.field_71462_r instanceof WeaponMasterScreen);
        key(V);
        assertNull(MC.field_71462_r);
        // Pressing V in the detailed screen goes back to the main screen rather than closing it.
        open(new DetailedSettingsScreen(0));
        key(V);
        assertTrue(MC.field_71462_r instanceof WeaponMasterScreen);
        open(new EditTextListScreen(1));
        // This click focuses the list screen's text box, which then takes V as typing.
        click(240, 30);
        key(V);
        assertTrue(MC.field_71462_r instanceof EditTextListScreen, "a focused text box keeps the key");
        // Clicking elsewhere unfocuses the box, after which V goes to the detailed screen.
        click(300, 200);
        key(V);
        assertTrue(MC.field_71462_r instanceof DetailedSettingsScreen);
    }

    @Test
    void mainScreenTogglesSlotsAndOpensOtherSettings() throws Exception {
        Screen screen = open(new WeaponMasterScreen());
        boolean slot1 = ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[0].get();
        // Flips slot toggle 0: the config holds the new boolean, and the server's data holds it as
        // 1 or 0.
        click(130, 86);
        assertEquals(!slot1, ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[0].get());
        assertEquals(slot1 ? 0 : 1, data(server).toggleSlots[0]);
        click(130, 146);
        assertTrue(ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[13].get());
        assertEquals(1, data(server).toggleSlots[13]);
        // Reads the second entry of the screen's private normalbuttons array.
        Button copy = ((Button[]) field(screen, "normalbuttons"))[1];
        assertTrue(copy.visible);
        // A single render in single player hides the button. It stays hidden after the flag is
        // restored because nothing renders again before the check.
        WeaponMasterMod.isMultiplayer = false;
        render();
        WeaponMasterMod.isMultiplayer = true;
        assertFalse(copy.visible);
        click(221, 198);
        assertTrue(MC.field_71462_r instanceof DetailedSettingsScreen);
    }

    @Test
    void detailedSettingsEditTheSelectedSlot() throws Exception {
        open(new DetailedSettingsScreen(0));
        int x = ClientOnlyForgeSetup.slotPositions[0];
        // Per the asserts, this click adds 1 to slot 0's position and the click at 95, 50 sets it
        // to x + 50. A press at that point followed by a drag to 49 sets it to x - 50.
        click(131, 49);
        assertEquals(x + 1, ClientOnlyForgeSetup.slotPositions[0]);
        click(95, 50);
        assertEquals(x + 50, ClientOnlyForgeSetup.slotPositions[0]);
        MC.field_71462_r.func_231044_a_(95, 50, 0);
        MC.field_71462_r.func_231045_a_(49, 50, 0, -46, 0);
        assertEquals(x - 50, ClientOnlyForgeSetup.slotPositions[0]);
        click(6, 270);
        assertTrue(ClientOnlyForgeSetup.slotAttachment.startsWith("1-head,2-body,"));
        click(3, 216);
        click(80, 216);
        assertTrue(ClientOnlyForgeSetup.slotMover.startsWith("none,chest,helm;x;+_none,chest,1;z;+_"), ClientOnlyForgeSetup.slotMover);
        // This click resets the first three positions to 0, 0, -2 and puts the mover string back
        // to its default.
        click(5, 248);
        assertArrayEquals(new int[] {0, 0, -2}, java.util.Arrays.copyOf(ClientOnlyForgeSetup.slotPositions, 3));
        assertEquals(WeaponMasterMod.defaultSlotMover, ClientOnlyForgeSetup.slotMover);
        click(131, 49);
        // After one more step, this call saves the position to COMMON, to the toml file and to the
        // server's data, then returns to the main screen.
        MC.field_71462_r.func_231175_as__();
        assertEquals(1, ConfigHolder.COMMON.positions[0].get());
        assertTrue(Files.readString(CONFIG.resolve("weaponmaster_ydm-common.toml")).contains("x_position0 = 1\n"));
        assertEquals(1, data(server).positions[0]);
        assertTrue(MC.field_71462_r instanceof WeaponMasterScreen);
    }

    @Test
    void listScreenAddsRemovesAndSaves() {
        open(new DetailedSettingsScreen(0));
        click(231, 249);
        assertTrue(MC.field_71462_r instanceof EditTextListScreen);
        EditTextListScreen screen = (EditTextListScreen) MC.field_71462_r;
        click(240, 30);
        type("Iron,Sword");
        // The screen drops the comma and lower-cases the text.
        assertEquals("ironsword", screen.text);
        // 257 is GLFW Enter, which appends the text to the whitelist.
        key(257);
        assertEquals("empty,totem_of_undying,ironsword", ClientOnlyForgeSetup.whitelist);
        type("abc");
        ctrl('A');
        // A bare Ctrl press reaches the screen as a key of its own, and it must not replace the
        // selected text.
        key(CTRL);
        assertEquals("abc", screen.text, "a modifier key alone keeps the selection");
        // Copy leaves the text in place; cut empties it, and the paste that follows puts the
        // copied text back.
        ctrl('C');
        ctrl('X');
        assertEquals("", screen.text);
        ctrl('V');
        assertEquals("abc", screen.text);
        // This click removes the entry added above from the whitelist.
        click(40, 25);
        assertEquals("empty,totem_of_undying", ClientOnlyForgeSetup.whitelist);
        screen.func_231175_as__();
        assertEquals("empty,totem_of_undying", ConfigHolder.COMMON.whitelist.get());
        assertEquals("empty,totem_of_undying", data(server).whitelist);
        // Saving with the whitelist cleared stores "empty".
        ClientOnlyForgeSetup.whitelist = "";
        open(new EditTextListScreen(0)).func_231175_as__();
        assertEquals("empty", ConfigHolder.COMMON.whitelist.get());
    }

    @Test
    void uniqueItemScreenEditsEntries() {
        open(new UniqueItemSettingScreen());
        click(240, 55);
        // Typing empty and pressing Enter adds a default entry, name followed by eight numbers;
        // entries are separated by spaces.
        type("empty");
        key(257);
        assertEquals("name,0,0,0,0,0,0,0,1", ClientOnlyForgeSetup.uniqueItemDisplay);
        type("Crossbow");
        key(257);
        type("Bow");
        key(257);
        assertEquals("name,0,0,0,0,0,0,0,1 crossbow,0,0,0,0,0,0,0,1 bow,0,0,0,0,0,0,0,1", ClientOnlyForgeSetup.uniqueItemDisplay);
        // Selects the bow entry, and the render brings up its widgets before they are clicked.
        click(460, 42);
        render();
        // These two clicks set the bow's second field to 1 and its last field to 3.
        click(131, 79);
        click(33, 5);
        assertEquals("name,0,0,0,0,0,0,0,1 crossbow,0,0,0,0,0,0,0,1 bow,1,0,0,0,0,0,0,3", ClientOnlyForgeSetup.uniqueItemDisplay);
        // This click sets the second field back to 0 but keeps the last one.
        click(226, 231);
        assertEquals("name,0,0,0,0,0,0,0,1 crossbow,0,0,0,0,0,0,0,1 bow,0,0,0,0,0,0,0,3", ClientOnlyForgeSetup.uniqueItemDisplay);
        click(5, 5); // back to slot 1, the crossbow entry's slot too
        // Deletes the selected bow entry.
        click(246, 231);
        assertEquals("name,0,0,0,0,0,0,0,1 crossbow,0,0,0,0,0,0,0,1", ClientOnlyForgeSetup.uniqueItemDisplay);
        MC.field_71462_r.func_231175_as__();
        assertEquals("name,0,0,0,0,0,0,0,1 crossbow,0,0,0,0,0,0,0,1", data(server).uniqueItemDisplay);
    }

    @Test
    void hiddenWidgetsTakeNoClicks() {
        open(new UniqueItemSettingScreen()); // no entry selected: the slot buttons, arrows and sliders are hidden
        // None of these clicks may toggle slot button 2 or move posx.
        click(33, 5);
        click(131, 79);
        click(30, 80);
        assertFalse(UniqueItemSettingScreen.slotButton[2].toggle);
        assertEquals(0, UniqueItemSettingScreen.posx.getValueInt());
        MC.func_147108_a(null);
    }

    static Vector4f drawnAt(PlayerEntity player, ItemStack stack) {
        FirstPersonRenderer items = MC.func_175597_ag();
        // The list is cleared first so that only this render's records are searched.
        items.drawn.clear();
        IRenderTypeBuffer buffer = new IRenderTypeBuffer.Impl();
        // Renders the player through the default skin renderer with a fresh pose stack.
        MC.func_175598_ae().getSkinMap().get("default").func_225623_a_(player, 0F, 0F, new MatrixStack(), buffer, 0);
        for (FirstPersonRenderer.Drawn drawn : items.drawn) {
            // Items are compared rather than stacks, so any stack of the item matches; the first
            // record for this player is used.
            if (drawn.stack.func_77973_b() == stack.func_77973_b() && drawn.entity == player) {
                Vector4f origin = new Vector4f(0F, 0F, 0F, 1F);
                // Transforming the origin by the recorded pose gives the point where the item was
                // drawn.
                origin.transform(drawn.pose);
                return origin;
            }
        }
        return null;
    }

    @Test
    void bodyLayerPlacesHotbarItemsOnTheirBodyPart() throws Exception {
        ItemStack sword = new ItemStack(Items.field_151040_l);
        // With slot 0 selected and the sword in hotbar slot 1, the sword is not in the hand.
        client.field_71071_by.field_70461_c = 0;
        client.field_71071_by.field_70462_a.set(1, sword);
        Vector4f onBody = drawnAt(client, sword);
        // Adding 100 to position 3 must move the sword by exactly 1 in x.
        ClientOnlyForgeSetup.slotPositions[3] += 100;
        Vector4f moved = drawnAt(client, sword);
        assertEquals(1F, moved.x() - onBody.x(), 1E-4F);
        ClientOnlyForgeSetup.slotPositions[3] -= 100;
        // Attaching slot 2 to the right leg instead of the body must move the sword by -1.9/16 in
        // x and 12/16 in y.
        ClientOnlyForgeSetup.slotAttachment = ClientOnlyForgeSetup.slotAttachment.replace("2-body", "2-rleg");
        Vector4f onLeg = drawnAt(client, sword);
        ClientOnlyForgeSetup.slotAttachment = WeaponMasterMod.defaultSlotAttachment;
        assertEquals(-1.9F / 16F, onLeg.x() - onBody.x(), 1E-4F);
        assertEquals(12F / 16F, onLeg.y() - onBody.y(), 1E-4F);
        // Blacklisted items are not shown; items that are not tools only when whitelisted.
        ItemStack totem = new ItemStack(Items.field_190929_cY);
        client.field_71071_by.field_70462_a.set(2, totem);
        ClientOnlyForgeSetup.whitelist = "empty,totem_of_undying";
        assertNotNull(drawnAt(client, totem));
        // The blacklist wins over the whitelist.
        ClientOnlyForgeSetup.blacklist = "empty,totem_of_undying";
        assertNull(drawnAt(client, totem));
        // Shield, banner, the idle off hand, and the quiver of a bow's arrows.
        ItemStack shield = new ItemStack(Items.field_185159_cQ), banner = new ItemStack(Items.field_196195_ek), offhand = new ItemStack(Items.field_151161_ac);
        client.field_71071_by.field_70462_a.set(3, shield);
        client.field_71071_by.field_70462_a.set(4, banner);
        client.field_71071_by.field_184439_c.set(0, offhand);
        // The new whitelist leaves out the totem, yet the shield and banner must still be drawn.
        ClientOnlyForgeSetup.whitelist = "empty,diamond_helmet";
        assertNotNull(drawnAt(client, shield));
        assertNotNull(drawnAt(client, banner));
        ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[12].set(true);
        // With lastOffhandHit at 1 the off-hand item is drawn once; at hideTick it is drawn twice.
        data(client).lastOffhandHit = 1;
        ClientOnlyForgeSetup.lastOffhandHit = 1;
        drawnAt(client, offhand);
        assertEquals(1, MC.func_175597_ag().drawn.stream().filter(d -> d.stack == offhand).count(), "in the hand only");
        ClientOnlyForgeSetup.lastOffhandHit = ClientOnlyForgeSetup.hideTick;
        drawnAt(client, offhand);
        assertEquals(2, MC.func_175597_ag().drawn.stream().filter(d -> d.stack == offhand).count(), "and on the body");
        ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[13].set(true);
        client.field_71071_by.field_70462_a.set(5, new ItemStack(Items.field_151031_f));
        // A bow in slot 5 and 3 arrows in slot 20 must leave layer.quiver showing only its quiver
        // part and layer.arrows showing arrows 0 to 2, which is what QuiverWithArrowsModel does
        // for a count of 3.
        client.field_71071_by.field_70462_a.set(20, new ItemStack(Items.field_151032_g, 3));
        drawnAt(client, sword);
        // Gets the second entry of LivingRenderer's private list in the default skin renderer.
        HumanoidItemLayer<?, ?> layer = (HumanoidItemLayer<?, ?>) ((List<?>) field(MC.func_175598_ae().getSkinMap().get("default"), LivingRenderer.class, "field_177097_h")).get(1);
        assertTrue(layer.quiver.quiver.field_78806_j);
        assertTrue(layer.arrows.arrows[2].field_78806_j && !layer.arrows.arrows[3].field_78806_j && !layer.arrows.quiver.field_78806_j);
        // Another player logs in and takes up an axe: it is drawn from the data the server sends this client.
        GameProfile alex = new GameProfile(UUID.randomUUID(), "Alex");
        PlayerEntity other = new PlayerEntity(MC.field_71441_e, BlockPos.field_177992_a, 0F, alex);
        MC.field_71441_e.func_217376_c(other);
        ServerPlayerEntity otherOnServer = new ServerPlayerEntity(ServerSyncTest.world, alex);
        ServerSyncTest.world.func_217376_c(otherOnServer);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(otherOnServer));
        new NetworkManager(server); // the stand-in's client connection is Steve's again
        // A new tiered item, registered as stone_axe in the item registry.
        ItemStack axe = new ItemStack(Registry.func_218325_a(Registry.field_212630_s, "stone_axe", new TieredItem(ItemTier.STONE, new Item.Properties())));
        otherOnServer.field_71071_by.field_70462_a.set(4, axe);
        // The axe is set only on the server's copy of the player, so drawing it on the client
        // needs the data sent across.
        otherOnServer.func_70071_h_();
        assertNotNull(drawnAt(other, axe));
    }

    /** An override field with a decimal passes the number check; it counts as 0, on the body and in the settings screen. */
    @Test
    void decimalOverrideFieldCountsAsZero() {
        ItemStack sword = new ItemStack(Items.field_151040_l);
        client.field_71071_by.field_70461_c = 0;
        client.field_71071_by.field_70462_a.set(1, sword);
        String overrides = ClientOnlyForgeSetup.uniqueItemDisplay;
        Vector4f plain = drawnAt(client, sword);
        ClientOnlyForgeSetup.uniqueItemDisplay = "iron_sword,1.5,0,0,0,0,0,0,2";
        // The 1.5 field must not change x from the plain draw.
        assertEquals(plain.x(), drawnAt(client, sword).x(), 1E-6F);
        open(new UniqueItemSettingScreen());
        // This click rewrites the entry with 0 in place of 1.5.
        click(477, 5);
        assertEquals("iron_sword,0,0,0,0,0,0,0,2", ClientOnlyForgeSetup.uniqueItemDisplay);
        // Clears the static selection and restores the overrides so that later tests start from
        // the earlier state.
        UniqueItemSettingScreen.selectedText = "";
        MC.func_147108_a(null);
        ClientOnlyForgeSetup.uniqueItemDisplay = overrides;
    }

    /** A mover group listing "quiver" makes room when the quiver (toggle 13) is shown, whatever the banner's toggle (10). */
    @Test
    void quiverShownMakesRoomOnItsMovers() {
        ItemStack sword = new ItemStack(Items.field_151040_l), bow = new ItemStack(Items.field_151031_f);
        String mover = WeaponMasterMod.defaultSlotMover.replace("none,chest,1;z;+", "quiver;z;+");
        client.field_71071_by.field_70462_a.set(1, sword);
        client.field_71071_by.field_70462_a.set(5, bow);
        client.field_71071_by.field_70462_a.set(20, new ItemStack(Items.field_151032_g, 3));
        ClientOnlyForgeSetup.slotMover = mover;
        // The baseline has banner toggle 10 on, quiver toggle 13 off, and the mover group listing
        // quiver.
        ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[13].set(false);
        Vector4f bannerOn = drawnAt(client, sword);
        ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[10].set(false);
        ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[13].set(true);
        // Turning the banner off and the quiver on must push the sword 0.042 along z.
        assertEquals(0.042F, drawnAt(client, sword).z() - bannerOn.z(), 1E-4F);
        ConfigHolder.COMMON.TOGGLE_SLOT_MODEL[10].set(true);
        ClientOnlyForgeSetup.slotMover = WeaponMasterMod.defaultSlotMover;
        // Another player: drawn from their data, as the server sends it.
        PlayerEntity other = new PlayerEntity(MC.field_71441_e, BlockPos.field_177992_a, 0F, new GameProfile(UUID.randomUUID(), "Sam"));
        other.field_71071_by.field_70462_a.set(20, new ItemStack(Items.field_151032_g, 3));
        PlayerData data = data(other);
        data.inventory[1] = sword;
        data.inventory[5] = bow;
        data.mover = mover;
        // The other player's items and toggles come only from its PlayerData: slots 1 and 10 on
        // for the baseline, then 10 off and 13 on.
        data.toggleSlots[1] = data.toggleSlots[10] = 1;
        bannerOn = drawnAt(other, sword);
        data.toggleSlots[10] = 0;
        data.toggleSlots[13] = 1;
        assertEquals(0.042F, drawnAt(other, sword).z() - bannerOn.z(), 1E-4F);
    }

    @Test
    void idleHandHidesHeldItemAndArmPose() {
        ItemStack sword = new ItemStack(Items.field_151040_l), axe = new ItemStack(new TieredItem(ItemTier.STONE, new Item.Properties()));
        client.field_71071_by.field_70461_c = 0;
        client.field_71071_by.field_70462_a.set(0, sword);
        client.field_71071_by.field_70462_a.set(1, axe); // its mover group lists "1"
        open(new WeaponMasterScreen());
        click(130, 126); // the main hand toggle; the server sends it back into this player's data
        MC.func_147108_a(null);
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent(0, 1, 0));
        // A fresh renderer whose model can be read after it renders.
        PlayerRenderer plain = new PlayerRenderer(MC.func_175598_ae(), false);
        BipedModel<PlayerEntity> model = plain.func_217764_d();
        PlayerData data = data(client);
        Vector4f besideHand = drawnAt(client, axe);
        MC.func_175597_ag().drawn.clear();
        plain.func_225623_a_(client, 0F, 0F, new MatrixStack(), new IRenderTypeBuffer.Impl(), 0);
        assertEquals(1, MC.func_175597_ag().drawn.size());
        // Right after the toggle, one item is drawn and the model value read here is -π/10, about
        // -0.314.
        assertEquals(-(float) Math.PI / 10F, model.field_178723_h.field_78795_f, 1E-6F);
        // After hideTick calls of func_70071_h_ on the client player, nothing is drawn and that
        // value is 0.
        for (int i = 0; i < data.hideTick; i++) client.func_70071_h_();
        MC.func_175597_ag().drawn.clear();
        plain.func_225623_a_(client, 0F, 0F, new MatrixStack(), new IRenderTypeBuffer.Impl(), 0);
        assertEquals(0, MC.func_175597_ag().drawn.size());
        assertEquals(0F, model.field_178723_h.field_78795_f);
        assertEquals(0.042F, drawnAt(client, axe).z() - besideHand.z(), 1E-4F, "the sword, now on the body, moves the axe aside");
    }
}

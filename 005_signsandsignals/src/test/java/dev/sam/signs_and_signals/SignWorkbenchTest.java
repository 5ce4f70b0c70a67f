package dev.sam.signs_and_signals;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Collectors;

import com.mojang.blaze3d.matrix.MatrixStack;

import dev.garvafen.ihatecores.registration.block_entities.InventoryBlockEntity;
import dev.sam.signs_and_signals.inventory.container.SignWorkbenchContainer;
import dev.sam.signs_and_signals.inventory.container.screen.SignWorkbenchScreen;
import dev.sam.signs_and_signals.packet.SteelSignPostPacket;
import dev.sam.signs_and_signals.stats.ModStats;
import dev.sam.signs_and_signals.tileentity.SteelSignPostBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import org.junit.jupiter.api.Test;

class SignWorkbenchTest {
    final Play play = new Play();
    final Minecraft mc = Minecraft.func_71410_x();
    final ClientPlayerEntity client = new ClientPlayerEntity(new ClientWorld(), play.player.func_146103_bH());
    final BlockPos bench = new BlockPos(0, 64, 0);

    static ItemStack stack(String id, int count) { return new ItemStack(Registry.field_212630_s.func_82594_a(new ResourceLocation(id)), count); }

    SignWorkbenchContainer menu() { return (SignWorkbenchContainer) play.player.field_71070_bA; }

    SignWorkbenchScreen open() {
        mc.field_71439_g = client;
        mc.field_71442_b = new PlayerController();
        play.set(bench, Play.block("sign_workbench"));
        play.player.func_70107_b(0.5, 64, 2.5); // within reach, or the player's tick closes the menu
        play.use(ItemStack.field_190927_a, bench, Direction.UP);
        return (SignWorkbenchScreen) mc.field_71462_r;
    }

    /** The player puts in the sheets, snips and dyes; the server sends the slots to the client's menu, which the screen then draws. */
    void fill(SignWorkbenchScreen screen, int sheets, int dyes) {
        menu().getSlot("sheet").func_75215_d(Play.stack("aluminum_sheet", sheets));
        menu().getSlot("snips").func_75215_d(Play.stack("tin_snips", 1));
        menu().getSlot("dye_top_left").func_75215_d(stack("minecraft:red_dye", dyes));
        menu().getSlot("dye_top_right").func_75215_d(stack("minecraft:white_dye", dyes));
        play.ticks(1);
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0F);
    }

    /** A click on the result cell at (column, row) of the screen's grid. */
    void choose(SignWorkbenchScreen screen, int column) {
        screen.func_231044_a_(screen.getGuiLeft() + 64 + 18 * column + 9, screen.getGuiTop() + 18 + 9, 0);
    }

    Item result() { return menu().getResultSlot().func_75211_c().func_77973_b(); }

    /** Using the workbench opens its menu on the server and its screen on the client, with the sheet, snips, 4 dye and 36 player slots. */
    @Test
    void useOpensTheMenuAndScreen() {
        SignWorkbenchScreen screen = open();
        assertNotNull(screen);
        assertSame(screen.getInventory(), client.field_71071_by);
        SignWorkbenchContainer shown = (SignWorkbenchContainer) client.field_71070_bA;
        assertEquals(menu().field_75152_c, shown.field_75152_c);
        assertEquals(6, menu().getIngredientSlots().size());
        for (String slot : List.of("sheet", "snips", "dye_top_left", "dye_top_right", "dye_bottom_left", "dye_bottom_right")) assertNotNull(shown.getSlot(slot), slot);
        assertEquals(36, shown.field_75151_b.stream().filter(s -> s.field_75224_c == client.field_71071_by).count());
        assertEquals(1, play.stat(ModStats.INTERACT_WITH_SIGN_WORKBENCH));
        // Only the sheet the aluminum plate tag names, and dyes, go into their slots.
        assertTrue(menu().getSlot("sheet").func_75214_a(Play.stack("aluminum_sheet", 1)));
        assertFalse(menu().getSlot("sheet").func_75214_a(Play.stack("iron_sheet", 1)));
        assertTrue(menu().getSlot("dye_bottom_left").func_75214_a(stack("minecraft:black_dye", 1)));
        assertFalse(menu().getSlot("dye_bottom_left").func_75214_a(Play.stack("aluminum_sheet", 1)));
    }

    /** With a matching sheet, snips and dyes the screen lists the recipe's results; clicking one puts it in the server's result slot. */
    @Test
    void chosenResultIsShown() {
        SignWorkbenchScreen screen = open();
        fill(screen, 1, 1);
        choose(screen, 1);
        assertEquals(1, menu().getResultIndex());
        assertSame(Play.stack("us_railroad_stop_sign", 1).func_77973_b(), result());
    }

    /** Scrolling over the result slot moves the client to the next recipe and tells the server, which shows that recipe's result. */
    @Test
    void scrollingSelectsTheNextRecipe() {
        SignWorkbenchScreen screen = open();
        fill(screen, 2, 1);
        choose(screen, 1);
        assertSame(Play.stack("us_railroad_approach_sign", 1).func_77973_b(), result());
        Slot slot = menu().getResultSlot();
        int x = screen.getGuiLeft() + slot.field_75223_e + 8, y = screen.getGuiTop() + slot.field_75221_f + 8;
        screen.func_230430_a_(new MatrixStack(), x, y, 0F);
        screen.func_231043_a_(x, y, -1.0D);
        assertEquals(1, menu().getSelectedRecipe());
        assertSame(Play.stack("us_railroad_stop_sign", 1).func_77973_b(), result());
    }

    /** Taking the result uses a sheet and the dyes and wears the snips; closing empties the result; broken, the bench drops its inputs only. */
    @Test
    void takingTheResultUsesTheInputs() {
        SignWorkbenchScreen screen = open();
        fill(screen, 1, 2);
        choose(screen, 0);
        SignWorkbenchContainer menu = menu();
        menu.func_184996_a(menu.field_75151_b.indexOf(menu.getResultSlot()), 0, ClickType.PICKUP, play.player);
        assertSame(Play.stack("us_stop_sign", 1).func_77973_b(), play.player.field_71071_by.func_70445_o().func_77973_b());
        assertTrue(menu.getSlot("sheet").func_75211_c().func_190926_b());
        assertEquals(1, menu.getSlot("dye_top_left").func_75211_c().func_190916_E());
        assertEquals(1, menu.getSlot("snips").func_75211_c().func_77952_i());
        menu.getSlot("sheet").func_75215_d(Play.stack("aluminum_sheet", 1));
        choose(screen, 0);
        assertSame(Play.stack("us_stop_sign", 1).func_77973_b(), result());
        play.player.func_71128_l();
        assertTrue(menu.getResultSlot().func_75211_c().func_190926_b());

        play.world.func_217377_a(bench, false);
        List<Item> dropped = play.world.func_217357_a(ItemEntity.class, new AxisAlignedBB(bench).func_186662_g(1)).stream()
                .map(e -> e.func_92059_d().func_77973_b()).collect(Collectors.toList());
        assertEquals(4, dropped.size(), dropped.toString());
        assertFalse(dropped.contains(Play.stack("us_stop_sign", 1).func_77973_b()));
    }

    /** A steel sign post's block entity on the client asks with Notify; the server's Load carries its data and sign, which the client takes; another block's data is not sent. */
    @Test
    void steelSignPostDataReachesTheClient() {
        BlockPos pos = new BlockPos(0, 64, 4);
        play.set(pos, Play.block("steel_sign_post"));
        SteelSignPostBlockEntity post = (SteelSignPostBlockEntity) play.world.func_175625_s(pos);
        post.setSignBlock(Play.block("us_stop_sign"), false);
        post.getData().func_74768_a("Power", 5);
        ClientWorld world = new ClientWorld();
        mc.field_71441_e = world;
        world.func_175656_a(pos, play.at(pos));
        SteelSignPostBlockEntity shown = (SteelSignPostBlockEntity) world.func_175625_s(pos);
        assertEquals(5, shown.getData().func_74762_e("Power"));
        assertSame(Play.block("us_stop_sign"), shown.getSignBlock().orElse(null));
        assertEquals(5, post.getData().func_74762_e("Power"));

        // A Notify naming another block entity, a workbench holding sheets, gets no answer.
        play.set(bench, Play.block("sign_workbench"));
        InventoryBlockEntity stored = (InventoryBlockEntity) play.world.func_175625_s(bench);
        stored.setSize(1);
        stored.func_70299_a(0, Play.stack("aluminum_sheet", 2));
        world.func_175656_a(bench, play.at(bench));
        SignsAndSignals.PACKETS.getChannel().sendToServer(new SteelSignPostPacket.Notify(bench));
        assertTrue(((InventoryBlockEntity) world.func_175625_s(bench)).func_191420_l());
    }
}

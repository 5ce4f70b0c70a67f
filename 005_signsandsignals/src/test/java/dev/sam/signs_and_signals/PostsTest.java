package dev.sam.signs_and_signals;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import dev.sam.signs_and_signals.client.renderer.tileentity.SignPostRenderer;
import dev.sam.signs_and_signals.stats.ModStats;
import dev.sam.signs_and_signals.tileentity.SignPostBlockEntity;
import dev.sam.signs_and_signals.tileentity.SteelSignPostBlockEntity;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraftforge.common.ForgeHooks;
import org.junit.jupiter.api.Test;

class PostsTest {
    final Play play = new Play();

    /** Posts take the fluid they are placed in, an iron nugget makes a sign post facing the player, a hammer smashes the posts above. */
    @Test
    void postsArePlacedTurnIntoSignPostsAndAreSmashed() {
        BlockPos ground = new BlockPos(0, 64, 0), post = ground.func_177984_a(), wet = new BlockPos(2, 65, 0);
        play.set(ground, Blocks.field_150348_b);
        play.set(wet.func_177977_b(), Blocks.field_150348_b);
        play.set(wet, Blocks.field_150355_j);
        play.use(Play.stack("oak_post", 1), ground, Direction.UP);
        play.use(Play.stack("oak_post", 1), wet.func_177977_b(), Direction.UP);
        assertFalse(play.at(post).func_177229_b(BlockStateProperties.field_208198_y));
        assertTrue(play.at(wet).func_177229_b(BlockStateProperties.field_208198_y));
        assertSame(Play.block("oak_post"), play.at(wet).func_177230_c());

        play.player.field_70177_z = 90F;
        ItemStack nuggets = new ItemStack(Items.field_191525_da, 3);
        BlockPos steel = new BlockPos(4, 65, 0);
        play.set(steel, Play.block("steel_post"));
        // Water beyond the clicked face stays out of the sign post (wooden or steel).
        for (BlockPos at : List.of(post, steel)) {
            play.set(at.func_177978_c(), Blocks.field_150355_j);
            play.use(nuggets, at, Direction.NORTH);
            assertFalse(play.at(at).func_177229_b(BlockStateProperties.field_208198_y));
        }
        assertSame(Play.block("oak_sign_post"), play.at(post).func_177230_c());
        assertSame(Play.block("steel_sign_post"), play.at(steel).func_177230_c());
        assertEquals(4, play.at(post).func_177229_b(BlockStateProperties.field_208138_am));
        assertEquals(1, nuggets.func_190916_E());

        for (int y = 66; y <= 68; y++) play.set(new BlockPos(0, y, 0), Play.block("iron_post"));
        play.player.func_184611_a(Hand.MAIN_HAND, Play.stack("iron_hammer", 1));
        play.world.breakBlock(play.player, post);
        for (int y = 65; y <= 68; y++) assertTrue(play.at(new BlockPos(0, y, 0)).func_196958_f(), "y " + y);
    }

    /** Wooden posts burn away beside fire and are furnace fuel (the item answers its burn time); nether and metal ones are neither. */
    @Test
    void woodenPostsBurn() {
        List<String> posts = List.of("oak_post", "rubber_sign_post", "crimson_post", "steel_post");
        for (int i = 0; i < posts.size(); i++) {
            play.set(new BlockPos(0, 64, 4 * i), Play.block(posts.get(i)));
            play.set(new BlockPos(1, 64, 4 * i), Blocks.field_150480_ab);
        }
        play.ticks(3000);
        for (int i = 0; i < posts.size(); i++) assertEquals(i >= 2, play.at(new BlockPos(0, 64, 4 * i)).func_177230_c() == Play.block(posts.get(i)), posts.get(i));
        for (String wood : List.of("oak_post", "rubber_sign_post")) assertEquals(300, ForgeHooks.getBurnTime(Play.stack(wood, 1), null), wood);
        assertEquals(0, ForgeHooks.getBurnTime(Play.stack("crimson_sign_post", 1), null));
    }

    /** A sign goes onto a sign post (counted), a crouching use takes it back, a screwdriver turns a bare sign post back into a post. */
    @Test
    void signPostsCarrySigns() {
        BlockPos pos = new BlockPos(0, 64, 4);
        play.set(pos, Play.block("iron_sign_post"));
        SignPostBlockEntity post = (SignPostBlockEntity) play.world.func_175625_s(pos);
        ItemStack sign = Play.stack("us_stop_sign", 1);
        Item signItem = sign.func_77973_b();
        play.use(sign, pos, Direction.NORTH);
        assertSame(Play.block("us_stop_sign"), post.getSignBlock().orElse(null));
        assertTrue(sign.func_190926_b());
        assertEquals(1, play.stat(ModStats.SIGNS_PLACED));
        BlockState state = play.at(pos);
        assertEquals(signItem, state.func_177230_c().func_185473_a(play.world, pos, state).func_77973_b());

        // A screwdriver leaves a post with a sign as it is; a crouching use, even with another sign in hand, takes the sign.
        play.use(Play.stack("screwdriver", 1), pos, Direction.NORTH);
        play.player.func_226284_e_(true);
        play.use(Play.stack("us_wolf_crossing_sign", 1), pos, Direction.NORTH);
        play.player.func_226284_e_(false);
        assertFalse(post.getSignBlock().isPresent());
        assertSame(Play.block("iron_sign_post"), play.at(pos).func_177230_c());
        assertTrue(play.has(signItem));
        play.use(Play.stack("screwdriver", 1), pos, Direction.NORTH);
        assertSame(Play.block("iron_post"), play.at(pos).func_177230_c());
        assertTrue(play.has(Items.field_191525_da));
        // A crouching screwdriver on a (steel) post with a sign reverts it at once, giving back the sign and the nugget.
        for (Map.Entry<String, String> revert : Map.of("iron_sign_post", "iron_post", "steel_sign_post", "steel_post_base").entrySet()) {
            play.player.field_71071_by.field_70462_a.clear();
            play.set(pos, Play.block(revert.getKey()));
            play.use(Play.stack("us_stop_sign", 1), pos, Direction.NORTH);
            play.player.func_226284_e_(true);
            play.use(Play.stack("screwdriver", 1), pos, Direction.NORTH);
            play.player.func_226284_e_(false);
            assertSame(Play.block(revert.getValue()), play.at(pos).func_177230_c());
            assertTrue(play.has(signItem) && play.has(Items.field_191525_da));
        }
    }

    /** The sign is saved and loaded, reaches the client's block entity with the post's tick (as does its taking back), and is drawn where the post's rotation turns it. */
    @Test
    void signIsSavedSentAndDrawnTurned() {
        BlockPos pos = new BlockPos(0, 64, 8);
        play.world.func_175656_a(pos, Play.block("iron_sign_post").func_176223_P().func_206870_a(BlockStateProperties.field_208138_am, 4));
        SignPostBlockEntity post = (SignPostBlockEntity) play.world.func_175625_s(pos);
        ClientWorld client = new ClientWorld();
        Minecraft.func_71410_x().field_71441_e = client;
        client.func_175656_a(pos, play.at(pos));
        play.use(Play.stack("us_wolf_crossing_sign", 1), pos, Direction.NORTH);
        play.ticks(1);

        SignPostBlockEntity loaded = (SignPostBlockEntity) SignsAndSignals.BLOCK_ENTITIES.get("sign_post").func_200968_a();
        loaded.func_230337_a_(play.at(pos), post.func_189515_b(new CompoundNBT()));
        SignPostBlockEntity shown = (SignPostBlockEntity) client.func_175625_s(pos);
        for (SignPostBlockEntity copy : List.of(loaded, shown)) assertSame(Play.block("us_wolf_crossing_sign"), copy.getSignBlock().orElse(null));

        // The sign's centre, 9/16 from the post's centre: north of it at rotation 0, east at rotation 4 (a quarter turn about the down axis).
        List<BlockState> drawn = new ArrayList<>();
        List<Vector4f> centres = new ArrayList<>();
        Minecraft.func_71410_x().blockRenderer = new BlockRendererDispatcher() {
            @Override
            public void func_228791_a_(BlockState state, MatrixStack stack, IRenderTypeBuffer buffer, int light, int overlay) {
                Vector4f centre = new Vector4f(0.5F, 0F, 0.5F, 1F);
                centre.transform(stack.last().pose());
                drawn.add(state);
                centres.add(centre);
            }
        };
        SignPostRenderer renderer = new SignPostRenderer(null);
        renderer.func_225616_a_(post, 0F, new MatrixStack(), null, 0, 0);
        assertEquals(Play.block("us_wolf_crossing_sign").func_176223_P(), drawn.get(0));
        assertEquals(1.0625F, centres.get(0).x(), 1e-5);
        assertEquals(0.5F, centres.get(0).z(), 1e-5);
        play.world.func_175656_a(pos, play.at(pos).func_206870_a(BlockStateProperties.field_208138_am, 0));
        renderer.func_225616_a_(post, 0F, new MatrixStack(), null, 0, 0);
        Vector4f north = centres.get(2);
        assertEquals(0.5F, north.x(), 1e-5);
        assertEquals(-0.0625F, north.z(), 1e-5);

        // Taken back, the sign goes from the client's sign post, and from its steel one.
        BlockPos steel = pos.func_177974_f();
        play.set(steel, Play.block("steel_sign_post"));
        client.func_175656_a(steel, play.at(steel));
        play.use(Play.stack("us_stop_sign", 1), steel, Direction.NORTH);
        play.ticks(1);
        SteelSignPostBlockEntity steelShown = (SteelSignPostBlockEntity) client.func_175625_s(steel);
        assertTrue(steelShown.getSignBlock().isPresent());
        play.player.func_226284_e_(true);
        play.use(ItemStack.field_190927_a, pos, Direction.NORTH);
        play.use(ItemStack.field_190927_a, steel, Direction.NORTH);
        play.ticks(1);
        assertFalse(shown.getSignBlock().isPresent() || steelShown.getSignBlock().isPresent());
    }
}

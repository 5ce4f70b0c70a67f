/*
 * Tests ordinary and full shelves. A shelf placed on a wall faces the clicked side, falls when the
 * wall goes and drops its own item. Wooden shelves burn away beside fire while nether ones stay.
 * Lush cactus shelves hurt a player who stands in them.
 */
package dev.sam.home_makers_essentials.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.home_makers_essentials.HomeMakersEssentials;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ShelfBlockTest {
    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));

    @BeforeAll
    static void start() { Launcher.start(); }

    /** The player clicks the face of the block at pos holding the item. */
    void use(String item, BlockPos pos, Direction face) {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(HomeMakersEssentials.ITEMS.get(item)));
        // The hit point is the centre of the cell next to the clicked face, where the shelf lands.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos.func_177972_a(face)), face, pos, false));
    }

    @Test
    void shelvesFaceTheClickedSideAndDropWithTheWall() {
        BlockPos wall = new BlockPos(0, 64, 0);
        world.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
        // Two shelves hang on one stone, one on its east face and one on its south face. Removing
        // that stone must take both down.
        use("oak_shelf", wall, Direction.EAST);
        use("warped_full_shelf", wall, Direction.SOUTH);
        // Facing equals the clicked face: EAST for the east neighbour and SOUTH for the south one.
        assertSame(HomeMakersEssentials.BLOCKS.get("oak_shelf"), world.func_180495_p(wall.func_177974_f()).func_177230_c());
        assertEquals(Direction.EAST, world.func_180495_p(wall.func_177974_f()).func_177229_b(HorizontalBlock.field_185512_D));
        assertEquals(Direction.SOUTH, world.func_180495_p(wall.func_177968_d()).func_177229_b(HorizontalBlock.field_185512_D));

        world.func_217377_a(wall, false);
        assertTrue(world.func_180495_p(wall.func_177974_f()).func_196958_f());
        assertTrue(world.func_180495_p(wall.func_177968_d()).func_196958_f());
    }

    /** Each shelf hangs on a wall with fire beside it: the wooden ones burn away, the nether ones stay. */
    @Test
    void woodenShelvesBurnNetherOnesDoNot() {
        String[] shelves = {"oak_shelf", "stripped_rubber_log_full_shelf", "crimson_stem_shelf", "warped_full_shelf"};
        for (int i = 0; i < shelves.length; i++) {
            // Walls are 4 apart on z, one per shelf, each shelf at x 1.
            BlockPos wall = new BlockPos(0, 64, 4 * i);
            world.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
            use(shelves[i], wall, Direction.EAST);
            // The fire goes at x 2, directly beside the shelf on the side away from its wall.
            world.func_175656_a(wall.func_177965_g(2), Blocks.field_150480_ab.func_176223_P());
        }
        // 3000 ticks give the fire time to spread and burn. The i >= 2 check then requires the
        // wooden shelves at indices 0 and 1 to be gone and the nether ones at 2 and 3 to remain.
        for (int i = 0; i < 3000; i++) world.tick();
        for (int i = 0; i < shelves.length; i++)
            assertEquals(i >= 2, world.func_180495_p(new BlockPos(1, 64, 4 * i)).func_177230_c() == HomeMakersEssentials.BLOCKS.get(shelves[i]), shelves[i]);
    }

    /** worlds_garden is absent, so the lush cactus shelves are built here as that mod's presence would register them. */
    @Test
    void lushCactusShelvesHurtWhatIsInThem() {
        AbstractBlock.Properties wood = AbstractBlock.Properties.func_200945_a(Material.field_151575_d);
        BlockPos wall = new BlockPos(4, 64, 0);
        world.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
        world.func_217376_c(player);
        for (Block shelf : new Block[] {new LushCactusShelfBlock(wood), new LushCactusFullShelfBlock(wood)}) {
            // The shelf is set facing EAST, as a shelf clicked on the wall's east face would be,
            // without going through an item.
            world.func_175656_a(wall.func_177974_f(), shelf.func_176223_P().func_206870_a(HorizontalBlock.field_185512_D, Direction.EAST));
            float health = player.func_110143_aJ();
            // The shelf occupies x 5 beside the wall at x 4, and x 5.5 is its centre. A zero move
            // runs the player's collision with the cells it overlaps.
            player.func_70107_b(5.5, 64, 0.5);
            player.func_213315_a(MoverType.SELF, Vector3d.field_186680_a);
            // Standing in one shelf costs exactly 1.5 health.
            assertEquals(health - 1.5F, player.func_110143_aJ(), 1e-6);
            // At x 8.5, three blocks from the shelf, the same zero move costs nothing more, so
            // health stays 1.5 below where this pass started.
            player.func_70107_b(8.5, 64, 0.5);
            player.func_213315_a(MoverType.SELF, Vector3d.field_186680_a);
            assertEquals(health - 1.5F, player.func_110143_aJ(), 1e-6);
        }
    }

    /** A shelf whose wall is removed leaves its item. */
    @Test
    void shelfWithoutItsWallDropsItsItem() {
        BlockPos wall = new BlockPos(8, 64, 0);
        world.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
        // An oak log shelf hangs on the wall's east face.
        use("oak_log_shelf", wall, Direction.EAST);
        world.func_217377_a(wall, false);
        List<ItemEntity> drops = world.func_217357_a(ItemEntity.class, new AxisAlignedBB(wall).func_186662_g(1));
        // Removing the wall yields exactly one item entity with a count of 1, and that item is the
        // shelf's own.
        assertEquals(1, drops.size());
        assertEquals(1, drops.get(0).func_92059_d().func_190916_E());
        assertSame(HomeMakersEssentials.ITEMS.get("oak_log_shelf"), drops.get(0).func_92059_d().func_77973_b());
    }
}

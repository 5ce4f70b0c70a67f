/*
 * Builds the mod's table of block entity types. Each put call pairs a key with a constructor
 * reference and, in most calls, a list of names after it. The wooden sign post list grows by five
 * names when the worlds_garden mod is loaded. That check runs on every call to create, so the
 * names depend on which mods are present at that moment.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.garvafen.ihatecores.registration.block_entities.BlockEntityMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.fml.ModList;

import org.jetbrains.annotations.NotNull;

public class ModBlockEntities {
    public static void create(
            BlockEntityMap blockEntities
    ) {
        boolean worlds_garden = ModList.get().isLoaded("worlds_garden");

        blockEntities.put("steel_post", SteelPostBlockEntity::new, "steel_post");
        blockEntities.put("steel_sign_post", SteelSignPostBlockEntity::new, "steel_sign_post");
        // Without worlds_garden this list holds 10 names; with it, 15.
        blockEntities.put("sign_post", SignPostBlockEntity::new, getSignPosts(worlds_garden));

        blockEntities.put("steel_post_position_signal", SteelPostSignalBlockEntity::new,
                "steel_post_us_position_signal",
                "steel_post_us_3_position_signal_no_approach",
                "steel_post_us_3_position_signal_no_restricting",
                "steel_post_us_color_position_signal",
                "steel_post_us_color_3_position_signal_no_approach",
                "steel_post_us_color_3_position_signal_no_restricting"
        );

        blockEntities.put("us_prr_dwarf_signal", USPRRDwarfSignalBlockEntity::new,
                "us_prr_dwarf_position_signal_r",
                "us_prr_dwarf_position_signal_l",
                "us_prr_dwarf_3_position_signal_r",
                "us_prr_dwarf_3_position_signal_l",
                "us_prr_dwarf_2_position_signal_r",
                "us_prr_dwarf_2_position_signal_l"
        );
        // This entry is given no names, and its constructor takes three arguments, so it fits a
        // different factory shape than the one-argument constructors above.
        blockEntities.put("sign_workbench", SignWorkbenchBlockEntity::new);
    }

    @NotNull private static List<String> getSignPosts(boolean worlds_garden) {
        List<String> signPostsList = Arrays.asList(
                "oak_sign_post",
                "spruce_sign_post",
                "birch_sign_post",
                "jungle_sign_post",
                "acacia_sign_post",
                "dark_oak_sign_post",
                "crimson_sign_post",
                "warped_sign_post",
                "rubber_sign_post",
                "iron_sign_post"
        );
        if (worlds_garden) {
            // Arrays.asList gives a fixed-size list, so add would throw
            // UnsupportedOperationException; copying into an ArrayList first makes it growable.
            // Without worlds_garden the fixed-size list is returned as is, so callers must not add
            // to it.
            signPostsList = new ArrayList<>(signPostsList);
            signPostsList.add("fluffla_sign_post");
            signPostsList.add("frost_sign_post");
            signPostsList.add("maple_sign_post");
            signPostsList.add("lush_cactus_sign_post");
            signPostsList.add("redwood_sign_post");
        }
        return signPostsList;
    }
}

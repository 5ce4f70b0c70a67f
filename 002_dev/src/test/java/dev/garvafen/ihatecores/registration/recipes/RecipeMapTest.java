/*
 * Checks the alloy furnace recipe registration and how its ingredients are read from JSON. The
 * first test looks up the serializer and the recipe type by keys_and_leds_core:alloy_furnace. It
 * finds the brass ingot recipe among those of that type and checks its result and its first two
 * ingredients. The second test parses a recipe with the serializer directly and calls craft on
 * each CustomIngredient, to see what it leaves in the slot and what it gives the player.
 */
package dev.garvafen.ihatecores.registration.recipes;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.recipe.AlloyFurnaceRecipe;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class RecipeMapTest {
    /**
     * Shared key of the serializer and the recipe type; the type's string form must equal it.
     */
    static final ResourceLocation ALLOY = new ResourceLocation(KeysAndLedsCore.MOD_ID, "alloy_furnace");

    @BeforeAll
    static void start() {
        Launcher.start();
    }

    static ItemStack stack(String item, int count) {
        // The explicit Item type argument lets the ItemStack constructor resolve.
        return new ItemStack(KeysAndLedsCore.ITEMS.<Item>get(item), count);
    }

    @Test
    void alloyFurnaceRecipeIsReadFromItsJson() {
        IRecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(ALLOY);
        IRecipeType<?> type = KeysAndLedsCore.RECIPES.getType("alloy_furnace");
        assertNotNull(serializer);
        assertEquals(ALLOY.toString(), String.valueOf(type));

        // The cast is needed because getType returns a wildcard type, while this lookup takes the
        // typed form.
        List<AlloyFurnaceRecipe> recipes = new ServerWorld().func_199532_z().func_241447_a_((IRecipeType<AlloyFurnaceRecipe>) type);
        // orElseThrow fails the test if no recipe has the id keys_and_leds_core:brass_ingot.
        AlloyFurnaceRecipe brass = recipes.stream().filter(r -> r.func_199560_c().equals(new ResourceLocation(KeysAndLedsCore.MOD_ID, "brass_ingot"))).findFirst().orElseThrow();
        assertSame(type, brass.func_222127_g());
        assertSame(serializer, brass.func_199559_b());
        assertTrue(ItemStack.func_77989_b(stack("brass_ingot", 4), brass.func_77571_b()));

        List<Ingredient> ingredients = brass.func_192400_c();
        assertEquals(4, ingredients.size());
        // Copper by item, three of them; zinc by the forge:ingots/zinc tag (then the right slot empty and coal as fuel).
        assertTrue(ingredients.get(0).test(stack("copper_ingot", 3)));
        // Two copper ingots fail where three pass, so the ingredient checks the stack count as
        // well as the item.
        assertFalse(ingredients.get(0).test(stack("copper_ingot", 2)));
        assertTrue(ingredients.get(1).test(stack("zinc_ingot", 1)));
        assertFalse(ingredients.get(1).test(stack("copper_ingot", 1)));
    }

    @Test
    void ingredientOptionsDecideWhatCraftingLeaves() {
        IRecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(ALLOY);
        // Both craftingDamage and crafting_damage appear, so the reader must accept either
        // spelling. The first tool takes damage 5 and has a spool remainder; the second takes its
        // damage as the string -5.
        List<Ingredient> ingredients = serializer.func_199425_a_(new ResourceLocation("test", "options"), JsonParser.parseString(
                "{\"type\": \"keys_and_leds_core:alloy_furnace\", \"result\": {\"id\": \"minecraft:emerald\", \"Count\": 1}, \"ingredients\": ["
                + "{\"item\": \"keys_and_leds_core:tin_snips\", \"persistent\": true, \"craftingDamage\": 5, \"remainder\": {\"item\": \"keys_and_leds_core:spool\"}},"
                + "{\"item\": \"keys_and_leds_core:tin_snips\", \"persistent\": true, \"crafting_damage\": \"-5\"},"
                + "{\"item\": \"minecraft:water_bucket\", \"remainder\": {\"item\": \"minecraft:bucket\"}},"
                + "{\"tag\": \"forge:ingots/zinc\", \"count\": 2, \"remainder\": {\"item\": \"keys_and_leds_core:zinc_nugget\", \"count\": 3}}]}"
        ).getAsJsonObject()).func_192400_c();

        // A persistent tool stays in its slot with the crafting damage added ...
        ItemStack snips = stack("tin_snips", 1);
        CraftingResult.RemainderInfo kept = ((CustomIngredient) ingredients.get(0)).craft(snips);
        // The slot gets a stack with damage 5 while the passed stack keeps 0, so craft leaves its
        // argument as it was.
        assertEquals(5, kept.getInventoryRemainder().get().func_77952_i());
        assertEquals(0, snips.func_77952_i());
        assertFalse(kept.getPlayerRemainder().isPresent());
        // ... or breaks past its durability, leaving its remainder; a string damage is signed.
        snips.func_196085_b(248);
        // At damage 248, adding 5 goes past the snips' durability, so the first ingredient leaves
        // its spool.
        assertSame(KeysAndLedsCore.ITEMS.get("spool"), ((CustomIngredient) ingredients.get(0)).craft(snips).getInventoryRemainder().get().func_77973_b());
        // The second ingredient subtracts instead: 248 - 5 = 243.
        assertEquals(243, ((CustomIngredient) ingredients.get(1)).craft(snips).getInventoryRemainder().get().func_77952_i());
        // A used-up ingredient leaves its remainder in the slot; one with items left over gives it to the player.
        assertSame(Items.field_151133_ar, ((CustomIngredient) ingredients.get(2)).craft(new ItemStack(Items.field_151131_as)).getInventoryRemainder().get().func_77973_b());
        // Five zinc less the two the ingredient asks for leaves three in the slot, so the nugget
        // remainder, count 3, goes to the player instead.
        CraftingResult.RemainderInfo zinc = ((CustomIngredient) ingredients.get(3)).craft(stack("zinc_ingot", 5));
        assertEquals(3, zinc.getInventoryRemainder().get().func_190916_E());
        assertSame(KeysAndLedsCore.ITEMS.get("zinc_nugget"), zinc.getPlayerRemainder().get().func_77973_b());
        assertEquals(3, zinc.getPlayerRemainder().get().func_190916_E());
        // One zinc ingot is below the ingredient's count of two, so the test fails.
        assertFalse(ingredients.get(3).test(stack("zinc_ingot", 1)));

        // An ingredient may name an item or a tag, not both.
        assertThrows(IllegalStateException.class, () -> serializer.func_199425_a_(new ResourceLocation("test", "both"), JsonParser.parseString(
                "{\"type\": \"keys_and_leds_core:alloy_furnace\", \"ingredients\": [{\"item\": \"minecraft:bucket\", \"tag\": \"forge:ingots/zinc\"}]}"
        ).getAsJsonObject()).func_192400_c());
    }
}

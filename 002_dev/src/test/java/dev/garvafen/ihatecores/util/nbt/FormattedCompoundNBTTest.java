/*
 * Checks that FormattedCompoundNBT passes every key through a given function on write and on read.
 * With the function used here, lookups ignore case and underscores.
 */
package dev.garvafen.ihatecores.util.nbt;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class FormattedCompoundNBTTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** As recipes read ingredients: keys are formatted on write and read, in nested compounds and copies too. */
    @Test
    void keysAreFormattedEverywhere() throws Exception {
        CompoundNBT nbt = JsonToNBT.func_180713_a("{Count:3,Data:{Max_Damage:5}}");
        // The function lowercases and drops underscores, so Max_Damage, max_damage and MAXDAMAGE
        // all become maxdamage.
        FormattedCompoundNBT formatted = FormattedCompoundNBT.format(nbt, s -> s.toLowerCase().replace("_", ""));
        assertTrue(formatted.func_150297_b("count", NbtTypes.INT.get()));
        assertEquals(3, formatted.func_74762_e("COUNT"));
        assertEquals(5, formatted.func_74775_l("data").func_74762_e("max_damage"));
        // Written keys are formatted too: Item_Name is stored as itemname, and the copy still
        // formats ITEM_NAME when it is read.
        formatted.func_74778_a("Item_Name", "stone");
        assertTrue(formatted.func_150296_c().contains("itemname"));
        assertEquals("stone", formatted.func_74737_b().func_74779_i("ITEM_NAME"));
        // Removal formats its key as well, so removing Count takes away the entry that count would
        // find.
        formatted.func_82580_o("Count");
        assertFalse(formatted.func_74764_b("count"));
    }
}

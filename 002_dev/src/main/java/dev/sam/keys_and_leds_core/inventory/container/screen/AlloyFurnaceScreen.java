/*
 * A client-only screen for AlloyFurnaceContainer. It builds its background path from modid and
 * name. After the parent's setup, it sets field_238742_p_ from field_146999_f and the
 * func_238414_a_ value for field_230704_d_.
 */
package dev.sam.keys_and_leds_core.inventory.container.screen;

import dev.garvafen.ihatecores.registration.containers.screens.GenericContainerScreen;
import dev.sam.keys_and_leds_core.inventory.container.AlloyFurnaceContainer;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AlloyFurnaceScreen extends GenericContainerScreen<AlloyFurnaceContainer> {
    protected final ResourceLocation background;

    public AlloyFurnaceScreen(String modid, String name, AlloyFurnaceContainer container, PlayerInventory playerInv, ITextComponent title) {
        super(modid, name, container, playerInv, title);
        // With name "alloy_furnace" this gives textures/gui/container/alloy_furnace.png in the
        // modid namespace.
        background = new ResourceLocation(modid, "textures/gui/container/"+name+".png");
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        // This runs after super, so it replaces whatever the parent set. With 176 and 60 it is
        // (176 - 60) / 2 = 58, and integer division drops an odd remainder.
        this.field_238742_p_ = (this.field_146999_f - this.field_230712_o_.func_238414_a_(this.field_230704_d_)) / 2;
    }
}

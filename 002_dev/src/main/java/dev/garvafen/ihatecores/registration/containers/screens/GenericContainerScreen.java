/*
 * Draws a container screen from one texture, found under the modid namespace at
 * textures/gui/container/<name>.png, and from a list of text labels. Each background pass builds a
 * fresh Regions list and each label pass a fresh Labels list. Both lists are filled through
 * overridable hooks, and every entry is then drawn. Subclasses can add areas or text, or replace
 * the defaults. Scrolling over a recipe container's result slot moves the selected recipe by one
 * and calls craftRecipe on the menu from this screen.
 */
package dev.garvafen.ihatecores.registration.containers.screens;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import dev.garvafen.ihatecores.registration.containers.IRecipeContainer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public abstract class GenericContainerScreen<C extends Container> extends ContainerScreen<C> {

    /**
     * modid is the namespace and name is the file stem of the single texture bound for every
     * region.
     */
    protected final String modid;
    protected final String name;

    public GenericContainerScreen(String modid, String name, C container, PlayerInventory playerInv, ITextComponent title) {
        super(container, playerInv, title);

        this.modid = modid;
        this.name = name;
    }

    @Override
    public void func_230430_a_(@Nonnull MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(stack);
        super.func_230430_a_(stack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(stack, mouseX, mouseY);
    }

    @Override
    protected void func_230450_a_(@Nonnull MatrixStack stack, float partialTicks, int mouseX, int mouseY) {
        // Without field_230706_i_ there is nothing to bind the texture through, so the pass draws
        // nothing.
        if (this.field_230706_i_ == null) {
            return;
        }

        // Resets the tint to opaque white so the texture keeps its own colors.
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        // For example, modid "m" and name "press" bind m:textures/gui/container/press.png.
        this.field_230706_i_.func_110434_K().func_110577_a(new ResourceLocation(this.modid, "textures/gui/container/" + this.name + ".png"));
        Regions regions = new Regions();
        this.addRegionsToRender(regions);
        // Regions are drawn in the order they were added, so later ones cover earlier ones where
        // they overlap.
        regions.forEach(r -> this.func_238474_b_(stack, r.x, r.y, r.offsetX, r.offsetY, r.width, r.height));
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double sensitivity) {
        // Recipe stepping runs before the super call and whatever super returns.
        this.scrollRecipeResult(sensitivity);
        return super.func_231043_a_(mouseX, mouseY, sensitivity);
    }
    
    /**
     * Does nothing unless the menu in field_147002_h implements IRecipeContainer.
     */
    protected void scrollRecipeResult(double sensitivity) {
        if (!(this.field_147002_h instanceof IRecipeContainer<?, ?>)) {
            return;
        }
        IRecipeContainer<?, ?> recMenu = (IRecipeContainer<?, ?>) this.field_147002_h;

        // Shift those recipes!
        if (this.field_147006_u != null && this.field_147006_u == recMenu.getResultSlot()) {
            // Reached only while the hovered slot is the result slot itself. Negative
            // sensitivity selects +1, while zero or positive selects -1. No bounds are applied
            // here.
            int increment;
            if (sensitivity < 0.0) {
                increment = 1;
            } else {
                increment = -1;
            }
            // Warning: This performs actions that probably should only be done
            // by the server directly within the GUI.
            recMenu.setSelectedRecipe(recMenu.getSelectedRecipe() + increment);
            // Crafting runs after the selection change, so the result follows the new index; for
            // example, selection 2 and sensitivity -1.0 give selection 3 and then a craft.
            recMenu.craftRecipe();
        }
    }

    /**
     * One rectangle: x and y place it on screen, width and height size it, and offsetX and offsetY
     * are the corner read from the texture.
     */
    public static class Region {

        public int x, y;
        public int width, height;
        public int offsetX, offsetY;

        public Region(int x, int y, int width, int height, int offsetX, int offsetY) {
            this.x = x;
            this.y = y;

            this.width = width;
            this.height = height;

            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    /**
     * Ordered list of regions for one draw pass; duplicates are kept and drawn twice.
     */
    public static class Regions implements Iterable<Region> {

        private final List<Region> regions;

        public Regions() {
            this.regions = new ArrayList<>();
        }

        @Override
        public Iterator<Region> iterator() {
            return this.regions.iterator();
        }

        public void add(Region region) {
            this.regions.add(region);
        }

        public void add(int x, int y, int width, int height, int offsetX, int offsetY) {
            this.add(new Region(x, y, width, height, offsetX, offsetY));
        }
    }

    /**
     * Renders the regions to blit/put onto this screen. First, renders the
     * entire GUI to the screen at position
     * {@link GenericContainerScreen#getGuiLeft()} and
     * {@link GenericContainerScreen#getGuiTop()}
     *
     * @param regions The regions to blit/put onto this screen.
     */
    protected void addRegionsToRender(Regions regions) {
        // An override may skip this call to drop the full background, or call it first and add
        // regions drawn on top.
        this.addDefaultRegionsToRender(regions);
    }

    public final void addDefaultRegionsToRender(Regions regions) {
        // Covers the whole xSize by ySize panel at the screen's left/top corner, reading from the
        // texture's top-left corner.
        regions.add(this.getGuiLeft(), this.getGuiTop(), this.getXSize(), this.getYSize(), 0, 0);
    }

    @Override
    protected void func_230451_b_(@Nonnull MatrixStack stack, int mouseX, int mouseY) {
        // Labels are rebuilt on every call, so changes made in addLabelsToRender show on the next
        // pass.
        Labels labels = new Labels();
        this.addLabelsToRender(labels);
        // Color.getRGB packs the label color as one ARGB int for the draw call.
        labels.forEach(l -> this.field_230712_o_.func_243248_b(stack, l.text, l.x, l.y, l.color.getRGB()));
    }

    /**
     * One piece of text with its position and color.
     */
    public static class Label {

        public ITextComponent text;
        public int x;
        public int y;
        public Color color;

        public Label(ITextComponent text, int x, int y, Color color) {
            this.text = text;
            this.x = x;
            this.y = y;

            this.color = color;
        }
    }

    /**
     * Ordered list of labels for one draw pass; iteration follows insertion order.
     */
    public static class Labels implements Iterable<Label> {

        private final List<Label> labels;

        public Labels() {
            this.labels = new ArrayList<>();
        }

        @Override
        public Iterator<Label> iterator() {
            return this.labels.iterator();
        }

        public void add(Label label) {
            this.labels.add(label);
        }

        public void add(ITextComponent text, int x, int y, Color color) {
            this.add(new Label(text, x, y, color));
        }
    }

    /**
     * Overrides may call addDefaultLabelsToRender and then add more, or leave it out to drop the
     * default text.
     */
    protected void addLabelsToRender(Labels labels) {
        this.addDefaultLabelsToRender(labels);
    }

    public final void addDefaultLabelsToRender(Labels labels) {
        // Adds two dark gray labels: field_230704_d_ at (getTitleX, getTitleY) and the player
        // inventory's func_145748_c_ at (getInventoryX, getInventoryY).
        labels.add(this.field_230704_d_, this.field_238742_p_, this.field_238743_q_, Color.DARK_GRAY);
        labels.add(this.field_213127_e.func_145748_c_(), this.field_238744_r_, this.field_238745_s_, Color.DARK_GRAY);
    }

    public String getModid() {
        return this.modid;
    }

    public String getName() {
        return this.name;
    }

    /**
     * These getters return the same coordinates the default labels use, so subclasses can place
     * extra labels relative to them.
     */
    public int getTitleX() {
        return this.field_238742_p_;
    }

    public int getTitleY() {
        return this.field_238743_q_;
    }

    public PlayerInventory getInventory() {
        return this.field_213127_e;
    }

    public int getInventoryX() {
        return this.field_238744_r_;
    }

    public int getInventoryY() {
        return this.field_238745_s_;
    }
}

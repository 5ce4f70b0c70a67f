/*
 * Draws the sign workbench screen and runs its result picker and scroll bar. The picker is a 3x3
 * grid showing up to nine outputs of the container's selected recipe, which craftRecipe caches on
 * every background render. Clicking a cell sends that output's absolute index to the container.
 * The scroll button's y position is the only scroll state: getResultRow turns it into a count of
 * three-result rows to skip. Clicks, drags and wheel steps all move it through setScrollButtonY,
 * which clamps it to the trough or resets it to the top, and wheel events also send the selected
 * recipe to the server.
 */
package dev.sam.signs_and_signals.inventory.container.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import dev.garvafen.ihatecores.registration.containers.screens.GenericContainerScreen;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.inventory.container.SignWorkbenchContainer;
import dev.sam.signs_and_signals.packet.SignWorkbenchScrollPacket;
import dev.sam.signs_and_signals.recipe.SignWorkbenchRecipe;

import java.awt.Rectangle;
import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.client.audio.SimpleSound;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SignWorkbenchScreen extends GenericContainerScreen<SignWorkbenchContainer> {
    protected final ResourceLocation background;
    /**
     * Set by a press inside the trough and cleared on mouse release; drags move the button only
     * while it is true.
     */
    protected boolean isScrolling = false;
    /**
     * Screen y of the scroll button's top edge; at the trough top it means row 0.
     */
    protected int scrollButtonY;
    /**
     * Last recipe seen by craftRecipe; it stays set when the selection later becomes empty, and
     * the scroll and click handlers read it.
     */
    protected SignWorkbenchRecipe recipe;

    public SignWorkbenchScreen(String modid, String name, SignWorkbenchContainer container, PlayerInventory playerInv, ITextComponent title) {
        super(modid, name, container, playerInv, title);
        // For example, name "sign_workbench" gives textures/gui/container/sign_workbench.png in
        // the mod's namespace.
        background = new ResourceLocation(modid, "textures/gui/container/" + name + ".png");
    }

    @Override
    protected void func_231160_c_() {
        super.func_231160_c_();
        // Set here rather than in the constructor because it depends on the top offset computed by
        // super; re-init also resets the scroll to row 0.
        scrollButtonY = field_147009_r + 17;
        this.field_238743_q_ -= 2;
    }

    protected Optional<SignWorkbenchRecipe> getRecipe() {
        return Optional.ofNullable(recipe);
    }

    protected Optional<SignWorkbenchRecipe> craftRecipe() {
        // Only a present selection overwrites the cached recipe.
        final Optional<SignWorkbenchRecipe> recipe = field_147002_h.tryGetSelectedRecipe();
        recipe.ifPresent(r -> this.recipe = r);
        return recipe;
    }

    protected void renderSlotBackgrounds(MatrixStack stack) {
        int left = field_147003_i;
        int top = field_147009_r;
        // Placeholder icons are drawn only over empty slots, at the positions used in putSlots.
        // They come from 16 px icons starting at u = field_146999_f, and all four dye slots share
        // the third icon.
        if(!field_147002_h.getSlot("sheet").func_75216_d())
            func_238474_b_(stack, left + 17, top + 17, field_146999_f, 0, 16, 16);
        if(!field_147002_h.getSlot("snips").func_75216_d())
            func_238474_b_(stack, left + 35, top + 17, field_146999_f + 16, 0, 16, 16);
        if(!field_147002_h.getSlot("dye_top_left").func_75216_d())
            func_238474_b_(stack, left + 17, top + 35, field_146999_f + 32, 0, 16, 16);
        if(!field_147002_h.getSlot("dye_top_right").func_75216_d())
            func_238474_b_(stack, left + 35, top + 35, field_146999_f + 32, 0, 16, 16);
        if(!field_147002_h.getSlot("dye_bottom_left").func_75216_d())
            func_238474_b_(stack, left + 17, top + 53, field_146999_f + 32, 0, 16, 16);
        if(!field_147002_h.getSlot("dye_bottom_right").func_75216_d())
            func_238474_b_(stack, left + 35, top + 53, field_146999_f + 32, 0, 16, 16);
    }

    protected Rectangle getResultCellBounds(int u, int v) {
        // Cells are 18 px; e.g. u 2, v 1 gives x = left + 100, y = top + 36.
        int left = field_147003_i + 64;
        int top = field_147009_r + 18;
        int cellSize = 18;
        int x = left + cellSize * u;
        int y = top + cellSize * v;
        return new Rectangle(x, y, cellSize, cellSize);
    }

    protected boolean renderResultCell(MatrixStack stack, ItemStack item, int index, int u, int v, int mouseX, int mouseY) {
        if(field_230706_i_ == null) return false;

        final Rectangle bounds = getResultCellBounds(u, v);
        boolean hovering = bounds.contains(mouseX, mouseY);
        // The cell frame is chosen from rows below the panel: base, +36 when hovered, and +18 for
        // the selected result, which overrides hover.
        int textureY = hovering ? field_147000_g + 36 : field_147000_g;
        textureY = index == field_147002_h.getResultIndex() ? field_147000_g + 18 : textureY;
        // The texture is bound again for each cell because drawing an item can leave another
        // texture bound.
        field_230706_i_.func_110434_K().func_110577_a(background);
        func_238474_b_(stack, bounds.x, bounds.y, 0, textureY, bounds.width, bounds.height);
        // The item and its overlay sit 1 px inside the 18 px frame.
        field_230707_j_.func_180450_b(item, bounds.x + 1, bounds.y + 1);
        field_230707_j_.func_175030_a(field_230706_i_.field_71466_p, item, bounds.x + 1, bounds.y + 1);
        return hovering;
    }

    protected void renderResultCells(MatrixStack stack, int mouseX, int mouseY) {
        craftRecipe().ifPresent(recipe -> {
            NonNullList<ItemStack> results = recipe.getResults();
            // offset is the absolute index of the top-left cell.
            int offset = getResultOffset(results.size());
            ItemStack tooltipItem = null;
            // i is the cell number from 0 to 8; e.g. i = 4 is column 1, row 1, and with offset 3
            // it shows result 7.
            for(int i = 0; 0 <= i + offset && i + offset < results.size() && i < 9; i++) {
                ItemStack item = results.get(i + offset);
                if(renderResultCell(stack, item, i + offset, i % 3, i / 3, mouseX, mouseY))
                    tooltipItem = item;
            }
            // Drawn after the loop so later cells cannot paint over the tooltip.
            if(tooltipItem != null)
                func_230457_a_(stack, tooltipItem, mouseX, mouseY);
        });
    }

    protected Rectangle getScrollButtonBounds() {
        return new Rectangle(field_147003_i + 122, scrollButtonY, 12, 15);
    }

    protected boolean canScroll(NonNullList<ItemStack> results) {
        // Scrolling needs at least nine results and is disabled while the pointer is over the
        // result slot.
        boolean enoughResults = results.size() >= 9;
        boolean hoveringResultSlot = field_147006_u != null && field_147006_u.getSlotIndex() == field_147002_h.getResultSlot().getSlotIndex();
        return enoughResults && !hoveringResultSlot;
    }

    protected boolean canScroll() {
        // Reads the cached recipe, so it reflects the last render.
        return getRecipe().filter(recipe -> canScroll(recipe.getResults())).isPresent();
    }

    protected int clamp(int value, int min, int max) {
        return Math.max(Math.min(value, max), min);
    }

    protected void setScrollButtonY(int y, NonNullList<ItemStack> results) {
        Rectangle bounds = getScrollTroughBounds();
        // Example: with the trough at top + 17, a request for top + 70 becomes top + 58; when
        // scrolling is not allowed the button snaps back to row 0.
        scrollButtonY = canScroll(results) ? clamp(y, bounds.y, bounds.y + bounds.height) : bounds.y;
    }

    protected void scrollRows(int rows) {
        getRecipe().ifPresent(recipe -> {
            NonNullList<ItemStack> results = recipe.getResults();
            // Rows past the first two are counted as in getResultRow. With 12 results, totalRows = 2,
            // and across the 41 px trough rowHeight = 20.5 px per wheel step.
            float totalRows = (results.size() - 6) / 3f;
            Rectangle bounds = getScrollTroughBounds();
            float rowHeight = (float) bounds.height / totalRows;
            // From row 0, one step down lands at ceil(20.5) = 21 px, which getResultRow reads back
            // as row 1 (21 / 41 * 2 = 1.02); rounding up keeps the position from falling just
            // short of the row.
            int row = getResultRow(results.size()) + rows;
            setScrollButtonY(bounds.y + (int) Math.ceil(row * rowHeight), results);
        });
    }

    protected void renderScrollButton(MatrixStack stack, int mouseX, int mouseY) {
        if(field_230706_i_ == null) return;

        field_230706_i_.func_110434_K().func_110577_a(background);
        Rectangle bounds = getScrollButtonBounds();
        // The two 12 px button sprites sit at u 232 and 244; the second is shown when scrolling is
        // not possible.
        int textureX = canScroll() ? 232 : 244;
        func_238474_b_(stack, bounds.x, bounds.y, textureX, 0, bounds.width, bounds.height);
    }

    @Override
    protected void func_230450_a_(@Nonnull MatrixStack stack, float partialTicks, int mouseX, int mouseY) {
        // The order sets the layering: panel, slot placeholders, result grid with tooltip, then
        // scroll button.
        super.func_230450_a_(stack, partialTicks, mouseX, mouseY);
        renderSlotBackgrounds(stack);
        renderResultCells(stack, mouseX, mouseY);
        renderScrollButton(stack, mouseX, mouseY);
    }

    protected int getResultRow(int items) {
        // Only results past the first six count. With 12 results, a button 41 px down gives
        // percent 1 and row 2, and halfway gives 0.5 * 6 / 3 = row 1.
        items -= 6;
        Rectangle bounds = getScrollTroughBounds();
        float percent = (float)(scrollButtonY - bounds.y) / bounds.height;
        return (int)(percent * items / 3f);
    }

    protected int getResultOffset(int items) {
        // Each row holds three results, so row 2 skips six.
        return 3 * getResultRow(items);
    }

    protected void clickResultCell(double mouseX, double mouseY) {
        getRecipe().ifPresent(recipe -> {
            NonNullList<ItemStack> results = recipe.getResults();
            int offset = getResultOffset(results.size());
            // Walks the same cells as renderResultCells and stops at the first hit; the index is
            // absolute, e.g. cell 1 with offset 3 selects result 4.
            for(int i = 0; i + offset < results.size() && i < 9; i++) {
                Rectangle bounds = getResultCellBounds(i % 3, i / 3);
                if(bounds.contains(mouseX, mouseY)) {
                    // Without a client instance the click is dropped before any sound or
                    // selection.
                    if(field_230706_i_ == null) return;
                    field_230706_i_.func_147118_V().func_147682_a(SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1f));
                    field_147002_h.setResultIndex(i + offset);
                    return;
                }
            }
        });
    }

    protected Rectangle getScrollTroughBounds() {
        return new Rectangle(field_147003_i + 122, field_147009_r + 17, 12, 41);
    }

    protected Rectangle getScrollTroughClickBounds() {
        // The clickable height of 56 px is the 41 px trough plus the 15 px button, so a press on
        // the button at its lowest still counts.
        return new Rectangle(field_147003_i + 122, field_147009_r + 17, 12, 56);
    }

    protected void clickScrollTrough(double mouseX, double mouseY) {
        getRecipe().ifPresent(recipe -> {
            boolean inBounds = getScrollTroughClickBounds().contains(mouseX, mouseY);
            if(!inBounds) return;

            isScrolling = true;
            // Subtracting 6 places the cursor 6 px into the 15 px button instead of at its top
            // edge.
            setScrollButtonY((int) mouseY - 6, recipe.getResults());
        });
    }

    protected void dragScrollTrough(double mouseY) {
        getRecipe().ifPresent(recipe -> {
            if(isScrolling)
                setScrollButtonY((int) mouseY - 6, recipe.getResults());
        });
    }

    @Override
    protected void addLabelsToRender(Labels labels) {
        super.addLabelsToRender(labels);
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int buttonId) {
        // The grid and the trough do not overlap, so at most one handler acts, and the superclass
        // still receives the click.
        clickResultCell(mouseX, mouseY);
        clickScrollTrough(mouseX, mouseY);
        return super.func_231044_a_(mouseX, mouseY, buttonId);
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int buttonId) {
        isScrolling = false;
        return super.func_231048_c_(mouseX, mouseY, buttonId);
    }

    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int buttonId, double dragX, double dragY) {
        dragScrollTrough(mouseY);
        return super.func_231045_a_(mouseX, mouseY, buttonId, dragX, dragY);
    }

    @Override
    public boolean func_231043_a_(double mouseX, double mouseY, double sensitivity) {
        // A negative amount moves one row down; any other amount moves one row up.
        scrollRows(sensitivity < 0 ? 1 : -1);
        boolean handled = super.func_231043_a_(mouseX, mouseY, sensitivity);
        // Sent on every wheel event, whether or not the button moved.
        SignsAndSignals.PACKETS.getChannel().sendToServer(new SignWorkbenchScrollPacket(this.field_147002_h.getSelectedRecipe()));
        return handled;
    }
}

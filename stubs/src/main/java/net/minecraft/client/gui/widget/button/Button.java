// Stand-in for Minecraft 1.16.5 (not the real code): a button that runs its action when clicked.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Button extends Widget {
    protected final IPressable field_230697_t_;

    public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction) {
        super(x, y, width, height, title);
        this.field_230697_t_ = pressedAction;
    }

    @Override
    public void func_230982_a_(double mouseX, double mouseY) { field_230697_t_.onPress(this); }

    public interface IPressable {
        void onPress(Button button);
    }
}

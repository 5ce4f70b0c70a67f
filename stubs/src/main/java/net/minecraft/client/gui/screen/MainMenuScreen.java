// Stand-in for Minecraft 1.16.5 (not the real code): the title screen.
package net.minecraft.client.gui.screen;

public class MainMenuScreen extends Screen {
    public MainMenuScreen() {
        super(null);
    }
}

package dev.garvafen.ihatecores.registration.containers.screens;

import dev.garvafen.ihatecores.registration.events.InGameEventHandler;

import net.minecraft.client.gui.screen.MainMenuScreen;

/**
 * The main menu screen, registered on the Forge bus of every mod on the client; it adds no
 * listeners of its own yet.
 */
public class TweakedMainMenuScreen extends MainMenuScreen implements InGameEventHandler {
}

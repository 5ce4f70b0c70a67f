/*
 * Empty marker interface; ScreenRegistry implements it.
 */
package dev.garvafen.ihatecores.registration.events;

public interface StartupEventHandler {
}

// Stand-in for Mojang's Brigadier (not the real code): a message text.
package com.mojang.brigadier;

public interface Message {
    String getString();
}

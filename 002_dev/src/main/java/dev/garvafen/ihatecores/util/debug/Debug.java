/*
 * Sends debug text to the running server's chat and to the log, and prints stack traces for
 * problems that should not stop execution. sendAndLogChatMessage logs first, then formats and
 * sends through sendChatMessage, which hands the finished string to trySendChatMessage.
 */
package dev.garvafen.ihatecores.util.debug;

import java.io.Serializable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import org.apache.logging.log4j.LogManager;

public class Debug {

    protected static void trySendChatMessage(Serializable message) {
        try {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            // When no server is running, nothing is sent.
            if (server == null) return;
            server.func_145747_a(new StringTextComponent(message.toString()), null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void sendChatMessage(Serializable message, Object... objects) {
        // message is the String.format pattern, e.g. ("%d cores", 3) sends "3 cores". A bad
        // pattern throws here, outside the try in trySendChatMessage.
        trySendChatMessage(String.format(message.toString(), objects));
    }

    public static void sendAndLogChatMessage(Serializable message, Object... objects) {
        // Log4j fills "{}" placeholders, while the chat copy uses String.format's % specifiers, so
        // the same message and arguments are read under two formatting rules.
        LogManager.getLogger().debug(message.toString(), objects);
        sendChatMessage(message, objects);
    }

    public static void softCrash(Serializable message) {
        try {
            // Throwing and catching at once yields a stack trace for this call site; it is printed
            // and execution carries on.
            throw new Exception(message.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

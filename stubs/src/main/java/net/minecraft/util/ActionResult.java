// Stand-in for Minecraft 1.16.5 (not the real code): an ActionResultType with a value (the held stack).
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    public ActionResult(ActionResultType type, T result) {
        this.type = type;
    }

    public ActionResultType func_188397_a() { return type; }

    public static <T> ActionResult<T> func_226250_c_(T result) { return new ActionResult<>(ActionResultType.PASS, result); }

    public static <T> ActionResult<T> func_226251_d_(T result) { return new ActionResult<>(ActionResultType.FAIL, result); }

    public static <T> ActionResult<T> func_233538_a_(T result, boolean isClient) { return new ActionResult<>(ActionResultType.func_233537_a_(isClient), result); }
}

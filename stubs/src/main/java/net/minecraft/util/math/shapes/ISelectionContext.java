// Stand-in for Minecraft 1.16.5 (not the real code): who asks for a shape (no entity in the stand-in).
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
    ISelectionContext EMPTY = new ISelectionContext() {};

    static ISelectionContext func_216377_a() { return EMPTY; }
}

// Stand-in for Mojang's Blaze3D in Minecraft 1.16.5 (not the real code): where vertices go (drawing is a no-op here).
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}

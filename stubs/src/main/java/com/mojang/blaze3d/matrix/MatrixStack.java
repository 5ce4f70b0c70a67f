// Stand-in for Mojang's Blaze3D in Minecraft 1.16.5 (not the real code): the pose stack handed to drawing calls.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}

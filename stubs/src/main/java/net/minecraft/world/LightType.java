// Stand-in for Minecraft 1.16.5 (not the real code): the two kinds of light, from the sky and from blocks.
package net.minecraft.world;

public enum LightType { SKY, BLOCK }

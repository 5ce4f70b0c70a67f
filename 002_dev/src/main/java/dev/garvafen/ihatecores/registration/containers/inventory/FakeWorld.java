/*
 * A World built with null world info and other parent collaborators set to null, which
 * FakePlayerInventory uses to host its throwaway player. The overrides below answer common calls
 * without touching any real game state. Calls that would change or announce something do nothing,
 * lookups return null, and numeric queries return zero. Any caller that uses a returned value must
 * therefore cope with null.
 */
package dev.garvafen.ihatecores.registration.containers.inventory;

import java.util.List;
import java.util.OptionalLong;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluid;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tags.ITagCollectionSupplier;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.DimensionType;
import net.minecraft.world.ITickList;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraft.world.storage.MapData;

/**
 * Used to safely generate fake inventories.
 */
public class FakeWorld extends World {
	/**
	 * Only the dimension type is a real value, the overworld constant taken through
	 * MyDimensionType. The nulls, both flags and the seed of 0 go straight to World's constructor.
	 */
	@SuppressWarnings("unchecked")
	public FakeWorld() {
		//noinspection ConstantConditions
		super(null, null, MyDimensionType.DEFAULT_OVERWORLD, null, false, true, 0);
	}
	
	/**
	 * Calls that would change or announce something are ignored: block updates, sounds, level
	 * events and break progress.
	 */
	@Override public void func_184138_a(BlockPos p_184138_1_, BlockState p_184138_2_, BlockState p_184138_3_, int p_184138_4_) { /* nothing */ }
	@Override public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent soundIn, SoundCategory category, float volume, float pitch) { /* nothing */ }
	@Override public void func_217384_a(@Nullable PlayerEntity player, Entity entityIn, SoundEvent soundIn, SoundCategory category, float volume, float pitch) { /* nothing */ }
	/**
	 * Lookups of entities, maps, scoreboard, recipes, tags, tick lists, chunk provider, registries
	 * and biomes all return null, so callers get nothing back rather than shared game state.
	 */
	@Nullable @Override public Entity func_73045_a(int id) { return null; }
	@Nullable @Override public MapData func_217406_a(String name) { return null; }
	/**
	 * Storing map data is ignored, which matches the lookup above that always returns null.
	 */
	@Override public void func_217399_a(MapData mapDataIn) { /* nothing */ }
	/**
	 * Returns 0 and keeps no state.
	 */
	@Override public int func_217395_y() { return 0; }
	@Override public void func_175715_c(int breakerId, BlockPos pos, int progress) { /* nothing */ }
	@Nullable @Override public Scoreboard func_96441_U() { return null; }
	@Nullable @Override public RecipeManager func_199532_z() { return null; }
	@Nullable @Override public ITagCollectionSupplier func_205772_D() { return null; }
	@Nullable @Override public ITickList<Block> func_205220_G_() { return null; }
	@Nullable @Override public ITickList<Fluid> func_205219_F_() { return null; }
	@Nullable @Override public AbstractChunkProvider func_72863_F() { return null; }
	@Override public void func_217378_a(@Nullable PlayerEntity player, int type, BlockPos pos, int data) { /* nothing */ }
	@Nullable @Override public DynamicRegistries func_241828_r() { return null; }
	/**
	 * Returns 0 whatever face and shade are given.
	 */
	@Override @SuppressWarnings("SameReturnValue") public float func_230487_a_(Direction face, boolean shade) { return 0; }
	/**
	 * Returns null rather than an empty list, so a caller that iterates the result must check for
	 * null first.
	 */
	@Override public List<? extends PlayerEntity> func_217369_A() { return null; }
	@Nullable @Override public Biome func_225604_a_(int x, int y, int z) { return null; }
	
	/**
	 * Re-exports three DimensionType constants under readable names, and the FakeWorld constructor
	 * takes DEFAULT_OVERWORLD. Its constructor only forwards its arguments to DimensionType.
	 */
	protected static class MyDimensionType extends DimensionType {
		public static final DimensionType DEFAULT_OVERWORLD = DimensionType.field_236004_h_;
		public static final DimensionType DEFAULT_NETHER = DimensionType.field_236005_i_;
		public static final DimensionType DEFAULT_END = DimensionType.field_236006_j_;
		
		protected MyDimensionType(OptionalLong p_i241972_1_, boolean p_i241972_2_, boolean p_i241972_3_, boolean p_i241972_4_, boolean p_i241972_5_, double p_i241972_6_, boolean p_i241972_8_, boolean p_i241972_9_, boolean p_i241972_10_, boolean p_i241972_11_, int p_i241972_12_, ResourceLocation p_i241972_13_, ResourceLocation p_i241972_14_, float p_i241972_15_) {
			super(p_i241972_1_, p_i241972_2_, p_i241972_3_, p_i241972_4_, p_i241972_5_, p_i241972_6_, p_i241972_8_, p_i241972_9_, p_i241972_10_, p_i241972_11_, p_i241972_12_, p_i241972_13_, p_i241972_14_, p_i241972_15_);
		}
	}
}

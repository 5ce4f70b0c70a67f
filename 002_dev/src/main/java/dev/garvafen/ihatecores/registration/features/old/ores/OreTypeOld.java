/*
 * Describes one ore for generation: its lazily resolved block and four integer settings, each held
 * as a Supplier that is called again on every getter call.
 */
package dev.garvafen.ihatecores.registration.features.old.ores;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraftforge.common.util.Lazy;

@Deprecated
public class OreTypeOld {

	protected final Lazy<Block>      block;
	protected final Supplier<Integer> maxVeinSize;
	protected final Supplier<Integer> minHeight;
	protected final Supplier<Integer> maxHeight;
	protected final Supplier<Integer> veinsPerChunk;

	public OreTypeOld(Lazy<Block> block, Supplier<Integer> maxVeinSize, Supplier<Integer> minHeight, Supplier<Integer> maxHeight, Supplier<Integer> veinsPerChunk) {
		this.block = block;
		this.maxVeinSize = maxVeinSize;
		this.minHeight = minHeight;
		this.maxHeight = maxHeight;
		this.veinsPerChunk = veinsPerChunk;
	}

	@Deprecated
	public OreTypeOld(Lazy<Block> block, int maxVeinSize, int minHeight, int maxHeight, int veinsPerChunk) {
		// Wraps the fixed numbers in constant suppliers, so both constructors give the same getter
		// behaviour.
		this(block, () -> maxVeinSize, () -> minHeight, () -> maxHeight, () -> veinsPerChunk);
	}

	public Lazy<Block> getBlock() { return block; }
	/**
	 * Unboxes the supplier's result, so a supplier that returns null makes this throw
	 * NullPointerException.
	 */
	public int getMaxVeinSize() { return maxVeinSize.get(); }
	public int getMinHeight() { return minHeight.get(); }
	public int getMaxHeight() { return maxHeight.get(); }
	public int getVeinsPerChunk() { return veinsPerChunk.get(); }

}

package dev.sam.keys_and_leds_core.block.interfaces;

import dev.garvafen.ihatecores.registration.blocks.PropertyCyclerMap;
import dev.garvafen.ihatecores.util.data_structures.WrappedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.state.Property;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Helper class for cycling through properties */
public interface IPropertyCycler<T extends Comparable<T>> {
	/** Gets the property cycler associated with the provided property in the provided cycler map. If no cycler exists for that property, returns a default cycler. */
	@SuppressWarnings("unchecked")
	static <T extends Comparable<T>> IPropertyCycler<T> getCyclerFor(Property<T> property, PropertyCyclerMap cyclerMap) {
		// Unchecked: the map must store, for each property, a cycler of that property's value
		// type, or the mismatch only fails later where a value is used.
		IPropertyCycler<T> cycler = (IPropertyCycler<T>) cyclerMap.get(property);
		// A property missing from the map falls back to plain value-order cycling.
		return cycler == null ? of(property) : cycler;
	}
	
	/** Gets a default property cycler for the given property */
	public static <T extends Comparable<T>> IPropertyCycler<T> of(Property<T> property) {
		// The values are captured once, when the cycler is made; the property argument passed to
		// getNext and getPrevious is ignored.
		WrappedList<T> values = new WrappedList<>(property.func_177700_c());
		return new IPropertyCycler<T>() {
			@Override
			public Property<T> getProperty() {
				return property;
			}

			@Override
			public T getNext(World world, BlockPos pos, Property<T> property, T current) {
				return values.getNext(current);
			}

			@Override
			public T getPrevious(World world, BlockPos pos, Property<T> property, T current) {
				return values.getPrevious(current);
			}
			
		};
	}
	
	/** Creates a property cycler with the given values */
	public static <T extends Comparable<T>> IPropertyCycler<T> of(Property<T> property, Cycler<T> next, Cycler<T> previous) {
		// No blocks are blacklisted and updates are always on, since the interface defaults are
		// kept.
		return new IPropertyCycler<T>() {
			@Override
			public Property<T> getProperty() {
				return property;
			}

			@Override
			public T getNext(World world, BlockPos pos, Property<T> property, T current) {
				return next.cycle(world, pos, property, current);
			}

			@Override
			public T getPrevious(World world, BlockPos pos, Property<T> property, T current) {
				return previous.cycle(world, pos, property, current);
			}
		};
	}
	
	/** Creates a property cycler with the given values */
	public static <T extends Comparable<T>> IPropertyCycler<T> of(Property<T> property, Cycler<T> next, Cycler<T> previous, BiPredicate<World, BlockPos> shouldUpdateBlocks, Supplier<List<Block>> blacklistedBlocks) {
		return new IPropertyCycler<T>() {
			@Override
			public Property<T> getProperty() {
				return property;
			}

			@Override
			public T getNext(World world, BlockPos pos, Property<T> property, T current) {
				return next.cycle(world, pos, property, current);
			}

			@Override
			public T getPrevious(World world, BlockPos pos, Property<T> property, T current) {
				return previous.cycle(world, pos, property, current);
			}
			
			@Override
			public boolean shouldUpdateBlocks(World world, BlockPos pos) {
				return shouldUpdateBlocks.test(world, pos);
			}
			
			@Override
			public List<Block> getBlacklistedBlocks() {
				// The supplier runs on every call, so tag and registry contents are read when
				// asked for, not when the cycler is built.
				return blacklistedBlocks.get();
			}
		};
	}
	
	/** Gets the property this cycler cycles through */
	public Property<T> getProperty();
	
	/** Gets the next value in the property */
	public T getNext(World world, BlockPos pos, Property<T> property, T current);
	
	/** Gets the previous value in the property */
	public T getPrevious(World world, BlockPos pos, Property<T> property, T current);
	
	/** Whether this property should update blocks when its value changes in the world. True by default */
	default boolean shouldUpdateBlocks(World world, BlockPos pos) {
		return true;
	}
	
	/** A list of blocks that this cycler should not work on */
	default List<Block> getBlacklistedBlocks() {
		// A fresh list on each call, so callers may change it freely.
		return new ArrayList<>();
	}
	
	/** Used for easy instantiation of property cyclers */
	public static class Builder<T extends Comparable<T>> {
		protected final Property<T> property;
		/**
		 * Replaced by next() and previous(), while blacklist suppliers only ever accumulate.
		 */
		protected Cycler<T> next, previous;
		protected BiPredicate<World, BlockPos> shouldUpdateBlocks;
		protected List<Supplier<List<Block>>> blacklistedBlockLists;
		
		/** Creates a builder for the given property */
		public static <T extends Comparable<T>> Builder<T> of(Property<T> property) {
			return new Builder<>(property);
		}
		
		/** Creates a builder from an existing cycler. Result will behave identically. */
		public static <T extends Comparable<T>> Builder<T> of(IPropertyCycler<T> cycler) {
			return new Builder<>(cycler);
		}
		
		/** Creates a builder from the default cycle behavior for a given property */
		@SuppressWarnings("unchecked")
		protected Builder(Property<T> property) {
			this.property = property;
			WrappedList<T> values = new WrappedList<>(this.property.func_177700_c());
			// Same behavior as the one-argument of(); the property argument is ignored here as
			// well.
			next = (w, p, s, t) -> values.getNext(t);
			previous = (w, p, s, t) -> values.getPrevious(t);
			shouldUpdateBlocks = (w, p) -> true;
			blacklistedBlockLists = new ArrayList<>();
		}
		
		/** Creates a builder from an existing cycler */
		protected Builder(IPropertyCycler<T> cycler) {
			property = cycler.getProperty();
			next = cycler::getNext;
			previous = cycler::getPrevious;
			shouldUpdateBlocks = cycler::shouldUpdateBlocks;
			// The source cycler's blacklist becomes the first entry, so blacklists added later
			// extend it rather than replacing it.
			blacklistedBlockLists = new ArrayList<>(Collections.singletonList(cycler::getBlacklistedBlocks));
		}
		
		/** Sets the method for updating this property to the next value */
		public Builder<T> next(Cycler<T> next) {
			this.next = next;
			return this;
		}
		
		/** Sets the method for updating this property to the previous value */
		public Builder<T> previous(Cycler<T> previous) {
			this.previous = previous;
			return this;
		}
		
		/** Sets whether the value of this property should update blocks in the world */
		public Builder<T> shouldUpdateBlocks(BiPredicate<World, BlockPos> shouldUpdateBlocks) {
			this.shouldUpdateBlocks = shouldUpdateBlocks;
			return this;
		}
		
		/** Adds a supplier of blacklisted blocks to the list */
		public Builder<T> blacklistedBlocks(Supplier<List<Block>> blacklistedBlocks) {
			// Each call adds another supplier; nothing is ever removed or replaced.
			blacklistedBlockLists.add(blacklistedBlocks);
			return this;
		}
		
		/** Takes an array of block suppliers and adds it to the list */
		@SafeVarargs
		public final Builder<T> blacklistedBlocks(Supplier<Block>... blacklistedBlocks) {
			// The suppliers are resolved each time the blacklist is read, so blocks can be named
			// before they exist.
			this.blacklistedBlockLists.add(() ->
				Arrays.stream(blacklistedBlocks)
					.map(Supplier::get)
					.collect(Collectors.toList())
			);
			return this;
		}
		
		/** Adds a list of blacklisted blocks by converting it to a supplier */
		@Deprecated
		public Builder<T> blacklistedBlocks(List<Block> blacklistedBlocks) {
			// The list is held by reference, so later changes to it show up in the blacklist.
			return blacklistedBlocks(() -> blacklistedBlocks);
		}
		
		/** Takes an array of blacklisted blocks and adds it to the list */
		@Deprecated
		public Builder<T> blacklistedBlocks(Block... blacklistedBlocks) {
			// Arrays.asList is backed by the array, so later writes to the array show up too.
			return blacklistedBlocks(Arrays.asList(blacklistedBlocks));
		}
		
		/** Takes a set of blacklisted block tags as an array and adds it to the list */
		@SafeVarargs
		public final Builder<T> blacklistedTags(ITag<Block>... blacklistedTags) {
			// Tag contents are read on each call; a block in several tags appears more than once.
			this.blacklistedBlockLists.add(
				() -> {
					List<Block> blacklistedBlocks = new ArrayList<>();
					for(ITag<Block> tag : blacklistedTags) {
						blacklistedBlocks.addAll(tag.func_230236_b_());
					}
					return blacklistedBlocks;
				}
			);
			return this;
		}
		
		/** Takes the blacklistedBlockLists and performs the suppliers, combining their lists into one list */
		protected static Supplier<List<Block>> mergeBlacklistedBlockLists(List<Supplier<List<Block>>> blacklistedBlockLists) {
			// Duplicates are kept, and every call builds a new list.
			return () -> {
				List<Block> blacklistedBlocks = new ArrayList<>();
				// This is the builder's own list, not a copy, so blacklist suppliers added after
				// build() also reach cyclers already built.
				for(Supplier<List<Block>> listSupplier : blacklistedBlockLists) {
					blacklistedBlocks.addAll(listSupplier.get());
				}
				return blacklistedBlocks;
			};
		}
		
		/**
		 * next, previous and shouldUpdateBlocks are fixed at this point, so later builder calls
		 * don't change them here.
		 */
		public IPropertyCycler<T> build() {
			return IPropertyCycler.of(property, next, previous, shouldUpdateBlocks, mergeBlacklistedBlockLists(blacklistedBlockLists));
		}
	}
	
	/** Methods for cycling through properties */
	@FunctionalInterface
	public static interface Cycler<T extends Comparable<T>> {
		/** Cycles the property to another value */
		public T cycle(World world, BlockPos pos, Property<T> property, T currentValue);
	}
}

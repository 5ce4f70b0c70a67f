/*
 * Builds slots that address their inventory through their own index field, set with setSlot,
 * instead of the superclass index, which the constructors pass as -1. Reads, writes and removals
 * all go to the inventory at that index. Writes first pass through sendPacket, so a server
 * player's client receives an SSetSlotPacket. The static of method adapts an existing Slot: a
 * SimpleSlot comes back unchanged, and any other slot is wrapped in a subclass that forwards the
 * slot methods to the original while keeping SimpleSlot's setters.
 */
package dev.garvafen.ihatecores.registration.containers.slots;

import com.mojang.datafixers.util.Pair;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SSetSlotPacket;
import net.minecraft.util.ResourceLocation;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SimpleSlot extends AbstractSimpleSlot {
	
	// Wraps a plain slot so it can be used as a SimpleSlot, delegating to the original
	public static SimpleSlot of(Slot slot, PlayerInventory playerInventory) {
		if (slot instanceof SimpleSlot) {
			// No copy is made, so callbacks set later act on the caller's own slot.
			return (SimpleSlot) slot;
		}
		
		// The wrapper takes the original's inventory and position, and its index from
		// getSlotIndex. setNoUpdate and func_75209_a on the wrapper therefore reach the same
		// inventory entry as the original.
		return new SimpleSlot(slot.field_75224_c, playerInventory, slot.field_75223_e, slot.field_75221_f) {
			private final Slot internal = slot;
			
			@Override
			public void func_75220_a(ItemStack oldStackIn, ItemStack newStackIn) {
				this.internal.func_75220_a(oldStackIn, newStackIn);
			}
			
			@Override
			public ItemStack func_190901_a(PlayerEntity thePlayer, ItemStack stack) {
				return this.internal.func_190901_a(thePlayer, stack);
			}
			
			@Override
			public boolean func_75214_a(ItemStack stack) {
				return this.internal.func_75214_a(stack);
			}
			
			@Override
			public ItemStack func_75211_c() {
				return this.internal.func_75211_c();
			}
			
			@Override
			public boolean func_75216_d() {
				return this.internal.func_75216_d();
			}
			
			@Override
			public void func_75215_d(ItemStack stack) {
				this.internal.func_75215_d(stack);
			}
			
			@Override
			public void func_75218_e() {
				this.internal.func_75218_e();
			}
			
			@Override
			public int func_75219_a() {
				return this.internal.func_75219_a();
			}
			
			@Override
			public int func_178170_b(ItemStack stack) {
				return this.internal.func_178170_b(stack);
			}
			
			@Override
			public Pair<ResourceLocation, ResourceLocation> func_225517_c_() {
				return this.internal.func_225517_c_();
			}
			
			@Override
			public ItemStack func_75209_a(int stackSize) {
				return this.internal.func_75209_a(stackSize);
			}
			
			@Override
			public boolean func_82869_a(PlayerEntity thePlayer) {
				return this.internal.func_82869_a(thePlayer);
			}
			
			@Override
			public boolean func_111238_b() {
				return this.internal.func_111238_b();
			}
			
			@Override
			public int getSlotIndex() {
				return this.internal.getSlotIndex();
			}
			
			@Override
			public boolean isSameInventory(Slot other) {
				return this.internal.isSameInventory(other);
			}
			
			@Override
			public Slot setBackground(ResourceLocation name, ResourceLocation texture) {
				return this.internal.setBackground(name,texture);
			}
			
			@Override
			protected ItemStack sendPacket(ItemStack stack) {
				// The wrapper is never added to the container, so it sends under the wrapped slot's number
				this.field_75222_d = this.internal.field_75222_d;
				return super.sendPacket(stack);
			}
		}.setSlot(slot.getSlotIndex());
	}
	
	/**
	 * Starts at -1, meaning unassigned; sendPacket sends nothing until setSlot stores a value of 0
	 * or more.
	 */
	protected int field_75225_a = -1;
	
	// No index
	public SimpleSlot(IInventory inventoryIn, @Nullable PlayerInventory playerIn, int xPosition, int yPosition) {
		super(inventoryIn, playerIn, -1, xPosition, yPosition); // No index
	}
	
	public SimpleSlot(IInventory inventoryIn, PlayerEntity playerIn, int xPosition, int yPosition) {
		// Takes the player's inventory from field_71071_by.
		this(inventoryIn, playerIn.field_71071_by, xPosition, yPosition);
	}
	
	
	public SimpleSlot(PlayerInventory inventoryIn, int xPosition, int yPosition) {
		// Builds a player-inventory slot that stores into the same inventory it takes its player
		// from.
		this(inventoryIn, inventoryIn, xPosition, yPosition);
	}
	
	public SimpleSlot setSlot(int slot) {
		this.field_75225_a = slot;
		return this;
	}
	
	// Reimplemented methods //
	
	@Override
	public ItemStack func_75211_c() {
		// A null inventory yields the empty stack instead of a lookup.
		if (this.field_75224_c == null) {
			return ItemStack.field_190927_a;
		} else {
			return this.field_75224_c.func_70301_a(this.field_75225_a);
		}
	}
	
	/* *
	 * Sends a slot update packet to the client so it sees the new stack
	 */
	@Deprecated
	protected ItemStack sendPacket(ItemStack stack) {
		// Only a ServerPlayerEntity gets a packet; for any other player the stack passes through
		// untouched.
		if (this.player instanceof ServerPlayerEntity) {
			if (this.field_75225_a >= 0) {
				((ServerPlayerEntity) this.player).field_71135_a.func_147359_a(new SSetSlotPacket(this.player.field_71070_bA.field_75152_c, this.field_75222_d, stack));
			}
		}
		
		return stack;
	}
	
	public void setNoUpdate(ItemStack stack) {
		// sendPacket hands the stack back unchanged, and func_70299_a then stores it at this
		// slot's index. func_75218_e is not called, so no callback or container notice follows.
		this.field_75224_c.func_70299_a(this.field_75225_a, this.sendPacket(stack));
	}
	
	@Override
	public void func_75215_d(ItemStack stack) {
	   // Writes first and then calls func_75218_e, so callbacks see the stored stack.
	   this.setNoUpdate(stack);
	   this.func_75218_e();
	}
	
	@Override
	public ItemStack func_75209_a(int amount) {
		// Removal goes straight through func_70298_a at this slot's index and sends no packet.
		return this.field_75224_c.func_70298_a(this.field_75225_a, amount);
	}
	
	@Override
	public int getSlotIndex() {
		// Reports the index set by setSlot, not the -1 handed to the superclass.
		return this.field_75225_a;
	}
}

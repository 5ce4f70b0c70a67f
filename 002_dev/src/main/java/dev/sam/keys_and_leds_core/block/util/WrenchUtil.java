/*
 * Handles a wrench item's two actions on blocks. A left-click picks which block property the
 * wrench targets and saves that property's name in the stack's NBT under "property". A right-click
 * changes the block's value for that saved property and writes the new state to the world. Both
 * actions get an IWrenchable through getWrenchableFor and build the property list from its
 * cyclers, so the NBT key is the only state they share. If nothing valid is selected yet, cycling
 * first calls selectProperty to choose one. Feedback text goes only to server-side players.
 */
package dev.sam.keys_and_leds_core.block.util;

import dev.garvafen.ihatecores.registration.blocks.PropertyCyclerMap;
import dev.garvafen.ihatecores.util.data_structures.WrappedList;
import dev.sam.keys_and_leds_core.block.interfaces.IPropertyCycler;
import dev.sam.keys_and_leds_core.block.interfaces.IWrench;
import dev.sam.keys_and_leds_core.block.interfaces.IWrenchable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.Property;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;

@SuppressWarnings("unused")
public class WrenchUtil {
  /**
   * Saves the next selectable property name on the wrench and reports it. It returns without doing
   * anything when the item isn't an IWrench, when the block has no IWrenchable, or when it has no
   * cyclers.
   */
  public static void selectProperty(World world, BlockPos pos, PlayerEntity player, ItemStack itemStack, PropertyCyclerMap propertyCyclerMap, List<Property<?>> validCyclers) {
    if (!(itemStack.func_77973_b() instanceof IWrench))
      return; // Not wrench; return
    
    //item is a wrench
    final BlockState state = world.func_180495_p(pos);
    final Block block = state.func_177230_c();
    
    // A null result means this block can't be wrenched with the given map and cycler list.
    final IWrenchable wrenchable = IWrenchable.getWrenchableFor(block, propertyCyclerMap, validCyclers);
    if (wrenchable == null)
      return; // block not wrenchable; return
    
    // block is wrenchable
    
    // cycle selected property...
    final WrappedList<Property<?>> properties = wrenchable.getCyclers()
                                                  .stream()
                                                  .map(IPropertyCycler::getProperty)
                                                  .collect(WrappedList::new, ArrayList::add, ArrayList::addAll);
    
    // Without this check, properties.get(0) below would fail on an empty list.
    if (properties.isEmpty())
      return; // no properties to wrench!
    
    // The selection is written back into this compound, so it stays on this stack between clicks.
    final CompoundNBT nbt = itemStack.func_196082_o();
    
    // Turns the saved string back into one of this block's properties. The result is null when
    // nothing is saved or the name isn't a property of this block.
    Property<?> currentProperty = block.func_176194_O().func_185920_a(nbt.func_74779_i("property"));
    Property<?> newProperty;
    
    // For example, with properties [A, B, C] and B saved, the choice becomes C, or A when
    // player.func_226563_dT_() is true. A saved name that is missing or not in the list resets the
    // choice to A.
    if (currentProperty == null ||
        !properties.contains(currentProperty))
      newProperty = properties.get(0); // select first property
    else {
      // currentProperty exists and is part of properties list
      newProperty = (player.func_226563_dT_()) ? properties.getPrevious(currentProperty) : properties.getNext(currentProperty);
    }
    
    // set & notify
    nbt.func_74778_a("property", newProperty.func_177701_a());
    
    // The message key is func_77658_a() of Items.field_196180_eI plus ".select". Its arguments are
    // the property name and the block's current value.
    message(player, new TranslationTextComponent(Items.field_196180_eI.func_77658_a() + ".select",
                                                 newProperty.func_177701_a(), getPropertyValueName(state, newProperty)));
  }
  
  /**
   * Cancels the event whenever the held item is an IWrench, even if the block turned out not to be
   * wrenchable.
   */
  public static void selectProperty(PlayerInteractEvent.LeftClickBlock event, PropertyCyclerMap propertyCyclerMap, List<Property<?>> validCyclers) {
    selectProperty(event.getWorld(), event.getPos(), event.getPlayer(), event.getItemStack(), propertyCyclerMap, validCyclers);
    if (event.getItemStack().func_77973_b() instanceof IWrench)
      event.setCanceled(true);
  }
  
  /**
   * Returns FAIL when the item isn't a wrench or the block isn't wrenchable. Otherwise it returns
   * whatever the generic overload returns.
   */
  public static ActionResultType cycleProperty(ItemUseContext context, PropertyCyclerMap propertyCyclerMap, List<Property<?>> validCyclers) {
    // verify we're right-clicking on a wrench
    final ItemStack itemStack = context.func_195996_i();
    if (!(itemStack.func_77973_b() instanceof IWrench))
      return ActionResultType.FAIL; // Not wrench; return
    
    //item is a wrench
    
    // get block
    final World world = context.func_195991_k();
    final BlockPos pos = context.func_195995_a();
    final BlockState state = world.func_180495_p(pos);
    final Block block = state.func_177230_c();
    
    final IWrenchable wrenchable = IWrenchable.getWrenchableFor(block, propertyCyclerMap, validCyclers);
    final PlayerEntity player = context.func_195999_j();
    
    if (wrenchable == null) {
      return ActionResultType.FAIL; // block not wrenchable; return
    }
    
    // block is wrenchable
    
    // cycle selected property...
    final WrappedList<Property<?>> properties = wrenchable.getCyclers()
                                                        .stream()
                                                        .map(IPropertyCycler::getProperty)
                                                        .collect(WrappedList::new, ArrayList::add, ArrayList::addAll);
    
    final CompoundNBT nbt = itemStack.func_196082_o();
    
    Property<?> currentProperty = block.func_176194_O().func_185920_a(nbt.func_74779_i("property"));
    if (currentProperty == null ||
        !properties.contains(currentProperty)) {
      // Saves the first property and sends the select message. The name is then read back from
      // NBT, so cycling goes on with that property.
      selectProperty(world, pos, context.func_195999_j(), itemStack, propertyCyclerMap, validCyclers); // set to default...
      final String propertyName = itemStack.func_196082_o().func_74779_i("property");
      currentProperty = block.func_176194_O().func_185920_a(propertyName);
    }
    
    // The direction comes from context.func_225518_g_(): true steps to the previous value.
    return cycleProperty(world, pos, state, player, wrenchable, currentProperty, context.func_225518_g_());
  }
  
  /**
   * The type T ties the value to its property, so setting the state and turning the value into a
   * name both type-check. Returns FAIL when the wrenchable has no cycler for this property.
   */
  static <T extends Comparable<T>> ActionResultType cycleProperty(World world, BlockPos pos, BlockState state, PlayerEntity player, IWrenchable wrenchable, Property<T> property, boolean reverse) {
    final IPropertyCycler<T> propertyCycler = wrenchable.getCyclerFor(property);
    if (propertyCycler == null)
      return ActionResultType.FAIL;
    
    final T currentProperty = state.func_177229_b(property);
    // The cycler picks the neighbouring value and is given the world and position.
    final T newProperty = (reverse) ? propertyCycler.getPrevious(world, pos, property, currentProperty) :
                                      propertyCycler.getNext(world, pos, property, currentProperty);
    
    // Only this one property changes; all other properties keep their values.
    final BlockState newState = state.func_206870_a(property, newProperty);
    
    // update block
    if (propertyCycler.shouldUpdateBlocks(world, pos))
      setBlockAndUpdateNeighbors(world, pos, newState);
    else
      world.func_180501_a(pos, newState, 18); // no neighbor update flag
    
    // notify
    message(player, new TranslationTextComponent(Items.field_196180_eI.func_77658_a() + ".update",
                                                 property.func_177701_a(), property.func_177702_a(newProperty)));
    
    // Returns SUCCESS even when the cycler gives back the same value.
    return ActionResultType.SUCCESS;
  }
  
  /**
   * Denying block use stops the clicked block from reacting, so the wrench's own use can handle
   * the right-click.
   */
  public static void cancelBlockRightClick(PlayerInteractEvent.RightClickBlock event) {
    final Item item = event.getItemStack().func_77973_b();
    if (item instanceof IWrench) {
      // stop using a block when wrenching
      event.setUseBlock(Event.Result.DENY);
    }
  }
  
  
  /**
   * Runs in two passes over all directions: first this block adapts to each neighbour, then each
   * neighbour adapts to the final state.
   */
  protected static void setBlockAndUpdateNeighbors(World world, BlockPos pos, BlockState state) {
    // first update states around this block
    for (final Direction facing : Direction.values()) {
      final BlockPos neighbor = pos.func_177972_a(facing);
      BlockState other = world.func_180495_p(neighbor);
      BlockState neighborState = state.func_196956_a(facing, other, world, pos, neighbor);
      // Each direction builds on the state from the previous one, so the second pass sees the
      // result of all six.
      state = neighborState;
      
      world.func_175656_a(pos, neighborState);
    }
    
    // next update neighboring block states
    for (final Direction facing : Direction.values()) {
      final BlockPos neighbor = pos.func_177972_a(facing);
      BlockState neighborState = world.func_180495_p(neighbor);
      // The neighbour reacts using facing.func_176734_d() and this block's final state, and is
      // written straight back.
      BlockState newNeighborState = neighborState.func_196956_a(facing.func_176734_d(), state, world, neighbor, pos);
      
      world.func_175656_a(neighbor, newNeighborState);
    }
  }
  
  protected static void message(PlayerEntity player, ITextComponent text) {
    // Players that aren't ServerPlayerEntity get no message at all.
    if (!(player instanceof ServerPlayerEntity))
      return;
    ((ServerPlayerEntity)player).func_241151_a_(text, ChatType.GAME_INFO, Util.field_240973_b_);
  }
  /**
   * Returns the name of the property's current value in the given state.
   */
  protected static <T extends Comparable<T>> String getPropertyValueName(BlockState state, Property<T> property) {
    return property.func_177702_a(state.func_177229_b(property));
  }
}

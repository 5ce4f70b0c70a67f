/*
 * Builds recipe ingredients from compounds and applies them at craft time. getDataFromNbt reads
 * the items, the count and the behavior keys into one data compound that the constructor turns
 * into fields. test decides whether a stack qualifies; craft works on a copy and returns what goes
 * back to the inventory and what goes to the player.
 */
package dev.garvafen.ihatecores.registration.recipes;

import dev.garvafen.ihatecores.util.nbt.FormattedCompoundNBT;
import dev.garvafen.ihatecores.util.nbt.NbtTypes;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.NumberNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class IngredientData
{
	public static List<IngredientData> getDataFromNbt(ListNBT list)
	{
		return list.stream().map(i -> getDataFromNbt((CompoundNBT) i)).collect(Collectors.toList());
	}

	public static IngredientData getDataFromNbt(CompoundNBT nbt)
	{
		nbt = FormattedCompoundNBT.format(nbt, IngredientData::formatNbtKey);
		ITag<Item> items = getItems(nbt);
		int count = getCountFromNbt(nbt);
		// The five behavior keys are copied from the top level into data, so the constructor finds
		// them all in one compound.
		CompoundNBT data = nbt.func_74775_l("data");
		setupData(nbt, data);
		return new IngredientData(items, count, data);
	}
	
	public static IngredientList<Ingredient> getIngredientsFromNbt(ListNBT list)
	{
		return list.stream().map(i -> (Ingredient) getIngredientFromNbt((CompoundNBT) i)).collect(IngredientList::new, IngredientList::add, IngredientList::addAll);
	}
	
	public static CustomIngredient getIngredientFromNbt(CompoundNBT nbt)
	{
		return getDataFromNbt(nbt).toIngredient();
	}
	
	public static IngredientData empty()
	{
		// Fallback used by IngredientList.get: one item, count 1, empty data, so it is not
		// persistent and has no remainder.
		Set<Item> items = new HashSet<>();
		items.add(Items.field_190931_a);
		return new IngredientData(ITag.func_232946_a_(items), 1, new CompoundNBT());
	}
	
	protected static void setupData(CompoundNBT nbt, CompoundNBT data)
	{
		putIfPresent("craftingDamage", nbt, data);
		putIfPresent("persistent", nbt, data);
		putIfPresent("minimumDurability", nbt, data);
		putIfPresent("remainder", nbt, data);
		putIfPresent("takeRemainder", nbt, data);
	}
	
	protected static void putIfPresent(String key, CompoundNBT nbt, CompoundNBT data)
	{
		if (!nbt.func_74764_b(key)) return;
		INBT value = nbt.func_74781_a(key);
		if (value == null) return;
		data.func_218657_a(key, value);
	}

	protected static int getCountFromNbt(CompoundNBT nbt)
	{
		// Only a count stored with the type NbtTypes.INT gives is used; otherwise, as when it is
		// absent, the count is 1.
		return nbt.func_150297_b("count", NbtTypes.INT.get()) ? nbt.func_74762_e("count") : 1;
	}

	protected static Function<ItemStack, Integer> getDamageFromNbt(INBT craftingDamage)
	{
		// The returned function gives the new damage. A number adds its int value, "+5" adds 5 and
		// "-3" subtracts 3, so damage 10 with "+5" gives 15. Any other string, or no tag, leaves
		// the damage unchanged.
		return stack ->
		{
			int damage = stack.func_77952_i();
			if (craftingDamage instanceof NumberNBT) damage += ((NumberNBT) craftingDamage).func_150287_d();
			else if (craftingDamage instanceof StringNBT)
			{
				String text = craftingDamage.func_150285_a_();
				if (text.startsWith("+")) damage += Integer.parseInt(text.substring(1));
				else if (text.startsWith("-")) damage -= Integer.parseInt(text.substring(1));
			}
			return damage;
		};
	}

	protected static Item getItemFromRegistry(String registryName)
	{
		return Registry.field_212630_s.func_82594_a(new ResourceLocation(registryName));
	}

	protected static ITag<Item> getItems(CompoundNBT nbt)
	{
		// Exactly one of the string keys "item" and "tag" picks the items; both throws, and
		// neither gives an empty tag that no stack matches.
		if (nbt.func_150297_b("item", NbtTypes.STRING.get()) && nbt.func_150297_b("tag", NbtTypes.STRING.get())) throw new IllegalStateException("Recipe ingredient cannot contain \"item\" and \"tag\"");
		else if (nbt.func_150297_b("item", NbtTypes.STRING.get()))
		{
			Set<Item> itemSet = new HashSet<>();
			itemSet.add(getItemFromRegistry(nbt.func_74779_i("item")));
			return ITag.func_232946_a_(itemSet);
		}
		else if (nbt.func_150297_b("tag", NbtTypes.STRING.get())) return ItemTags.func_199903_a().func_241834_b(new ResourceLocation(nbt.func_74779_i("tag")));
		else return ITag.func_232946_a_(new HashSet<>());
	}
	
	protected static String formatNbtKey(String key)
	{
		return key.toLowerCase().replace("_", "");
	}
	
	protected static CompoundNBT remapItemDataKeys(ItemStack stack, CompoundNBT data)
	{
		// A "durability" int becomes "damage", worked out as max damage minus durability: max 250
		// and durability 200 give damage 50. data is changed in place.
		if (data.func_150297_b("durability", NbtTypes.INT.get()))
		{
			data.func_74768_a("damage", stack.func_77958_k() - data.func_74762_e("durability"));
			data.func_82580_o("durability");
		}
		return data;
	}
	
	public static ItemStack getRemainderFromNbt(CompoundNBT remainder)
	{
		// The constructor passes an empty compound when "remainder" is absent, and this means no
		// remainder.
		if (remainder.isEmpty()) return ItemStack.field_190927_a;
		Item item = getItemFromRegistry(remainder.func_74779_i("item"));
		int count = getCountFromNbt(remainder);
		ItemStack stack = new ItemStack(item, count);
		stack.func_77982_d(remapItemDataKeys(stack, remainder.func_74775_l("data")));
		return stack;
	}
	
	public static IngredientList<CustomIngredient> filterIngredients(List<Ingredient> ingredients)
	{
		// Ingredients of other kinds are dropped, so positions in the result need not match the
		// input.
		return ingredients.stream().filter(i -> i instanceof CustomIngredient).map(i -> (CustomIngredient) i).collect(IngredientList::new, IngredientList::add, IngredientList::addAll);
	}
	
	protected final ITag<Item> items;
	
	protected final int count;
	protected final int minimumDurability;
	protected final CompoundNBT data;
	protected final boolean persistent;
	protected final boolean takeRemainder;
	protected final ItemStack remainder;
	protected final Function<ItemStack, Integer> damage;
	
	public IngredientData(ITag<Item> items, int count, CompoundNBT data)
	{
		this.items = items;
		this.count = count;
		this.data = data;
		persistent = data.func_74767_n("persistent");
		remainder = getRemainderFromNbt(data.func_74775_l("remainder"));
		damage = getDamageFromNbt(data.func_74781_a("craftingDamage"));
		minimumDurability = data.func_74762_e("minimumDurability");
		takeRemainder = data.func_74767_n("takeRemainder");
	}

	public boolean test(ItemStack stack)
	{
		// An empty stack counts as 1, so it can meet count 1 if its item is in the set.
		int count = stack.func_190926_b() ? 1 : stack.func_190916_E();
		boolean hasItem = items.func_230235_a_(stack.func_77973_b());
		boolean enoughCount = this.count <= count;
		// Remaining durability is max damage minus damage: max 250 with damage 240 leaves 10,
		// which fails minimumDurability 20.
		boolean enoughDurability = minimumDurability <= stack.func_77958_k() - stack.func_77952_i();
		return hasItem && enoughCount && enoughDurability;
	}
	
	protected static CraftingResult.RemainderInfo remainderInfo(@Nullable ItemStack inventoryRemainder, @Nullable ItemStack playerRemainder)
	{
		return new CraftingResult.RemainderInfo(inventoryRemainder, playerRemainder);
	}
	
	public CraftingResult.RemainderInfo craft(ItemStack stack)
	{
		ItemStack copy = stack.func_77946_l();
		// A persistent damageable stack stays in its slot with added damage. Beyond max damage it
		// breaks, and the remainder takes the slot.
		if (persistent && copy.func_77984_f())
		{
			int damage = this.damage.apply(copy);
			if (damage > copy.func_77958_k()) return remainderInfo(remainder, null);
			copy.func_196085_b(damage);
		}
		else if (!persistent)
		{
			// A consumed stack loses count items. 3 with count 2 leaves 1, which stays while the
			// remainder goes to the player. 2 leaves nothing, so the remainder fills the slot
			// unless takeRemainder is set.
			copy.func_190918_g(count);
			return takeRemainder || !copy.func_190926_b() ? remainderInfo(copy, remainder) : remainderInfo(remainder, null);
		}
		// Also reached by a persistent stack that cannot be damaged, which comes back unchanged.
		return remainderInfo(copy, null);
	}
	
	public CustomIngredient toIngredient()
	{
		return new CustomIngredient(items, this);
	}
}

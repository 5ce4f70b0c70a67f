/*
 * Registers recipe serializers by name, together with a RecipeType under the same resource id in
 * the registry that Recipe.func_222127_g reads. A recipe's "type" string therefore resolves when
 * it equals that id. Both put overloads funnel into putCustom, which registers the type before
 * storing the serializer, and getType reads the type back by name.
 */
package dev.garvafen.ihatecores.registration.recipes;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;
import dev.garvafen.ihatecores.registration.block_entities.IRecipeInventory;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class RecipeMap extends ForgeRegistryMap<IRecipeSerializer<?>> {
    public RecipeMap() {
        super(IRecipeSerializer.class);
    }

    public ResourceLocation getTypeId(String name) {
        return getResource(name);
    }

    protected IRecipeSerializer<?> putCustom(String name, IRecipeSerializer<?> serializer) {
        ResourceLocation id = getTypeId(name);
        // The type is registered as part of putting the serializer, so callers need no separate
        // type registration.
        Registry.func_218322_a(Registry.field_218367_H, id, RecipeType.of(id));
        return super.put(name, serializer);
    }

    public <I extends IInventory, R extends IRecipe<I>> IRecipeSerializer<?> put(String name, Function<CompoundNBT, IRecipeSerializer<R>> recipe) {
        // The factory is called once with a new empty compound to obtain the serializer, and that
        // compound is not kept.
        return putCustom(name, recipe.apply(new CompoundNBT()));
    }

    public <I extends IInventory & IRecipeInventory<? extends Container, ? extends Recipe<?>>>
    IRecipeSerializer<?> put(String name, BiFunction<IRecipeSerializer<?>, CompoundNBT, Recipe<?>> recipe) {
        // Wraps the factory in Recipe.Serializer, which binds itself as the factory's first
        // argument for every recipe it creates.
        return putCustom(name, new Recipe.Serializer<>(recipe::apply));
    }

    public IRecipeType<?> getType(String name) {
        return Registry.field_218367_H.func_82594_a(getTypeId(name));
    }

}

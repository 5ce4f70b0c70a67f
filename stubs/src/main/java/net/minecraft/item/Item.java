// Stand-in for Minecraft 1.16.5 (not the real code): an item type with its properties and default behaviour.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;
import javax.annotation.Nullable;
import net.minecraft.item.crafting.IRecipeType;

/**
 * In this stub the item keeps only its stack size, durability and container item from the
 * properties.
 */
public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    /** Block -> its item; BlockItem.func_195946_a fills it when the item is registered. */
    public static final Map<Block, Item> field_179220_a = new HashMap<>();
    protected static final UUID field_111210_e = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID field_185050_h = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    protected static final Random field_77697_d = new Random();
    private final int maxStackSize;
    private final int maxDamage;
    private final Item containerItem;
    private String translationKey;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.containerItem = properties.containerItem;
    }

    @Override
    public Item func_199767_j() { return this; }

    public int func_77639_j() { return maxStackSize; }

    public int func_77612_l() { return maxDamage; }

    public boolean func_206844_a(ITag<Item> tag) { return tag.func_230235_a_(this); }

    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }

    /** Furnace fuel ticks of the stack; -1 leaves it to the vanilla table. */
    public int getBurnTime(ItemStack stack, @Nullable IRecipeType<?> recipeType) { return -1; }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) { return ActionResult.func_226250_c_(player.func_184586_b(hand)); }

    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }

    public boolean func_179218_a(ItemStack stack, World world, BlockState state, BlockPos pos, LivingEntity living) { return false; }

    public boolean func_150897_b(BlockState state) { return false; }

    public float func_150893_a(ItemStack stack, BlockState state) { return 1.0F; }

    public boolean onBlockStartBreak(ItemStack stack, BlockPos pos, PlayerEntity player) { return false; }

    public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType slot) { return ImmutableMultimap.of(); }

    public int func_77619_b() { return 0; }

    public boolean hasContainerItem(ItemStack stack) { return containerItem != null; }

    public ItemStack getContainerItem(ItemStack stack) { return hasContainerItem(stack) ? new ItemStack(containerItem) : ItemStack.field_190927_a; }

    /** "item.namespace.path". */
    protected String func_195935_o() {
        if (translationKey == null) {
            ResourceLocation name = getRegistryName();
            translationKey = "item." + (name == null ? "unregistered" : name.func_110624_b() + "." + name.func_110623_a().replace('/', '.'));
        }
        return translationKey;
    }

    public String func_77658_a() { return func_195935_o(); }

    /** The block the player looks at within reach (5 blocks), or a miss. */
    protected static RayTraceResult func_219968_a(World world, PlayerEntity player, RayTraceContext.FluidMode fluidMode) {
        // The reach is fixed at 5 blocks here, while Forge's version of this ray trace reads the
        // player's reach-distance attribute.
        Vector3d eyes = player.func_174824_e(1.0F);
        Vector3d end = eyes.func_178787_e(player.func_70676_i(1.0F).func_186678_a(5.0D));
        return world.func_217299_a(new RayTraceContext(eyes, end, RayTraceContext.BlockMode.OUTLINE, fluidMode, player));
    }

    /** The item's name: the path of its registry name. */
    @Override
    public String toString() { return getRegistryName() == null ? "null" : getRegistryName().func_110623_a(); }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private Item containerItem;

        /**
         * The creative tab is ignored in this stub, unlike Minecraft, which stores it on the item.
         */
        public Properties func_200916_a(ItemGroup group) { return this; }

        public Properties func_200917_a(int maxStackSize) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = maxStackSize;
            return this;
        }

        /** Sets the durability unless one was set already. */
        public Properties func_200915_b(int maxDamage) { return this.maxDamage == 0 ? func_200918_c(maxDamage) : this; }

        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties func_200919_a(Item containerItem) {
            this.containerItem = containerItem;
            return this;
        }
    }
}

/*
 * Lets a key lock and unlock blocks by writing their LOCK_TYPES property. This works on an
 * ILockable block, or on an IExclusiveLockable block whose IS_LOCKABLE is true. An unlocked block
 * takes the held key's lock type. A locked block is reset to NONE by the key that getKey() names
 * for its type, or by "debug_key". A nested subscriber cancels every left-click on a block made
 * with a key in hand.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.interfaces.IExclusiveLockable;
import dev.sam.keys_and_leds_core.block.interfaces.ILockable;
import dev.sam.keys_and_leds_core.state.properties.LockTypes;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.IVanishable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class KeyItem extends Item implements IVanishable {
    protected final LockTypes lockTypes;

    public KeyItem(Properties properties, LockTypes lockTypes) {
        super(properties);
        this.lockTypes = lockTypes;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        PlayerEntity player = use.func_195999_j();
        Item itemInHand = use.func_195996_i().func_77973_b();
        // The held stack's item is cast to KeyItem, so a non-key item here would throw. The new
        // lock type comes from that held item, while the unlock check below compares against this.
        LockTypes itemType = ((KeyItem)itemInHand).lockTypes;

        // A null player does nothing, and so does a block that is neither ILockable nor an
        // IExclusiveLockable with IS_LOCKABLE set.
        if(player != null && (block instanceof ILockable || (block instanceof IExclusiveLockable && state.func_177229_b(ModBlockStateProperties.IS_LOCKABLE)))) {
            // A NONE lock takes the key's type and plays the lock sound. A locked block changes
            // only for the debug key or getKey()'s item, which reset it to NONE with the unlock
            // sound. Any other key leaves the block unchanged.
            if(state.func_177229_b(ModBlockStateProperties.LOCK_TYPES) == LockTypes.NONE) {
                world.func_175656_a(pos, state.func_206870_a(ModBlockStateProperties.LOCK_TYPES, itemType));
                world.func_184133_a(null, pos, KeysAndLedsCore.SOUNDS.get("item.lock_util.lock"), SoundCategory.BLOCKS, 3f, 0.7f);
            } else if (this == KeysAndLedsCore.ITEMS.get("debug_key") || this == state.func_177229_b(ModBlockStateProperties.LOCK_TYPES).getKey()) {
                world.func_175656_a(pos, state.func_206870_a(ModBlockStateProperties.LOCK_TYPES, LockTypes.NONE));
                world.func_184133_a(null, pos, KeysAndLedsCore.SOUNDS.get("item.lock_util.unlock"), SoundCategory.BLOCKS, 3f, 0.7f);
            }
            // FAIL is returned whether or not the lock changed.
            return ActionResultType.FAIL;
        } else {return ActionResultType.FAIL;}
    }

    @Mod.EventBusSubscriber(modid = "keys_and_leds_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
    protected static class ClientOnly {
        @SubscribeEvent
        public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
            // Only the event's item stack is checked, so any KeyItem, including subclasses,
            // cancels the click on any block.
            if(event.getItemStack().func_77973_b() instanceof KeyItem) {
                event.setCanceled(true);
            }
        }
    }
}

// Stand-in for the host (Minecraft): a player's 36 inventory slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

    /** Whether a slot holds the stack's item. */
    public boolean contains(ItemStack stack) {
        return items.stream().anyMatch(s -> !s.isEmpty() && s.is(stack.getItem()));
    }

    /** Tops up stacks of the same item, then fills empty slots; false when some is left over. */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int left = stack.getCount();
        int max = stack.getItem().getMaxStackSize();
        for (ItemStack s : items) {
            if (left > 0 && s.is(stack.getItem()) && s.getCount() < max) {
                int moved = Math.min(left, max - s.getCount());
                s.setCount(s.getCount() + moved);
                left -= moved;
            }
        }
        for (int i = 0; i < items.size() && left > 0; i++) {
            if (items.get(i).isEmpty()) {
                int moved = Math.min(left, max);
                items.set(i, new ItemStack(stack.getItem(), moved));
                left -= moved;
            }
        }
        stack.setCount(left);
        return left == 0;
    }
}

/*
 * Collects creator callbacks for maps and runs them in an order driven by a list of map classes.
 * Creators for maps whose exact class is in the order run first, grouped by that class's position
 * and kept in add order within a group. All others run afterwards in add order. priorityQueue
 * holds one null per ordered class as a group marker, which create strips before running. The
 * order should be set before any add, since setOrder and mergeOrder rebuild priorityQueue and drop
 * priority indexes queued earlier.
 */
package dev.garvafen.ihatecores.registration;

import dev.garvafen.ihatecores.api.RegistryMap;
import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.garvafen.ihatecores.util.data_structures.ZippedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class RegistryCreators{

    /**
     * Returns a fresh mutable list, so mergeOrder's addAll works on the default order.
     */
    public static List<Class<? extends RegistryMap<?>>> getDefaultOrder() {
        List<Class<? extends RegistryMap<?>>> order = new ArrayList<>();
        order.add(BlockMap.class);
        order.add(ItemMap.class);
        return order;
    }

    /**
     * Each map is paired with its runnable, and a creator's index is its position here. Both
     * queues store these indexes.
     */
    protected final ZippedList<RegistryMap<?>, Runnable> creators = new ZippedList<>();

    protected List<Class<? extends RegistryMap<?>>> order;
    protected List<Integer> priorityQueue = new ArrayList<>();
    protected List<Integer> standardQueue = new ArrayList<>();

    public RegistryCreators() {
        this(getDefaultOrder());
    }

    /*
     * Important: Priorities listed first, then last priorities
     */
    public RegistryCreators(List<Class<? extends RegistryMap<?>>> order) {
        setOrder(order);
    }

    protected void setupPriorityQueue() {
        // One null per ordered class. These are the group markers add counts to find its slot.
        this.priorityQueue = order.stream().map(c -> (Integer)null).collect(Collectors.toList());
    }

    protected void cleanPriorityQueue() {
        this.priorityQueue = this.priorityQueue.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    @SafeVarargs
    public final RegistryCreators setOrder(Class<? extends RegistryMap<?>> ...order) {
        // The array is copied into an ArrayList because Arrays.asList is fixed-size and mergeOrder
        // later calls addAll on it.
        setOrder(new ArrayList<>(Arrays.asList(order)));
        return this;
    }
    public RegistryCreators setOrder(List<Class<? extends RegistryMap<?>>> order) {
        this.order = order;
        setupPriorityQueue();
        return this;
    }

    @SafeVarargs
    public final RegistryCreators mergeOrder(Class<? extends RegistryMap<?>> ...order) {
        mergeOrder(Arrays.asList(order));
        return this;
    }
    public RegistryCreators mergeOrder(List<Class<? extends RegistryMap<?>>> order) {
        // Needs a mutable order list: an immutable list given to the list constructor makes this
        // addAll throw.
        this.order.addAll(order);
        setupPriorityQueue();
        return this;
    }
    public List<Class<? extends RegistryMap<?>>> getOrder() { return order; }

    public <T extends RegistryMap<?>> RegistryCreators add(T map, Consumer<T> creator) {
        int nextCreatorIndex = creators.size();
        boolean isPriority = false;

        for (int i = 0; i < order.size(); i++) {
            // Classes are compared with ==, so a subclass of an ordered class is not matched and
            // its creator goes to standardQueue.
            if (order.get(i) == map.getClass()) {
                // Inserted just before the class's own null slot (the i-th null), after the
                // creators added for it before: with order [BlockMap, ItemMap], adding an ItemMap
                // creator (0) then a BlockMap one (1) gives [1, null, 0, null], cleaned to [1, 0].
                int at = 0;
                // The loop leaves at one past the i-th null, hence the at - 1 below.
                for (int nulls = 0; nulls <= i; at++) if (priorityQueue.get(at) == null) nulls++;
                priorityQueue.add(at - 1, nextCreatorIndex);
                isPriority = true;
                break;
            }
        }

        if (!isPriority) {
            standardQueue.add(nextCreatorIndex);
        }

        // The runnable captures both map and creator, so create needs no arguments.
        creators.add(map, () -> creator.accept(map));
        return this;
    }

    protected void tryCreate(int index) {
        Runnable creator = creators.getValue(index);
        if (creator == null) {
            return;
        }

        creator.run();
    }

    public List<RegistryMap<?>> create() {
        // Markers are stripped here, and each call reruns every creator.
        cleanPriorityQueue();
        priorityQueue.forEach(this::tryCreate);
        standardQueue.forEach(this::tryCreate);
        return creators.getKeys();
    }


}

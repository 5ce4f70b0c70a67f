/*
 * Chainable builder for a list of event handler objects; get returns the list field itself, not a
 * copy.
 */
package dev.garvafen.ihatecores.registration.events;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class EventHandlers {
    protected final List<Object> handlers = new ArrayList<>();

    public EventHandlers add(Object object) {
        this.handlers.add(object);
        return this;
    }

    public EventHandlers addIfOn(Dist dist, Supplier<Object> object) {
        // The supplier is called only on the matching dist, so the handler is never built
        // elsewhere.
        DistExecutor.unsafeRunWhenOn(dist, () -> () -> this.handlers.add(object.get()));
        return this;
    }

    public List<Object> get() {
        return this.handlers;
    }
}

// NeoForge stand-in. Each entity event can be cancelled here.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Cancellable for every subclass, unlike NeoForge, where EntityEvent is not.
 */
public abstract class EntityEvent extends Event implements ICancellableEvent {
    private final Entity entity;
    protected EntityEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}

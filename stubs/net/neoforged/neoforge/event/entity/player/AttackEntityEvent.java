// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class AttackEntityEvent extends EntityEvent {
    public AttackEntityEvent(Entity entity) { super(entity); }
}

// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class LivingKnockBackEvent extends EntityEvent {
    public LivingKnockBackEvent(Entity entity) { super(entity); }
}

// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class LivingChangeTargetEvent extends EntityEvent {
    private final Entity originalTarget;
    private Entity newTarget;

    public LivingChangeTargetEvent(Entity entity, Entity target) {
        super(entity);
        originalTarget = newTarget = target;
    }

    public Entity getOriginalAboutToBeSetTarget() { return originalTarget; }
    public Entity getNewAboutToBeSetTarget() { return newTarget; }
    public void setNewAboutToBeSetTarget(Entity target) { newTarget = target; }
}

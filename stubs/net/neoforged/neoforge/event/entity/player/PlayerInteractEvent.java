// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class PlayerInteractEvent extends EntityEvent {
    private InteractionResult cancellationResult = InteractionResult.PASS;
    protected PlayerInteractEvent(Entity player) { super(player); }
    public InteractionResult getCancellationResult() { return cancellationResult; }
    public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Entity player) { super(player); }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Entity player) { super(player); }
    }
}

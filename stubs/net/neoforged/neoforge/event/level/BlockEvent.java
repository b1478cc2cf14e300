// NeoForge stand-in.
package net.neoforged.neoforge.event.level;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class BlockEvent {
    public static class EntityPlaceEvent extends EntityEvent {
        public EntityPlaceEvent(Entity entity) { super(entity); }
    }

    public static class BreakEvent extends EntityEvent {
        public BreakEvent(ServerPlayer player) { super(player); }
        public ServerPlayer getPlayer() { return (ServerPlayer) getEntity(); }
    }
}

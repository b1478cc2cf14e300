/*
 * A per-tick set of players whose movement was seen. The packet mixin fills it,
 * MovementCancelCondition reads it, and the server tick handler clears it after checking.
 */
package xyz.normelin.afk.player;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class PlayerInputTracker {
    /**
     * Keyed by UUID, so several move packets in one tick collapse into one entry.
     */
    private static final Set<UUID> MOVED_THIS_TICK = new HashSet<>();

    public static void markMoved(ServerPlayer player) {
        MOVED_THIS_TICK.add(player.getUUID());
    }

    public static boolean hasMoved(ServerPlayer player) {
        return MOVED_THIS_TICK.contains(player.getUUID());
    }

    public static void clear() {
        MOVED_THIS_TICK.clear();
    }
}

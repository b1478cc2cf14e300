/*
 * Ends AFK for players who were flagged as having moved during the current tick.
 */
package xyz.normelin.afk.condition;

import net.minecraft.server.level.ServerPlayer;

import xyz.normelin.afk.player.PlayerInputTracker;

public class MovementCancelCondition implements AFKCancelCondition {

    @Override
    public boolean fulfilled(ServerPlayer player) {
        return PlayerInputTracker.hasMoved(player);
    }
}

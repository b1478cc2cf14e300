/*
 * A test that ends a player's AFK state once it holds.
 */
package xyz.normelin.afk.condition;

import net.minecraft.server.level.ServerPlayer;

public interface AFKCancelCondition {
    boolean fulfilled(ServerPlayer player);
}

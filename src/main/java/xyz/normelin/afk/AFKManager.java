package xyz.normelin.afk;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

/**
 * Holds AFK state by UUID in memory only, so it does not survive a restart. The packet-listener
 * mixin clears each player's entry on disconnect.
 */
public class AFKManager {
    private static final Set<UUID> AFK_PLAYERS = new HashSet<>();

    /**
     * Checks whether a player is AFK or not.
     * @param player Player to check.
     * @return True if the player is AFK. False otherwise.
     */
    public static boolean isAFK(ServerPlayer player) {
        return AFK_PLAYERS.contains(player.getUUID());
    }

    public static void addPlayer(ServerPlayer player) {
        AFK_PLAYERS.add(player.getUUID());
    }

    public static void removePlayer(ServerPlayer player) {
        AFK_PLAYERS.remove(player.getUUID());
    }

    /**
     * Flips the player's state and returns the new one: true means the player is now AFK.
     */
    public static boolean toggleAfkForPlayer(ServerPlayer player) {
        if (isAFK(player)) {
            removePlayer(player);
            return false;
        }
        addPlayer(player);
        return true;
    }
}

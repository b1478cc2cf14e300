/*
 * A static registry of cancel conditions, queried for each AFK player on every server tick.
 */
package xyz.normelin.afk.condition;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

public class AFKCancelConditions {

    private static final List<AFKCancelCondition> CONDITIONS = new ArrayList<>();

    public static void register(AFKCancelCondition condition) {
        CONDITIONS.add(condition);
    }

    /**
     * Returns true at the first condition that holds. An empty registry returns false, so nobody
     * leaves AFK this way.
     */
    public static boolean fulfilled(ServerPlayer player) {
        for (AFKCancelCondition cond : CONDITIONS) {
            if (cond.fulfilled(player)) {
                return true;
            }
        }
        return false;
    }
}

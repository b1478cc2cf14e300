/*
 * Registers the /afk command, which flips the running player's AFK state through AFKManager and
 * tells them the new state. Permission level 0 lets any player run it.
 */
package xyz.normelin.afk.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import xyz.normelin.afk.AFK;
import xyz.normelin.afk.AFKManager;

public class AFKCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("afk")
                .requires(src -> src.hasPermission(0))
                .executes(AFKCommand::toggleAFK));
    }

    private static int toggleAFK(CommandContext<CommandSourceStack> ctx) {
        try {
            // This throws when the source is not a player, for example the server console, and the
            // catch below only logs it.
            ServerPlayer plr = ctx.getSource().getPlayerOrException();
            boolean afk = AFKManager.toggleAfkForPlayer(plr);
            if (afk) {
                plr.sendSystemMessage(Component.literal("You are now AFK"));
            } else {
                plr.sendSystemMessage(Component.literal("You are no longer AFK"));
            }
        } catch (CommandSyntaxException e) {
            AFK.LOGGER.info("Failed to run afk command.");
        }
        // Brigadier is told the command succeeded even when the source was not a player.
        return 1;
    }
}

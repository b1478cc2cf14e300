/*
 * Dedicated-server entry point that wires up the AFK feature. The constructor registers the event
 * handlers, the movement cancel condition and the config. Each server tick then checks online AFK
 * players against the cancel conditions, ends AFK for those that meet one and tells them so.
 * Movement flags gathered since the previous tick are used here and then cleared.
 */
package xyz.normelin.afk;

import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

import xyz.normelin.afk.command.AFKCommand;
import xyz.normelin.afk.condition.AFKCancelConditions;
import xyz.normelin.afk.condition.MovementCancelCondition;
import xyz.normelin.afk.player.PlayerInputTracker;

@Mod(value = AFK.MODID, dist = Dist.DEDICATED_SERVER)
public class AFK {
    public static final String MODID = "afk";
    public static final Logger LOGGER = LogUtils.getLogger();

    public AFK(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        // Registering the instance subscribes its @SubscribeEvent instance methods, the tick and
        // command handlers.
        NeoForge.EVENT_BUS.register(this);

        // Registering the class subscribes only its static handlers.
        NeoForge.EVENT_BUS.register(AFKEventHandler.class);

        // With no condition registered, fulfilled always returns false and AFK would only end by
        // command or disconnect.
        AFKCancelConditions.register(new MovementCancelCondition());

        // Register the config.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        for (ServerPlayer plr : event.getServer().getPlayerList().getPlayers()) {
            // Players who are not AFK, or are AFK but meet no condition, are left unchanged.
            if (!AFKManager.isAFK(plr) || !AFKCancelConditions.fulfilled(plr)) {
                continue;
            }

            AFKManager.removePlayer(plr);
            plr.sendSystemMessage(Component.literal("You were kicked out AFK"));
        }

        // Once we have processed we can clear all changes in player inputs.
        PlayerInputTracker.clear();
    }

    @SubscribeEvent
    public void registerCommands(RegisterCommandsEvent event) {
        AFKCommand.register(event.getDispatcher());
    }
}

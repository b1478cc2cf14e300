/*
 * Tests the AFK mod end to end: a static block builds the mod and registers its commands once,
 * then each test makes a fresh player AFK with the afk command and checks the effect through
 * events on the global bus, packet handler calls and AFKManager.isAFK. DISPATCHER and TICK are
 * shared, so players added by one test stay in the same server's player list for later tests.
 */
package xyz.normelin.afk;

import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;
import static org.junit.Assert.*;

import org.junit.Test;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.EntityEvent;
import net.neoforged.neoforge.event.entity.living.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class AFKTest {
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    private static final ServerTickEvent.Post TICK = new ServerTickEvent.Post(new MinecraftServer());

    static {
        // Runs once on class load: the mod is built before RegisterCommandsEvent is posted, and
        // that post fills DISPATCHER with the afk command every test uses.
        new AFK(BusBuilder.builder().build(), new ModContainer());
        EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
    }

    /**
     * Lists a new player on TICK's server, then runs afk as that player at permission level 0.
     */
    private static ServerPlayer afkPlayer() throws Exception {
        ServerPlayer player = new ServerPlayer();
        TICK.getServer().getPlayerList().getPlayers().add(player);
        DISPATCHER.execute("afk", new CommandSourceStack(player, 0));
        return player;
    }

    /**
     * True when a listener cancelled the posted event.
     */
    private static boolean cancelled(EntityEvent event) {
        return EVENT_BUS.post(event).isCanceled();
    }

    @Test
    public void afkCommandToggles() throws Exception {
        ServerPlayer player = afkPlayer();
        assertTrue(AFKManager.isAFK(player));
        // The player runs afk again, then the console (null player, level 4) does; neither call
        // may throw, and the player must end up not AFK.
        DISPATCHER.execute("afk", new CommandSourceStack(player, 0));
        DISPATCHER.execute("afk", new CommandSourceStack(null, 4));
        assertFalse(AFKManager.isAFK(player));
    }

    @Test
    public void afkPlayerIsProtected() throws Exception {
        ServerPlayer player = afkPlayer();
        // Damage and knockback are cancelled, effects get DO_NOT_APPLY and a mob's new target is
        // set to null.
        assertTrue(cancelled(new LivingIncomingDamageEvent(player)) && cancelled(new LivingKnockBackEvent(player)));
        assertEquals(MobEffectEvent.Applicable.Result.DO_NOT_APPLY,
                EVENT_BUS.post(new MobEffectEvent.Applicable(player)).getResult());
        assertNull(EVENT_BUS.post(new LivingChangeTargetEvent(new Mob(), player)).getNewAboutToBeSetTarget());
        // A player who never ran afk still takes damage.
        assertFalse(cancelled(new LivingIncomingDamageEvent(new ServerPlayer())));
    }

    @Test
    public void afkPlayerCannotInteract() throws Exception {
        ServerPlayer player = afkPlayer();
        PlayerInteractEvent block = new PlayerInteractEvent.RightClickBlock(player);
        PlayerInteractEvent item = new PlayerInteractEvent.RightClickItem(player);
        assertTrue(cancelled(new AttackEntityEvent(player)) && cancelled(block) && cancelled(item));
        // Cancelled right-clicks must also answer FAIL instead of the default PASS.
        assertEquals(InteractionResult.FAIL, block.getCancellationResult());
        assertEquals(InteractionResult.FAIL, item.getCancellationResult());
        assertTrue(cancelled(new BlockEvent.EntityPlaceEvent(player)) && cancelled(new BlockEvent.BreakEvent(player)));
    }

    @Test
    public void movingEndsAfkButTurningDoesNot() throws Exception {
        ServerPlayer player = afkPlayer();
        ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(player);
        // Turning only (null position) or a move to the same point must not end AFK.
        connection.handleMovePlayer(new ServerboundMovePlayerPacket(null, true));
        connection.handleMovePlayer(new ServerboundMovePlayerPacket(player.position(), true));
        EVENT_BUS.post(TICK);
        // A step of distance 1 from (0, 0, 0) ends AFK only on the next posted tick.
        connection.handleMovePlayer(new ServerboundMovePlayerPacket(new Vec3(1, 0, 0), false));
        assertTrue(AFKManager.isAFK(player));
        EVENT_BUS.post(TICK);
        assertFalse(AFKManager.isAFK(player));
    }

    @Test
    public void disconnectingClearsAfk() throws Exception {
        ServerPlayer player = afkPlayer();
        // Disconnecting, even with null details, must clear the AFK mark.
        new ServerGamePacketListenerImpl(player).onDisconnect(null);
        assertFalse(AFKManager.isAFK(player));
    }
}

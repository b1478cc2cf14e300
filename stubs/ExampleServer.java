// Example: a dedicated server's part, on the stand-ins.
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import xyz.normelin.afk.AFK;
import xyz.normelin.afk.AFKManager;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        new AFK(BusBuilder.builder().build(), new ModContainer());
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        var tick = new ServerTickEvent.Post(new MinecraftServer());
        var steve = new ServerPlayer();
        tick.getServer().getPlayerList().getPlayers().add(steve);
        var connection = new ServerGamePacketListenerImpl(steve);

        dispatcher.execute("afk", new CommandSourceStack(steve, 0));
        System.out.println("Steve is hit, cancelled: " + EVENT_BUS.post(new LivingIncomingDamageEvent(steve)).isCanceled());
        connection.handleMovePlayer(new ServerboundMovePlayerPacket(null, true));
        EVENT_BUS.post(tick);
        System.out.println("Steve turns, still AFK: " + AFKManager.isAFK(steve));
        connection.handleMovePlayer(new ServerboundMovePlayerPacket(new Vec3(1, 0, 0), false));
        EVENT_BUS.post(tick);
        dispatcher.execute("afk", new CommandSourceStack(null, 4));
    }
}

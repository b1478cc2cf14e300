// Minecraft stand-in. It calls the @Inject methods of the mixins that neoforge.mods.toml names.
package net.minecraft.server.network;

import java.io.InputStreamReader;
import java.lang.reflect.*;
import java.util.*;
import com.google.gson.Gson;
import net.minecraft.network.DisconnectionDetails;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.server.level.ServerPlayer;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    private final List<Object> mixins = new ArrayList<>();

    /**
     * Makes the mixin objects itself; Mixin instead merges them into this class's bytecode when it
     * loads.
     */
    public ServerGamePacketListenerImpl(ServerPlayer player) throws Exception {
        this.player = player;
        String mods = new String(getClass().getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
        String config = mods.replaceAll("(?s).*\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\".*", "$1");
        Map<?, ?> json = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/" + config)), Map.class);
        for (Object name : (List<?>) json.get("mixins")) {
            mixins.add(Class.forName(json.get("package") + "." + name).getConstructor().newInstance());
        }
    }

    public void handleMovePlayer(ServerboundMovePlayerPacket packet) throws Exception {
        inject("handleMovePlayer", "HEAD", packet);
        if (packet.hasPosition()) {
            player.setPos(packet.position());
        }
        inject("handleMovePlayer", "TAIL", packet);
    }

    public void onDisconnect(DisconnectionDetails details) throws Exception {
        inject("onDisconnect", "HEAD", details);
    }

    /**
     * Calls each matching HEAD or TAIL handler and goes on regardless; real Mixin returns early
     * when a cancellable injector cancels.
     */
    private void inject(String method, String at, Object argument) throws Exception {
        for (Object mixin : mixins) {
            for (Field field : mixin.getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(Shadow.class)) {
                    field.set(mixin, getClass().getField(field.getName()).get(this));
                }
            }
            for (Method handler : mixin.getClass().getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject != null && List.of(inject.method()).contains(method) && inject.at()[0].value().equals(at)) {
                    handler.setAccessible(true);
                    handler.invoke(mixin, argument, new CallbackInfo(method, false));
                }
            }
        }
    }
}

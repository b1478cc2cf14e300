/*
 * Hooks the server's per-connection movement packet handler to detect real movement by AFK
 * players. The head injection stores the position before the packet is processed, and the tail
 * injection compares it afterwards. Any change marks the player as moved for this tick. When the
 * connection closes the player is also dropped from the AFK set, so they start out not AFK when
 * they reconnect.
 */
package xyz.normelin.afk.mixin;

import net.minecraft.network.DisconnectionDetails;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.normelin.afk.AFKManager;
import xyz.normelin.afk.player.PlayerInputTracker;

@Mixin(ServerGamePacketListenerImpl.class)
public class ServerGamePacketListenerImplMixin {

    @Shadow public ServerPlayer player;
    /**
     * Links the head and tail of one handleMovePlayer call, and is set only for AFK players.
     */
    private boolean handlingPlayerMove = false;
    private Vec3 lastPlayerPos;

    @Inject(method = "onDisconnect", at = @At("HEAD"))
    private void afk$disconnect(DisconnectionDetails details, CallbackInfo ci) {
        AFKManager.removePlayer(this.player);
    }

    @Inject(method = "handleMovePlayer", at = @At("HEAD"))
    private void afk$trackInputHead(ServerboundMovePlayerPacket packet, CallbackInfo ci) {
        // Packets that only rotate are skipped, so looking around never ends AFK.
        if (packet.hasRotation() && !packet.hasPosition()) {
            // If we don't have position, we can just go ahead.
            return;
        }

        // Only track players who are AFK.
        if (AFKManager.isAFK(player)) {
            handlingPlayerMove = true;
            lastPlayerPos = player.position();
        }
    }

    @Inject(method = "handleMovePlayer", at = @At("TAIL"))
    private void afk$trackInputTail(ServerboundMovePlayerPacket packet, CallbackInfo ci) {
        if (!handlingPlayerMove) {
            return;
        }

        // The tiny threshold treats any position change beyond floating-point equality as
        // movement.
        if (lastPlayerPos.distanceTo(player.position()) < 1e-15) {
            // Position effectively unchanged; not counted as movement.
        } else {
            PlayerInputTracker.markMoved(player);
        }

        // Reset so that the next packet is measured only if the head hook sets it again.
        handlingPlayerMove = false;
    }
}

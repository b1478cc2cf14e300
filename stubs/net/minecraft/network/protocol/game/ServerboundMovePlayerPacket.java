// Minecraft stand-in. A null position is none.
package net.minecraft.network.protocol.game;

import net.minecraft.world.phys.Vec3;

public record ServerboundMovePlayerPacket(Vec3 position, boolean hasRotation) {
    public boolean hasPosition() { return position != null; }
}

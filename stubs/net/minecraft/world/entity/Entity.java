// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    public UUID getUUID() { return uuid; }
    public Vec3 position() { return position; }
    public void setPos(Vec3 position) { this.position = position; }
}

// Minecraft stand-in.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
    public double distanceTo(Vec3 o) {
        return Math.hypot(Math.hypot(x - o.x, y - o.y), z - o.z);
    }
}

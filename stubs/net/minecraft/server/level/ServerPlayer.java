// Minecraft stand-in. It prints its messages.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public void sendSystemMessage(Component message) {
        System.out.println("> " + message.getString());
    }
}

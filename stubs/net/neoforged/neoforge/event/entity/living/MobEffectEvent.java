// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public class MobEffectEvent {
    public static class Applicable extends EntityEvent {
        public enum Result { DO_NOT_APPLY }

        /**
         * Null until set; NeoForge's starts at DEFAULT.
         */
        private Result result;
        public Applicable(Entity entity) { super(entity); }
        public Result getResult() { return result; }
        public void setResult(Result result) { this.result = result; }
    }
}

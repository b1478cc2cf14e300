/*
 * Shields AFK players from the world and stops them acting on it. Damage, knockback and their own
 * attacks are cancelled, as are block placing, block breaking and right-clicks on blocks or with
 * items. New mob effects are refused, and mobs are kept from picking them as a target. Every
 * handler is static, to match the class registration on the NeoForge bus, and each only reads
 * AFKManager.
 */
package xyz.normelin.afk;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Actually does the interaction handling when a player is AFK.
 */
public class AFKEventHandler {

    @SubscribeEvent
    public static void onDamage(LivingIncomingDamageEvent event) {
        // The pattern match lets damage to non-player entities pass through untouched.
        if (event.getEntity() instanceof ServerPlayer plr && AFKManager.isAFK(plr)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        if (event.getEntity() instanceof ServerPlayer plr && AFKManager.isAFK(plr)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onKnockback(LivingKnockBackEvent event) {
        if (event.getEntity() instanceof ServerPlayer plr && AFKManager.isAFK(plr)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPotion(MobEffectEvent.Applicable event) {
        if (event.getEntity() instanceof ServerPlayer plr && AFKManager.isAFK(plr)) {
            // This event is controlled through its result rather than cancellation, so
            // DO_NOT_APPLY is what blocks the effect.
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ServerPlayer player = (ServerPlayer) event.getEntity();
        if (AFKManager.isAFK(player)) {
            // Fail this interaction and cancel the event.
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onItemUse(PlayerInteractEvent.RightClickItem event) {
        ServerPlayer player = (ServerPlayer) event.getEntity();
        if (AFKManager.isAFK(player)) {
            // Fail this interaction and cancel the event.
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Blocks can be placed by non-player entities, so only a ServerPlayer placer is checked.
        if (event.getEntity() instanceof ServerPlayer player && AFKManager.isAFK(player)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        ServerPlayer player = (ServerPlayer) event.getPlayer();
        if (AFKManager.isAFK(player)) {
            event.setCanceled(true);
        }
    }
    @SubscribeEvent
    public static void onChangeTarget(LivingChangeTargetEvent event) {
        // Only Mob target changes are filtered, and other living entities pass through.
        if (!(event.getEntity() instanceof Mob)) {
            return;
        }

        // Only a switch toward an AFK player is blocked, so a mob turning to another player or
        // dropping its target is unaffected.
        if (event.getOriginalAboutToBeSetTarget() instanceof ServerPlayer player) {
            if (AFKManager.isAFK(player)) {
                // We set a new target as null -- essentially cancelling it.
                event.setNewAboutToBeSetTarget(null);
            }
        }
    }

}

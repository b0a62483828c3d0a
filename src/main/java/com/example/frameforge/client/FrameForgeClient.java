/*
 * Client entry point that starts the worker pool and registers a start-of-tick handler. On the
 * first tick the handler writes two options, saves them and logs old and new values. On every tick
 * it then runs finished background callbacks, so those run on the tick thread.
 */
package com.example.frameforge.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_310;
import net.minecraft.class_315;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class FrameForgeClient implements ClientModInitializer {

    public static final String MOD_ID = "frameforge";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static final int UNLIMITED_FPS = 260;

    /**
     * Never reset, so the options are overwritten only on the first tick.
     */
    private boolean appliedStartupTweaks = false;

    @Override
    public void onInitializeClient() {
        LOGGER.info("FrameForge initializing — worker pool starting");
        AsyncTaskManager.start();

        ClientTickEvents.START_CLIENT_TICK.register(this::onClientTick);
    }

    private void onClientTick(class_310 client) {
        if (!appliedStartupTweaks) {
            applyStartupTweaks(client);
            appliedStartupTweaks = true;
        }

        // Callbacks from AsyncTaskManager.submit run here on each tick, after the one-time tweaks.
        AsyncTaskManager.pumpCompletedTasks();
    }

    private void applyStartupTweaks(class_310 client) {
        class_315 options = client.field_1690;

        // Capture current settings for the log
        int oldCap = options.method_42524().method_41753();
        boolean oldVsync = options.method_42433().method_41753();

        // Uncap FPS and turn VSync off
        options.method_42524().method_41748(UNLIMITED_FPS);
        options.method_42433().method_41748(false);

        // Persist to options.txt
        options.method_1640();

        // oldCap and oldVsync were read before the writes above, so this line logs both the
        // previous and the new values.
        LOGGER.info("FrameForge applied: maxFps {} -> {} (unlimited), vsync {} -> false",
                oldCap, UNLIMITED_FPS, oldVsync);
        // These two values are only read and logged, never written.
        LOGGER.info("viewDistance={}, simDistance={} (unchanged)",
                options.method_42503().method_41753(), options.method_42510().method_41753());
    }
}

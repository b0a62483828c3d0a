// Stand-in for the game client; main() stands in for the game and its loader (fabric.mod.json).
package net.minecraft;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {

    public final class_315 field_1690;

    public class_310(class_315 options) {
        field_1690 = options;
    }

    /**
     * Only runs the start-tick listeners, unlike the game's client tick, which also updates the
     * whole game.
     */
    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.listeners.forEach(listener -> listener.onStartTick(this));
    }

    // Arguments: game directory, tick count (50 ms apart).
    public static void main(String[] args) throws Exception {
        String mod = new String(class_310.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        Matcher client = Pattern.compile("\"client\"\\s*:\\s*\\[([^]]*)").matcher(mod);
        client.find();
        for (String entrypoint : client.group(1).replaceAll("[\"\\s]", "").split(",")) {
            ((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
        }
        class_310 game = new class_310(new class_315(Path.of(args[0])));
        for (int tick = Integer.parseInt(args[1]); tick > 0; tick--) {
            game.tick();
            Thread.sleep(50);
        }
    }
}

// Stand-in for the game options, kept in options.txt as key:value lines.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class class_315 {

    private final Path file;
    private final class_7172<Integer> maxFps;
    private final class_7172<Boolean> vsync;
    private final class_7172<Integer> viewDistance;
    private final class_7172<Integer> simulationDistance;

    public class_315(Path gameDir) throws IOException {
        file = gameDir.resolve("options.txt");
        Properties saved = new Properties();
        if (Files.exists(file)) {
            saved.load(new java.io.StringReader(Files.readString(file)));
        }
        maxFps = new class_7172<>(Integer.valueOf(saved.getProperty("maxFps", "120")));
        vsync = new class_7172<>(Boolean.valueOf(saved.getProperty("enableVsync", "true")));
        viewDistance = new class_7172<>(Integer.valueOf(saved.getProperty("renderDistance", "12")));
        simulationDistance = new class_7172<>(Integer.valueOf(saved.getProperty("simulationDistance", "12")));
    }

    public class_7172<Integer> method_42524() {
        return maxFps;
    }

    public class_7172<Boolean> method_42433() {
        return vsync;
    }

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }

    public class_7172<Integer> method_42510() {
        return simulationDistance;
    }

    public void method_1640() {
        try {
            // Only these four keys are written, while the game writes every option.
            Files.writeString(file, "maxFps:" + maxFps.method_41753() + "\nenableVsync:" + vsync.method_41753()
                    + "\nrenderDistance:" + viewDistance.method_41753()
                    + "\nsimulationDistance:" + simulationDistance.method_41753() + "\n");
        } catch (IOException e) {
            // Here a write failure throws, while the game's options save logs the error and
            // carries on.
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Checks the mod end to end through class_310: main() loads the fabric.mod.json entrypoints and
 * ticks, AsyncTaskManager hands results over only on a tick, and the options tweak is applied
 * once. Tick listeners and AsyncTaskManager are static, so what one test registers stays for the
 * next.
 */
package com.example.frameforge.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;
import net.minecraft.class_310;
import net.minecraft.class_315;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FrameForgeClientTest {

    @TempDir
    Path game;

    @Test
    void hostLoadsModAndFirstTickUncapsFps() throws Exception {
        Path options = game.resolve("options.txt");
        Files.write(options, List.of("maxFps:120", "enableVsync:true", "renderDistance:10"));
        class_310.main(new String[] {game.toString(), "2"});
        // After two ticks maxFps is 260 and vsync false, renderDistance keeps its saved 10, and
        // simulationDistance, absent from the file, is written with its default 12.
        assertEquals(List.of("maxFps:260", "enableVsync:false", "renderDistance:10", "simulationDistance:12"),
                Files.readAllLines(options));
    }

    @Test
    void tickRetriesFailedStartupTweaksOnceAndAppliesResultsOnItsThread() throws Exception {
        new FrameForgeClient().onInitializeClient();
        List<Object> applied = new Vector<>();
        AsyncTaskManager.submit(() -> {
            throw new IllegalStateException();
        }, applied::add);
        AsyncTaskManager.submit(Thread::currentThread, worker -> applied.addAll(List.of(worker, Thread.currentThread())));
        Thread.sleep(200);
        assertEquals(List.of(), applied);
        // A tick with null options fails, and the next tick must still apply the tweak.
        assertThrows(NullPointerException.class, new class_310(null)::tick);
        class_310 client = new class_310(new class_315(game));
        client.tick();
        assertEquals(260, client.field_1690.method_42524().method_41753());
        // Only the second task's two values arrive; the failing task gives its consumer nothing.
        assertEquals(2, applied.size());
        assertEquals(Thread.currentThread(), applied.get(1));
        assertNotEquals(Thread.currentThread(), applied.get(0));
        // A later tick must keep this user-set value, so the tweak is not reapplied.
        client.field_1690.method_42524().method_41748(60);
        client.tick();
        assertEquals(60, client.field_1690.method_42524().method_41753());
    }

    @Test
    void taskSubmittedAfterShutdownIsDropped() throws Exception {
        AsyncTaskManager.start();
        AsyncTaskManager.shutdown();
        List<Object> computed = new Vector<>();
        AsyncTaskManager.submit(() -> computed.add(1), result -> { });
        Thread.sleep(200);
        assertEquals(List.of(), computed);
    }
}

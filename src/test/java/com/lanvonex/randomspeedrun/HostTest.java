package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the mod through the stand-in host, in a game folder of the test class's own, and drives it with the
 * host's commands. Surefire gives each test class a JVM of its own, since the mod's state is static.
 */
abstract class HostTest {
    @TempDir
    static Path gameDir;
    static Main host;

    interface Action {
        void run() throws Exception;
    }

    /** Loads the mod as the host does, with ticks that do not wait, and returns what loading printed. */
    static String start() throws Exception {
        host = new Main(gameDir.toFile());
        host.tickMillis = 0L;
        return capture(host::load);
    }

    /** Runs host commands and returns what they printed. */
    static String run(String... commands) throws Exception {
        return capture(() -> {
            for (String command : commands) {
                host.run(command);
            }
        });
    }

    static String capture(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    /** The first item id in what was drawn. */
    static String firstItem(String drawn) {
        Matcher matcher = Pattern.compile("item: (\\S+)").matcher(drawn);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Presses H and ticks through the slot machine, the reveal and the countdown; returns the target's id. */
    static String runToTimer() throws Exception {
        run("key H", "tick 216");
        return firstItem(run("hud"));
    }

    static Path settingsFile() {
        return gameDir.resolve("config").resolve("randomspeedrun.properties");
    }

    static void assertSettings(String difficulty, String target) throws Exception {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(settingsFile())) {
            settings.load(reader);
        }
        assertEquals(difficulty, settings.getProperty("difficulty"));
        assertEquals(target, settings.getProperty("target"));
    }

    static void writeSettings(String text) throws Exception {
        Files.createDirectories(settingsFile().getParent());
        Files.writeString(settingsFile(), text);
    }
}

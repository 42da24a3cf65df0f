/*
 * Runs the stub server end to end: each test pipes console commands into Server.main, which
 * defines a:b needing criterion x and a:c needing x and y, then checks the saved achievements file
 * or the printed announcements.
 */
package ru.valtatro;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
    private static final Path FILE = Path.of("plugins/Main/achievements.yml");

    private static Set<String> run(String... lines) {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed));
        Server.main(new String[] {"a:b=x", "a:c=x,y"});
        return Set.of(printed.toString().split("\n"));
    }

    @Test
    public void recordsCompletedAdvancement() throws Exception {
        Files.deleteIfExists(FILE);
        Files.deleteIfExists(FILE.getParent());
        // ann finishes a:b but a:c still lacks y, so only a:b is expected in the file.
        run("award ann a:b x", "award ann a:c x");
        assertEquals("achievements: ['a:b']", Files.readString(FILE).trim());
    }

    @Test
    public void sharesKeptListOnJoin() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "achievements: ['a:b', 'a:z']");
        // a:z matches no advancement, so bob is expected to be announced for a:b and for a:c,
        // which cid completes first.
        assertEquals(Set.of("cid has made the advancement [a:c]", "bob has made the advancement [a:b]",
                "bob has made the advancement [a:c]"), run("award cid a:c x", "award cid a:c y", "join bob"));
    }
}

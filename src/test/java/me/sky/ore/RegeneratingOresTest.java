/*
 * Each test feeds Bukkit.main a script of console lines with standard output captured, then looks
 * for fragments of the printed log and the saved database.yml; clean deletes the data files before
 * every test, so each starts from an empty database.
 */
package me.sky.ore;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;

import me.sky.ore.managers.EventManager;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.*;

// Runs the stand-in server with the plug-in in target/; "/x" stands for "Steve /ro x".
public class RegeneratingOresTest {
	File db = new File("plugins/RegeneratingOres/database.yml"), messages = new File(db.getParent(), "messages.yml");
	
	@Before
	public void clean(){
		db.delete();
		messages.delete();
	}
	
	String run(String... lines) throws Exception {
		// Every script starts with Steve as op and Alex with no permissions; a line beginning with
		// / becomes Steve's command, so "/create q" turns into "Steve /ro create q".
		System.setIn(new ByteArrayInputStream(("join Steve op\njoin Alex\n"+String.join("\n", lines)).replace("\n/", "\nSteve /ro ").getBytes("UTF-8")));
		PrintStream out = System.out;
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o, true, "UTF-8"));
		// main resets the world, players, commands and task list on each call, so separate runs
		// share only the files on disk.
		Bukkit.main(null);
		System.setOut(out);
		return o.toString("UTF-8").replace("> Steve /ro ", "> /");
	}
	
	void has(String out, String... parts){
		for(String s : parts)
			assertTrue(s, out.contains(s));
	}
	
	String db() throws IOException {
		return new String(Files.readAllBytes(db.toPath()));
	}
	
	@Test
	public void startHelpConsoleAndFiles() throws Exception {
		has(run("Steve /ro", "Alex /ro", "console /ro", "stop"), "Enabled\n", "[Steve] Available", "[Alex] You don't", "[console] Only", "Disabled\n");
		assertFalse(BukkitRunnable.tasks.contains(EventManager.actionBar));
		assertEquals("Ores: {}\n", db());
		// A messages.yml written between runs replaces the NoMineFound text in the next run.
		Files.write(messages.toPath(), "NoMineFound: None".getBytes());
		has(run("/list"), "[Steve] None");
	}
	
	@Test
	public void createListDelete() throws Exception {
		has(run("/list", "/create Quarry", "/create QUARRY", "/create", "/list", "/delete quarry", "/delete quarry", "/list"),
				"no mines created!\n> /create Quarry\n[Steve] You created", "already exists", "<name>\n> /list\n[Steve] Mines:\n[Steve]   ─ quarry\n",
				"deleted quarry mine!\n> /delete quarry\n[Steve] This mine doesn't", "There are no");
		assertEquals("Ores: {}\n", db());
	}
	
	@Test
	public void editModeSaveAndParticles() throws Exception {
		String out = run("/create q", "/edit q", "place Steve COAL_ORE 1 64 1", "place Steve STONE 30 64 0", "place Steve STONE 2 64 1", "break Steve 2 64 1",
				"tick 20", "/edit Q", "/edit x", "tick 20", "/save x", "/save q", "/info q");
		has(out, "entered edit mode for q", "AIR\n> tick 20\n[Steve action bar] Editing q", "exited edit mode for q mine!\n> /edit x\n[Steve] This",
				"exists!\n> /save q\n[Steve] Successfully saved q", "Count: 2\n", "─ 1, 64, 1\n");
		// The action bar shows once: the first tick 20 runs the task at tick 1 while Steve edits
		// q, and by the second the edit is off.
		assertEquals(2, out.split("action bar").length);
		assertEquals(5, out.split("sees. FIREWORKS_SPARK x5 at 1.5,64.5,1.5\n").length);
		assertFalse(out.contains("30.5"));
		assertTrue(db().contains("world,1,64,1,COAL_ORE"));
	}
	
	@Test
	public void setThenRestartAndInfo() throws Exception {
		has(run("/create q", "/set q time 5", "/set q durability x", "/set q sound NOPE", "/set q color 1", "/set q durability 3", "/set q sound ENTITY_EXPERIENCE_ORB_PICKUP", "/set q soundpitch 1.5"),
				"updated!\n> /set q durability x\n[Steve] Number", "NOPE\n[Steve] This sound", "1\n[Steve] This flag");
		has(run("/info Q"), "ID: q\n", "Durability: 3\n", "Time: 5\n", "Sound: ENTITY_EXPERIENCE_ORB_PICKUP\n", "Pitch: 1.5\n");
	}
	
	@Test
	public void dropsAndMining() throws Exception {
		// Durability 2, time 1 second: Alex's first two breaks each give COAL x2 and the second
		// turns both blocks to bedrock, the third is refused, and tick 20 reaches the 20-tick
		// regeneration. The 2300 coal bring Alex's 36 slots to 36 × 64 = 2304 with the 4 held, so
		// the last drop has no space.
		String out = run("/create q", "/edit q", "place Steve COAL_ORE 1 64 1", "place Steve IRON_ORE 2 64 1", "/edit q", "/set q durability 2", "/set q time 1", "/drops q", "give Steve COAL 2", "close Steve", "/drops q",
				"break Alex 1 64 1", "break Alex 2 64 1", "break Alex 2 64 1", "inv Alex", "tick 20", "give Alex COAL 2300", "break Alex 1 64 1");
		has(out, "q mines drops!\n> /drops q\n[Steve opens] q: COAL x2\n", "pitch 1.0\n> break Alex 2 64 1\n[Alex hears] BLOCK_STONE_BREAK pitch 1.0\n[world]",
				"BEDROCK\n> break Alex 2 64 1\n> inv Alex\n[Alex inventory] COAL x4\n", "1\n[Alex] Not enough space in inventory!\n[Alex hears]");
		// IRON_ORE at 2,64,1 prints twice: once placed, once regenerated.
		assertEquals(3, out.split("2,64,1 IRON_ORE").length);
		assertTrue(db().contains("COAL,2"));
	}
}

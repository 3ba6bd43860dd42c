/*
 * Tests the plug-in end to end: each case feeds console lines to a freshly started server,
 * captures everything printed to standard output and compares it with the exact expected text,
 * colour codes included. Before each test the config and spawn files are deleted and the static
 * spawn configuration on Main is reloaded from the now missing file, so nothing carries over
 * between tests. Player commands that need rights or a place depend on earlier "op" and "move"
 * lines in the same run.
 */
package me.jalvotia.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each test starts the plug-in on the stand-in server, from plugin.yml as a server does, and acts
 * through its console lines.
 */
class JalvoTiaTest {

	/**
	 * The prefix most replies start with, followed by one space.
	 */
	private static final String PREFIX = "§8[§3JalvoTia§8] ";
	/**
	 * The exact line printed when a player is sent to the spawn that setSpawn stores: nether, 1 2
	 * 3, yaw 90, pitch 45.
	 */
	private static final String SPAWN = "teleport: nether 1.0 2.0 3.0 90.0 45.0\n";
	/**
	 * Kept so that System.out can be put back after each test; out collects everything printed
	 * meanwhile.
	 */
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Relative paths, so they resolve against the working directory the tests run in.
	 */
	private final File config = new File("plugins/JalvoTia/config.yml");
	private final File worldLoc = new File("plugins/JalvoTia/WorldLoc.yml");
	private Server server;

	@BeforeEach
	void start() throws Exception {
		config.delete();
		worldLoc.delete();
		// As in a fresh server, no spawn is known yet.
		Main.WorldLoccfg = YamlConfiguration.loadConfiguration(worldLoc);
		// Autoflush is on, so every println is in out as soon as it returns.
		System.setOut(new PrintStream(out, true, UTF_8));
		// Enabling prints its status line into out, which the first test reads before any reset.
		server = Server.start();
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	private String run(String... lines) {
		// Cleared first, so the result holds only what these lines printed.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(UTF_8);
	}

	// Steve, an operator, sets the spawn in nether at 1 2 3, facing yaw 90 and pitch 45.
	private String setSpawn(String command) {
		// The op line comes first because only operators hold permissions; the move line sets the
		// place that /setspawn stores.
		return run("op Steve", "move Steve nether 1 2 3 90 45", "Steve " + command);
	}

	private void assertSpawnSet(String output) throws Exception {
		// The numbers in parentheses are the fade-in, stay and fade-out times of each title part.
		assertEquals("[Steve] §3The spawn is set.\n[Steve] title: §3Spawn (5 10 5)\n[Steve] subtitle: §bis set (5 10 5)\n", output);
		// The spawn file holds six top-level keys in block style, yaw and pitch as floats.
		assertEquals("x: 1.0\ny: 2.0\nz: 3.0\nworld: nether\nyaw: 90.0\npitch: 45.0\n", Files.readString(worldLoc.toPath()));
	}

	@Test
	void enableWritesConfigAndSpawnFileAndStopPrintsDisabled() throws Exception {
		// The status line was printed during start in @BeforeEach, and out has not been reset
		// since.
		assertTrue(out.toString(UTF_8).contains("§3Status: §2Enabled."));
		assertTrue(Files.readString(config.toPath()).contains("UnknownCommand:"));
		assertTrue(worldLoc.exists());
		out.reset();
		server.stop();
		assertTrue(out.toString(UTF_8).contains("§3Status: §4Disabled..."));
	}

	@Test
	void setspawnStoresThePlace() throws Exception {
		assertSpawnSet(setSpawn("/setspawn"));
	}

	@Test
	void jalvotiaSetspawnStoresThePlace() throws Exception {
		assertSpawnSet(setSpawn("/jalvotia setspawn"));
	}

	@Test
	void playersWithoutPermissionAreDenied() {
		String denied = "§cYou do not have permission to do that.\n";
		// Alex was never made an operator, so all three commands are refused; the reload refusal
		// is expected with no prefix, only a leading space.
		assertEquals("[Alex] " + PREFIX + denied + "[Alex] " + PREFIX + denied + "[Alex]  " + denied,
				run("Alex /setspawn", "Alex /jalvotia setspawn", "Alex /jalvotia reload"));
		// The file exists from enabling, and a length of 0 shows that no spawn was written to it.
		assertEquals(0, worldLoc.length());
	}

	@Test
	void spawnTeleportsWithMessageAndTitles() {
		// With no spawn stored, /spawn prints nothing at all.
		assertEquals("", run("Steve /spawn"));
		setSpawn("/setspawn");
		// Steve is moved away first, so the teleport line shows the stored place, yaw and pitch
		// included.
		assertEquals("[Steve] " + SPAWN + "[Steve] " + PREFIX + "§3You are at the spawn.\n"
				+ "[Steve] title: §3Spawn (10 40 10)\n[Steve] subtitle: §bWelcome back (10 40 10)\n",
				run("move Steve world 0 0 0 0 0", "Steve /spawn"));
	}

	@Test
	void spawnWithMessageOnSpawnOffOnlyTeleports() throws Exception {
		setSpawn("/setspawn");
		// The whole config becomes this one key; every other key falls back to the bundled
		// config.yml once reloaded.
		Files.writeString(config.toPath(), "MessageOnSpawn: false\n");
		run("Steve /jalvotia reload");
		// Only the teleport line: no message and no titles.
		assertEquals("[Steve] " + SPAWN, run("Steve /spawn"));
	}

	@Test
	void jalvotiaSendsTheHelpMenu() {
		String help = run("Alex /jalvotia");
		// Six lines in all, one of them checked word for word.
		assertEquals(6, help.lines().count());
		assertTrue(help.contains("[Alex] §3/spawn §8- §bTeleports you to the spawn.\n"));
	}

	@Test
	void jalvotiaAuthorSendsWhoDeveloped() {
		assertEquals("[Alex] §3JalvoTia, Developed by, §bSampleAuthor\n", run("Alex /jalvotia author"));
	}

	@Test
	void reloadShowsAnEditedText() throws Exception {
		// From the console no player exists, so the command replies with a plain line and no
		// prefix.
		assertEquals("Only players can use this command.\n", run("/jalvotia reload"));
		Files.writeString(config.toPath(), "ReloadConfig: '&aEdited'\n");
		assertEquals("[Steve] " + PREFIX + "§aEdited\n[Steve] title: §3Config (5 10 5)\n[Steve] subtitle: §breloaded (5 10 5)\n",
				run("op Steve", "Steve /jalvotia reload"));
	}

	@Test
	void joinSendsTheMotdLines() {
		assertTrue(run("join Alex").contains("[Alex] §3Welcome, §bAlex§3!\n[Alex] §3Type §b/jalvotia §3for help.\n"));
	}

	@Test
	void joinShowsTitles() {
		assertTrue(run("join Alex").contains("[Alex] title: §3Welcome (10 40 10)\n[Alex] subtitle: §bAlex (10 40 10)\n"));
	}

	@Test
	void joinTeleportsToSpawn() {
		// Before any spawn is set, joining must not make a listener throw; a thrown handler is
		// reported with "Could not pass".
		assertFalse(run("join Alex").contains("Could not pass"));
		setSpawn("/setspawn");
		assertTrue(run("join Alex").contains("[Alex] " + SPAWN));
	}

	@Test
	void joinPlaysTheSound() {
		assertTrue(run("join Alex").contains("[Alex] sound: ENTITY_PLAYER_LEVELUP\n"));
	}

	@Test
	void onlyStaffGetTheGreeting() {
		assertTrue(run("join ExampleDev").contains("[ExampleDev] §3Hallå §bMr.Developer§3.\n"));
		assertTrue(run("join ExampleHelper").contains("[ExampleHelper] §3Hallå §bMr.Supporter§3.\n"));
		assertFalse(run("join Alex").contains("Välkommen"));
	}

	@Test
	void pingGetsTwoMotdRowsAndMaxPlayers() {
		// The two configured rows are joined by a newline, and 100 replaces the server's own 20.
		assertEquals("motd: §3A JalvoTia server\n§bCome and play!\nmax players: 100\n", run("ping"));
	}

	@Test
	void voidDamageIsCancelledAndTakesThePlayerToSpawn() {
		// With no spawn stored, the damage is not cancelled.
		assertEquals("Alex fell out of the world\n", run("void Alex"));
		setSpawn("/setspawn");
		// Unlike /spawn, the void rescue arrives with yaw and pitch 0.
		assertEquals("[Alex] teleport: nether 1.0 2.0 3.0 0.0 0.0\n[Alex] " + PREFIX
				+ "§3You fell into the void and were taken to the spawn.\nAlex: void damage cancelled\n", run("void Alex"));
	}

	@Test
	void damageOtherThanVoidIsLeftAlone() {
		// The event is called directly, with a new player that has no location, and only the FALL
		// cause is checked.
		EntityDamageEvent fall = new EntityDamageEvent(new Player("Alex", null), EntityDamageEvent.DamageCause.FALL);
		Bukkit.getPluginManager().callEvent(fall);
		assertFalse(fall.isCancelled());
	}

	@Test
	void namespacedCommandIsBlockedWithOneReply() {
		// One line only: the namespace check cancels the event, and the unknown-command reply
		// skips cancelled events.
		assertEquals("[Alex] " + PREFIX + "§cNamespaced commands are not allowed here.\n", run("Alex /pl:help x"));
	}

	@Test
	void colonInALaterWordAndOperatorsPassTheSyntaxCheck() {
		setSpawn("/setspawn");
		// A colon after the first word is not a namespace, so /spawn still runs.
		assertTrue(run("Alex /spawn a:b").startsWith("[Alex] " + SPAWN));
		// An operator's namespaced command is not blocked by the check.
		assertFalse(run("Steve /pl:help").contains("Namespaced"));
	}

	@Test
	void unknownCommandGetsTheConfiguredText() {
		// No help topic exists for "/nosuch", so the configured text is sent instead.
		assertEquals("[Alex] " + PREFIX + "§cThat command does not exist.\n", run("Alex /nosuch"));
	}

	@Test
	void signColoursItsLines() {
		// Lines split on '|' keep the empty fourth one; "&a" and "&l" become codes, while "x"
		// stays as it is.
		assertEquals("sign: §aHi|§lBold|x|\n", run("sign Alex &aHi|&lBold|x|"));
	}

}

/*
 * Drives the InvKick plug-in end to end: each test builds a new StandInServer over target/classes,
 * which reads plugin.yml, creates the main class and calls onEnable, and then run feeds it console
 * lines and returns the printed text for exact comparison. Lines without a prefix act as the
 * console, which passes every permission check. Lines of the form "name: ..." act as a player
 * joined earlier with "join name flags", whose replies gain a "[name] " prefix and who holds only
 * the listed permissions, plus op or whitelisted when those words are given. Building the server
 * also points Bukkit's static calls at it, so Bukkit.getPlayer sees only this test's players.
 */
package me.daltatec.invkick;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.junit.jupiter.api.*;

/** Loads the plug-in from target/classes into the stand-in server and drives it through console lines. */
class InvkickTest {
	/**
	 * Every expected string spells out the § colour codes, so a change of colour fails these tests
	 * just as a change of wording does.
	 */
	static final String E = "§e[InvKick] ";
	static final String ARGS = E + "§cError: Too many/few Arguments. Type §6/invkick help§c for help\n";
	static final String RANGE = E + "§cError: The Kick Reason must be a number from 1 to 8!\n";
	static final String VERSION = E + "§aVersion 1.2\n" + E + "§aInvKick developed by §4examplemaker§a.\n";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void load() throws Exception {
		// A new server per test resets the whitelist state and the online players, and autoflush
		// pushes each println into out before run reads it.
		server = new StandInServer(new File("target/classes"), new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	/** Runs console lines; returns what they printed. */
	private String run(String... lines) throws Exception {
		// Clearing the buffer first makes the result hold only what these lines printed, not what
		// earlier calls printed.
		out.reset();
		for (String line : lines) {
			server.line(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void startRegistersTheCommandWithTheWhitelistOff() throws Exception {
		assertTrue(run("invkick").startsWith(VERSION));
		assertEquals("alice joined\n", run("join alice"));
	}

	@Test
	void noArgumentsShowsTheVersionAndTheHintOnlyWithPermission() throws Exception {
		assertEquals(VERSION + E + "§aType §6§o/invkick help§r§a for help\n", run("invkick"));
		run("join bob");
		// bob has no permissions, so he gets both version lines but no help hint, and each line
		// carries the "[bob] " prefix because VERSION holds E twice.
		assertEquals(VERSION.replace(E, "[bob] " + E), run("bob: invkick"));
	}

	@Test
	void help() throws Exception {
		String help = run("invkick help");
		assertEquals(5, help.lines().count());
		assertTrue(help.endsWith(E + "§a/invkick player <player> <Reason>§6: Kicks a specified player with Error reason!\n"));
		assertEquals(ARGS, run("invkick help me"));
	}

	@Test
	void listShowsTheReasonsInOrder() throws Exception {
		// After an unchecked first line come one line per reason from 1 to 8, and each must match
		// switchreason of its own number.
		String[] lines = run("invkick list").split("\n");
		assertEquals(9, lines.length);
		for (int i = 1; i <= 8; i++) {
			assertEquals("§a" + i + ": §6" + new Commandinvkick(null).switchreason(i), lines[i]);
		}
		assertEquals(ARGS, run("invkick list all"));
	}

	@Test
	void playerKicksWithTheReason() throws Exception {
		run("join alice", "join bob");
		// Reason 4 gives "Bad packet id 124", and the kick line comes first because kickPlayer
		// prints before the plug-in reports success.
		assertEquals("alice was kicked: Bad packet id 124\n" + E + "§aSuccesfully kicked alice for Bad packet id 124\n",
				run("invkick player alice 4"));
		assertNull(Bukkit.getPlayer("alice"));
		assertEquals(ARGS, run("invkick player bob"));
		// alice was removed by the kick, so even the valid reason 1 fails on the player lookup.
		assertEquals(E + "§cError: Player alice can't be found on this server!\n", run("invkick player alice 1"));
		assertEquals(E + "§cError: Reason must be a number \n", run("invkick player bob x"));
		assertEquals(RANGE, run("invkick player bob 9"));
		assertNotNull(Bukkit.getPlayer("bob"));
	}

	@Test
	void enableRefusesOthersUntilDisable() throws Exception {
		// Only admin holds invkick.log, so only admin receives the disconnect notice, and no
		// "[bystander]" line appears below.
		run("join admin invkick.log", "join bystander");
		assertEquals(E + "§aSuccesfully enabled the Whitelist-Function with Kick-Reason: Read timed out!\n", run("invkick enable 8"));
		// The login handler kicks carol, tells admin, and then refuses the login with the same
		// reason, in that order.
		assertEquals("carol was kicked: Read timed out!\n[admin] " + E + "§6InvKick has disconnected §ecarol §6for §9Read timed out!\n"
				+ "carol could not join: Read timed out!\n", run("join carol"));
		assertEquals("dave joined\nerin joined\n", run("join dave whitelisted", "join erin op"));
		assertEquals(E + "§cError: The Whitelist-Function is already enabled!\n", run("invkick enable 1"));
		assertEquals(ARGS + ARGS, run("invkick enable", "invkick disable now"));
		assertEquals(E + "§aSuccesfully disabled the Whitelist-Function!\n", run("invkick disable"));
		assertEquals("carol joined\n", run("join carol"));
		assertEquals(E + "§cError: The Whitelist-Function is already disabled!\n", run("invkick disable"));
		// enable words its non-number error differently from player, so each exact text is
		// asserted.
		assertEquals(E + "§cError: Reason must be a number.\n" + RANGE, run("invkick enable x", "invkick enable 0"));
	}

	@Test
	void deniedAndUnknownSubcommands() throws Exception {
		run("join bob");
		assertEquals("[bob] " + E + "§cYou don't have enough permissions (invkick.command) to do this!\n", run("bob: invkick list"));
		assertEquals(E + "§cThis Function isn't known by InvKick! Type §6/invkick help §cfor help!\n", run("invkick kick"));
	}
}

/*
 * Drives the plug-in through the stub server: standard output goes into one shared buffer, the
 * plug-in is loaded once, and each test dispatches command lines and checks the printed messages.
 * Senders stay registered across tests, so a broadcast also reaches senders that earlier tests
 * created.
 */
package fr.evrato.mybroadcast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MainTest {

	static final ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeAll
	static void start() throws Exception {
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.load();
	}

	static String run(String... lines) throws Exception {
		// Resetting keeps only this call's output in the buffer that all tests share.
		out.reset();
		for (String line : lines) {
			Bukkit.dispatch(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	void annonceReachesEverySender() throws Exception {
		String got = run("Lumiwen /annonce", "Alex /annonce Bonjour &atous");
		assertTrue(got.contains("[Lumiwen] §5Annonce >>§4 Bonjour §atous \n"), got);
		assertTrue(got.contains("[Alex] §5Annonce >>§4 Bonjour §atous \n"), got);
	}

	@Test
	void importantNamesThePlayer() throws Exception {
		assertTrue(run("Alex /important &lsalut").contains("[Alex] §5Important (Alex) §5>>§e §lsalut \n"));
	}

	@Test
	void eventIsFramed() throws Exception {
		// Drops every line not addressed to Alex, because senders from earlier tests get the same
		// broadcast; the first line that remains is the frame.
		String got = run("Alex /event Fete ce soir").replaceAll("(?m)^(?!\\[Alex\\] ).*\n", "");
		String frame = got.substring(0, got.indexOf('\n') + 1);
		assertTrue(frame.startsWith("[Alex] §a-§e-§a-"), frame);
		assertEquals(frame + "[Alex]  \n[Alex] §5Event >>§e Fete ce soir \n[Alex]  \n" + frame, got);
	}

	@Test
	void wrongUseIsAnsweredAloneAndNothingIsBroadcast() throws Exception {
		for (String command : new String[] {"annonce", "important", "event"}) {
			assertEquals("[Lumiwen] La commande est : /" + command + " <message>\n", run("Lumiwen /" + command));
			assertEquals("[console] /" + command + " <message>\n", run("console /" + command + " test"));
		}
	}

	@Test
	void warnreloadWarnsReloadsAndConfirms() throws Exception {
		run("console /warnreload");
		// Waits out the delayed tasks, then reads the whole buffer without a reset, so every step
		// printed since the dispatch is seen.
		Thread.sleep(41000);
		String got = out.toString("UTF-8");
		int at = 0;
		for (String part : new String[] {"reload dans 30 secondes", "reload dans 15 secondes", "Reload du serveur", "Plugin OFF", "Plugin ON", "Reload terminé."}) {
			// Searching from the previous match makes the check fail when the parts appear out of
			// order.
			at = got.indexOf(part, at);
			assertTrue(at >= 0, part + " missing or out of order in\n" + got);
		}
	}
}

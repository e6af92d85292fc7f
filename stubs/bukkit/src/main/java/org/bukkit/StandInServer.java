// Stand-in for a Bukkit server: loads one plug-in from its jar or classes folder and reads console lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements PluginManager {
	/** The server made last, which Bukkit's static calls answer from. */
	public static StandInServer current;
	public final PrintStream out;
	public final Map<String, Player> online = new LinkedHashMap<>();
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public StandInServer(File jarOrFolder, PrintStream out) throws Exception {
		current = this;
		this.out = out;
		URLClassLoader loader = new URLClassLoader(new java.net.URL[] { jarOrFolder.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand((String) name));
		}
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * The plug-in argument is ignored here, while Bukkit refuses to register events for a plug-in
	 * that is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Handles one console line; false for "stop". */
	public boolean line(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		String first = words[0];
		if (first.equals("stop")) {
			return false;
		} else if (first.equals("join") && words.length > 1) {
			join(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)));
		} else if (first.endsWith(":") && words.length > 1) {
			Player player = online.get(first.substring(0, first.length() - 1));
			if (player == null) {
				out.println(first + " is not online");
			} else {
				dispatch(player, Arrays.copyOfRange(words, 1, words.length));
			}
		} else if (!first.isEmpty()) {
			dispatch(console, words);
		}
		return true;
	}

	private void join(String name, Set<String> flags) throws Exception {
		Player player = new Player(name, flags.contains("op"), flags.contains("whitelisted"), flags);
		PlayerLoginEvent event = new PlayerLoginEvent(player);
		for (Listener listener : listeners) {
			// Only public handler methods are found here, while Bukkit also registers non-public
			// ones declared in the listener class.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
		if (event.getKickMessage() != null) {
			out.println(name + " could not join: " + event.getKickMessage());
		} else {
			online.put(name, player);
			out.println(name + " joined");
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].replaceFirst("^/", "");
		PluginCommand command = commands.get(label);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command: " + label);
		} else {
			// The return value is dropped here, while Bukkit sends the command's usage text when
			// onCommand returns false.
			command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Loads the plug-in named in args[0], then reads the console until "stop" or the end of input. */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args[0]), new PrintStream(System.out, true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && server.line(line);) {
		}
		server.plugin.onDisable();
	}
}

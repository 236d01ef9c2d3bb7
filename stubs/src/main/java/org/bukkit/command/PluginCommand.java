/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a command that a plug-in
 * declares in its plugin.yml, and the executor it sets.
 */
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}

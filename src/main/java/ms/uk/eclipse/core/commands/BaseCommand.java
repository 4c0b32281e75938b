package ms.uk.eclipse.core.commands;

import java.util.Arrays;

import ms.uk.eclipse.core.rank.RankPower;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Base of every command: a name, the rank power it needs (MEMBER when none is given) and its
 * aliases.
 */
public abstract class BaseCommand extends Command {

	protected RankPower requiredPower;

	protected BaseCommand(String name, RankPower requiredPower) {
		super(name);
		this.requiredPower = requiredPower;
	}

	protected BaseCommand(String name) {
		this(name, RankPower.MEMBER);
	}

	public void setAliases(String... aliases) {
		// Hands the names on as a list to Command.setAliases(List).
		this.setAliases(Arrays.asList(aliases));
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// The label is dropped, so an alias runs exactly as the name does. The result is always
		// true.
		execute(sender, args);
		return true;
	}

	/**
	 * Execute the command.
	 *
	 * @param sender     The sender.
	 * @param args       The command arguments.
	 */
	protected abstract void execute(CommandSender sender, String[] args);
}

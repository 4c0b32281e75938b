/*
 * Holds a rank's name with its chat prefix, power level and colour, which start as an empty
 * prefix, MEMBER and CC.GREEN. Each setter stores the new value and then hands the whole rank to
 * RankManager.update.
 */
package ms.uk.eclipse.core.rank;

import ms.uk.eclipse.core.managers.RankManager;
import ms.uk.eclipse.core.utils.message.CC;

public class Rank {

	String rankName;
	
	/**
	 * These fields are public, so assigning them directly skips the RankManager.update call that
	 * the setters make.
	 */
	public String prefix = "";
	public RankPower power = RankPower.MEMBER;
	public String color = CC.GREEN;
	
	public Rank (String rankName) {
		this.rankName = rankName;
	}

	public String getRankName() {
		return rankName;
	}

	public String getPrefix() {
		return prefix;
	}

	public RankPower getPower() {
		return power;
	}

	public String getColor() {
		return color;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
		RankManager.update(this);
	}

	public void setPower(RankPower power) {
		this.power = power;
		RankManager.update(this);
	}

	public void setColor(String color) {
		this.color = color;
		RankManager.update(this);
	}
	
}

/*
 * Three ordered rank power levels, each with a numeric id, plus a lookup from an id back to its
 * level.
 */
package ms.uk.eclipse.core.rank;

public enum RankPower {

	MEMBER(0),
	ADMIN(1),
	MANAGER(2);
	
	int id;
	
	private RankPower (int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
	
	/**
	 * Only 1 and 2 have their own cases; 0, negative numbers and any other id fall back to MEMBER.
	 */
	public static RankPower fromId (int id) {
		switch (id) {
		case 1:
			return ADMIN;
		case 2:
			return MANAGER;
		default:
			return MEMBER;
		}
	}

}

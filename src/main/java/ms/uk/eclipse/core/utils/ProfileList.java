package ms.uk.eclipse.core.utils;

import land.strafe.api.collection.GlueList;

import ms.uk.eclipse.core.entity.Profile;

/**
 * The profiles of the players online.
 */
public class ProfileList extends GlueList<Profile> {
}

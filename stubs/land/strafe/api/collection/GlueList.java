/* Stand-in for the server fork's GlueList: a list. */
package land.strafe.api.collection;

import java.util.ArrayList;

public class GlueList<T> extends ArrayList<T> {
}

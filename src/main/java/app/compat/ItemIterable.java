/*
 * A source of items that gives out a raw, untyped Iterator.
 */
package app.compat;

import java.util.Iterator;

public interface ItemIterable {
	Iterator iterator();
}

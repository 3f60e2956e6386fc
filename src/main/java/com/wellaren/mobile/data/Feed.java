/*
 * Plain holder that the comment loader fills in; the item list starts empty.
 */
package com.wellaren.mobile.data;

import java.util.ArrayList;
import java.util.List;

// A loaded feed: its title and the text of each item.
public class Feed {

	public String title;
	public final List<String> items = new ArrayList<String>();
}

/*
 * Streams the feed once with a pull parser and closes the stream whether parsing ends normally or
 * throws.
 */
package com.wellaren.mobile.loader;

import android.util.Xml;

import com.wellaren.mobile.data.Feed;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Reads an RSS 2.0 feed: the channel's title, and each item's title and description as one text.
public class CommentLoader {

	public Feed load(URL url) throws Exception {
		InputStream in = url.openStream();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			parser.nextTag();
			// The root element must be rss; anything else fails before any item is read.
			if (!parser.getName().equals("rss")) {
				throw new IOException("Not an RSS feed: " + url);
			}
			Feed feed = new Feed();
			String item = null;
			for (int event; (event = parser.next()) != XmlPullParser.END_DOCUMENT;) {
				String name = parser.getName();
				if (event == XmlPullParser.END_TAG && name.equals("item")) {
					feed.items.add(item);
					item = null;
				} else if (event == XmlPullParser.START_TAG) {
					if (name.equals("item")) {
						item = "";
					} else if (item != null && (name.equals("title") || name.equals("description"))) {
						// Title and description join with a newline in document order and are then
						// trimmed; e.g. "Re: one" and "First" give "Re: one\nFirst", and an empty
						// first part loses its leading newline.
						item = (item + "\n" + parser.nextText()).trim();
					} else if (name.equals("title") && parser.getDepth() == 3) {
						feed.title = parser.nextText().trim();
					}
				}
			}
			return feed;
		} finally {
			in.close();
		}
	}
}

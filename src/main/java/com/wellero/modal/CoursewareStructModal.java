/*
 * Parses courseware XML with an Android pull parser into either sections of films or a list of
 * handouts. struct2index sizes a state array by the total film count. SectionFilm2Index turns a
 * section position and a film position into an index into that array.
 */
package com.wellero.modal;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 课件结构的解析：
 * 章节 &lt;courseware&gt;&lt;section sid title&gt;&lt;film length/&gt;...&lt;/section&gt;...&lt;/courseware&gt;，
 * 讲义 &lt;handouts&gt;&lt;handout showtime resource/&gt;...&lt;/handouts&gt;
 */
public class CoursewareStructModal {

	/** 章节结构，解析失败返回 null */
	public CoursewareStruct decodeFromXML(int cwid, String xml) {
		try {
			XmlPullParser parser = parser(xml);
			List<CoursewareStruct.Section> sections = new ArrayList<CoursewareStruct.Section>();
			List<CoursewareStruct.Film> films = null;
			int sid = 0;
			String title = null;
			// Each section start tag resets sid, title and films, and its end tag freezes the
			// films into a Section; film tags join the most recently started section.
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("section")) {
					sid = Integer.parseInt(parser.getAttributeValue(null, "sid"));
					title = parser.getAttributeValue(null, "title");
					films = new ArrayList<CoursewareStruct.Film>();
				} else if (event == XmlPullParser.START_TAG && parser.getName().equals("film")) {
					// A film before any section hits a null list, and a missing sid or length
					// fails to parse; the catch turns either case into null.
					films.add(new CoursewareStruct.Film(Integer.valueOf(parser.getAttributeValue(null, "length"))));
				} else if (event == XmlPullParser.END_TAG && parser.getName().equals("section")) {
					sections.add(new CoursewareStruct.Section(sid, title,
							films.toArray(new CoursewareStruct.Film[films.size()])));
				}
			}
			return new CoursewareStruct(cwid, sections.toArray(new CoursewareStruct.Section[sections.size()]));
		} catch (Exception e) {
			return null;
		}
	}

	/** 一个章节的讲义，按显示时间排列 */
	public List<CoursewareStruct.Handout> decodeFromXML(String xml) throws Exception {
		XmlPullParser parser = parser(xml);
		List<CoursewareStruct.Handout> handouts = new ArrayList<CoursewareStruct.Handout>();
		// Handouts keep their XML order; a missing showtime throws, and unlike the overload above,
		// errors reach the caller.
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG && parser.getName().equals("handout")) {
				handouts.add(new CoursewareStruct.Handout(Integer.parseInt(parser.getAttributeValue(null, "showtime")),
						parser.getAttributeValue(null, "resource")));
			}
		}
		return handouts;
	}

	/** 所有影片的提交状态，初始都为等待提交 */
	public CoursewareStructIndex struct2index(CoursewareStruct cs) {
		int count = 0;
		for (CoursewareStruct.Section s : cs.getSections()) {
			// With sections of 3 and 2 films, the count is 5.
			count += s.getFilms().length;
		}
		return new CoursewareStructIndex(count);
	}

	/** 第 sid 个章节的第 filmIndex 个影片在整个课件中的序号 */
	public int SectionFilm2Index(CoursewareStruct cs, int sid, int filmIndex) {
		int index = filmIndex;
		// Here sid is an array position, not a Section's sid value: with sections of 3 and 2
		// films, sid 1 and filmIndex 1 give 3 + 1 = 4. A sid beyond the array throws.
		for (int i = 0; i < sid; i++) {
			index += cs.getSections()[i].getFilms().length;
		}
		return index;
	}

	private XmlPullParser parser(String xml) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		return parser;
	}
}

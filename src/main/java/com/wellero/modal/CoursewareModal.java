/*
 * Parses courseware detail JSON into a Courseware with Gson, returning null when the JSON is
 * malformed or its types do not match.
 */
package com.wellero.modal;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * 课件详情的解析
 */
public class CoursewareModal {

	/** 课件详情接口返回的 data/body，解析失败返回 null */
	public Courseware decodeFromDetailJson(String json) {
		try {
			return new Gson().fromJson(json, Courseware.class);
		} catch (JsonParseException e) {
			return null;
		}
	}
}

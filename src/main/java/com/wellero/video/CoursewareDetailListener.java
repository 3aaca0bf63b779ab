/*
 * Callbacks for chapter item taps, by position, and image taps.
 */
package com.wellero.video;

public interface CoursewareDetailListener {
	public void lvCwChapterOnClickListener(int index);
	public void imgCwEvaluateOnClickListener();
}

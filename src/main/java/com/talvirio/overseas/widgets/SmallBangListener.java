/*
 * Declares callbacks for the start and the end of an animation.
 */
package com.talvirio.overseas.widgets;

public interface SmallBangListener {

	void onAnimationStart();

	void onAnimationEnd();

}

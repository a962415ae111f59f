/*
 * Stand-in for the flipview library's OverFlipMode (se.emilsjolander.flipview): how a FlipView
 * reacts to a flip past its first or last page, a glow or a rubber-band pull.
 */
package se.emilsjolander.flipview;

public enum OverFlipMode {
    GLOW, RUBBER_BAND
}

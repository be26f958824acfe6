/*
 * Stand-in for youth Banner 1.4.x (not served on Maven Central): only the members this app calls.
 */
package com.youth.banner;

/** Values for Banner.setBannerStyle / setIndicatorGravity (the app also passes 2 and 7 as literals). */
public class BannerConfig {
    /** Style: a "current/total" number in the corner. */
    public static final int NUM_INDICATOR = 2;
    /** Gravity of the indicator: right. */
    public static final int RIGHT = 7;
}

/*
 * Stand-in for PhotoView 2.x (not served on Maven Central): only the members this app calls.
 */
package com.github.chrisbanes.photoview;

/** Only named as a field type by the app; PhotoView does its own work. */
public class PhotoViewAttacher {
}

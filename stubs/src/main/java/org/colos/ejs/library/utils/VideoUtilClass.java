/*
 * Stand-in (stubs/) for the simulation runtime's video capture tool. Nothing in this simulation
 * starts a capture, so the stand-in is an empty object that the simulation holds.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}

/*
 * Integer codes 0 through 7 naming figure kinds, with separate clockwise and counter-clockwise
 * codes for arcs and ellipses.
 */
package com.kt.geom;

public interface K2DFigureType {
    static public final int   POINT = 0;
    static public final byte  LINE = 1;
    static public final byte  ARC_CW = 2;
    static public final byte  ARC_CCW = 3;
    static public final byte  ELLIPSE_CW = 4;
    static public final byte  ELLIPSE_CCW = 5;
    static public final int   POLYLINE = 6;
    static public final int   CIRCLE = 7;
}

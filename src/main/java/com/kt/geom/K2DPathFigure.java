/*
 * Base type for path figures, exposing only an integer type code.
 */
package com.kt.geom;

public interface K2DPathFigure {
    int getType();
}

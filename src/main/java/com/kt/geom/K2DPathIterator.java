/*
 * Hands out path figures one at a time through getPrev and getNext.
 */
package com.kt.geom;

public interface K2DPathIterator {
    K2DPathFigure getPrev();
    K2DPathFigure getNext();
}

/*
 * Stand-in for com.github.forjrking.drawable.Shape (forjrking's drawable library is not served on
 * Maven Central): the shape kinds a drawable builder draws.
 */
package com.github.forjrking.drawable;

public enum Shape {
    RECTANGLE
}

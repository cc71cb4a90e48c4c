// Stands in for the forjrking drawable library's Shape (not served): the outline a built shape
// drawable takes.
package com.github.forjrking.drawable;

public enum Shape {
    RECTANGLE
}

/*
 * Min, max and avg statistics with plain Float values, with T bound here so Gson can read them.
 */
package app.weather

class FloatRange :Stats<Float>()

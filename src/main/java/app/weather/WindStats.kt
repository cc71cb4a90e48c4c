/*
 * Min, max and avg statistics whose values are Wind readings, with T bound here for Gson.
 */
package app.weather

class WindStats : Stats<Wind>()

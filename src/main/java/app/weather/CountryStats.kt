/*
 * Min, max and avg statistics whose values are CountryValue readings, with T bound here for Gson.
 */
package app.weather

class CountryStats : Stats<CountryValue>()

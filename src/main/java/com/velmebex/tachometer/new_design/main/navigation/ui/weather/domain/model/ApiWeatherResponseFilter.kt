/*
 * Turns the weather API's raw JSON text into model lists: each function parses the text with
 * org.json, takes the named arrays, and lets Gson map each array to model objects. Parse failures
 * are caught and printed, so callers get empty lists rather than exceptions.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

interface ApiWeatherResponseFilter {
    companion object {

        /**
         * Returns the data and minutely arrays as a pair; for the text {"count":1} both arrays are
         * absent, optJSONArray gives null, and the result is two empty lists.
         */
        fun getDailyWeatherData(response: String): Pair<List<DailyWeatherData>, List<DailyMinutelyData>> {
            val data = ArrayList<DailyWeatherData>()
            val minutelyData = ArrayList<DailyMinutelyData>()
            val gson = Gson()
            try {
                val jsonObject = JSONObject(response)

                // Each array has its own try, so a malformed data array leaves data empty while
                // minutely is still parsed.
                try {
                    val dataArray = jsonObject.optJSONArray("data")
                    // The anonymous TypeToken subclass keeps the element type that erasure would
                    // drop, so Gson builds DailyWeatherData objects rather than generic maps.
                    val type = object : TypeToken<List<DailyWeatherData>>() {}.type
                    dataArray?.let {
                        // fromJson returns the whole list or throws, and addAll runs only after it
                        // returns, so a failure adds no partial items.
                        data.addAll(gson.fromJson<List<DailyWeatherData>>(it.toString(), type))
                    }
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
                try {
                    val dataArray = jsonObject.optJSONArray("minutely")
                    val type = object : TypeToken<List<DailyMinutelyData>>() {}.type
                    dataArray?.let {
                        minutelyData.addAll(gson.fromJson<List<DailyMinutelyData>>(it.toString(), type))
                    }
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            } catch (exc: Exception) {
                // Reached when the text is not a JSON object, such as an empty body or a top-level
                // array; both lists then stay empty.
                exc.printStackTrace()
            }
            return Pair(data, minutelyData)
        }

        /**
         * Follows the same steps as getDailyWeatherData, but for the data array alone.
         */
        fun getHourlyWeatherData(response: String): List<HourlyWeatherData> {
            val data = ArrayList<HourlyWeatherData>()
            val gson = Gson()
            try {
                val jsonObject = JSONObject(response)

                try {
                    val dataArray = jsonObject.optJSONArray("data")
                    val type = object : TypeToken<List<HourlyWeatherData>>() {}.type
                    dataArray?.let {
                        data.addAll(gson.fromJson<List<HourlyWeatherData>>(it.toString(), type))
                    }
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
            return data
        }

        fun getWeeklyWeatherData(response: String): List<WeeklyWeatherData> {
            val data = ArrayList<WeeklyWeatherData>()
            val gson = Gson()
            try {
                val jsonObject = JSONObject(response)

                try {
                    val dataArray = jsonObject.optJSONArray("data")
                    val type = object : TypeToken<List<WeeklyWeatherData>>() {}.type
                    dataArray?.let {
                        data.addAll(gson.fromJson<List<WeeklyWeatherData>>(it.toString(), type))
                    }
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            } catch (exc: Exception) {
                exc.printStackTrace()
            }
            return data
        }
    }
}

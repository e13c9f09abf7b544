package com.velmebex.tachometer.speedometer.Interface;

import com.velmebex.tachometer.speedometer.models.Car;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Places API calls made through {@link com.velmebex.tachometer.speedometer.API.APIClient}.
 */
public interface APIInterface {

    /**
     * Nearby Search: places of one type within radius metres of location ("lat,lng"). A null
     * argument leaves its query parameter out of the request.
     */
    @GET("maps/api/place/nearbysearch/json")
    Call<Car> getNearbyPlaces(@Query("key") String key,
                                    @Query("location") String location,
                                    @Query("type") String type,
                                    @Query("language") String language,
                                    @Query("radius") String radius);
}

package com.velmebex.tachometer.speedometer.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a Places Nearby Search answer; only the result list is read. A body without "results"
 * (for example a REQUEST_DENIED answer) gives an empty list, not null.
 */
public class Car {

    @SerializedName("results")
    private List<Result> results = new ArrayList<>();

    public List<Result> getResults() {
        // Gson overwrites the initialised list with null when the body holds "results": null. This
        // keeps the getter from ever returning null.
        if (results == null) {
            results = new ArrayList<>();
        }
        return results;
    }
}

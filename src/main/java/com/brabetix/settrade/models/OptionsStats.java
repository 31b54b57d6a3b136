/*
 * Options figures for the put and call sides, plus totals and two ratios, as sent in JSON and read
 * by Gson.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class OptionsStats {
    @SerializedName("volume")
    double volume;
    @SerializedName("oi")
    double oi;
    @SerializedName("put_volume")
    double putVolume;
    @SerializedName("put_oi")
    double putOi;
    @SerializedName("call_volume")
    double callVolume;
    @SerializedName("call_oi")
    double callOi;
    /**
     * volumeRatio and oiRatio come straight from the JSON, and no method here computes them from
     * the put and call figures. All fields are primitives and read 0 when absent.
     */
    @SerializedName("volume_ratio")
    double volumeRatio;
    @SerializedName("oi_ratio")
    double oiRatio;

    public double getVolume() {
        return volume;
    }

    public double getOi() {
        return oi;
    }

    public double getPutVolume() {
        return putVolume;
    }

    public double getPutOi() {
        return putOi;
    }

    public double getCallVolume() {
        return callVolume;
    }

    public double getCallOi() {
        return callOi;
    }

    public double getVolumeRatio() {
        return volumeRatio;
    }

    public double getOiRatio() {
        return oiRatio;
    }
}

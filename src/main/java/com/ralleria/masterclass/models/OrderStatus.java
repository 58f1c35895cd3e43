/*
 * Maps each lowercase status string in JSON, through Jackson's @JsonProperty names, to a constant
 * that carries how an order should be shown: whether a cancel control is visible, which string
 * resource labels it and which color resource tints that label.
 */
package com.ralleria.masterclass.models;

import android.view.View;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ralleria.masterclass.R;

public enum OrderStatus {

    /**
     * Only RECEIVED leaves the cancel control VISIBLE; every other status hides it with GONE, so
     * cancel is offered for received orders alone.
     */
    @JsonProperty("received") RECEIVED(View.VISIBLE, R.string.order_received, R.color.black),
    @JsonProperty("ready") READY(View.GONE, R.string.ready_for_pick_up, R.color.gold),
    @JsonProperty("canceled") CANCELED(View.GONE, R.string.order_canceled, R.color.red),
    @JsonProperty("paid") PAID(View.GONE, R.string.order_paid, R.color.black),
    @JsonProperty("declined") DECLINED(View.GONE, R.string.order_declined, R.color.red),
    @JsonProperty("preparing") PREPARING(View.GONE, R.string.order_preparing, R.color.black);

    /**
     * Holds a View visibility constant, not a boolean, so it can be passed straight to
     * setVisibility.
     */
    private int cancelVisibility;
    private int textResource;
    private int textColor;

    OrderStatus(int cancelVisibility, int textResource, int textColor) {
        this.cancelVisibility = cancelVisibility;
        this.textResource = textResource;
        this.textColor = textColor;
    }

    public int getCancelVisibility() {
        return cancelVisibility;
    }

    public int getTextResource() {
        return textResource;
    }

    public int getTextColor() {
        return textColor;
    }
}

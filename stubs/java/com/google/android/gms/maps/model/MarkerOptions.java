// Stand-in for Google Maps' MarkerOptions: position, title and icon of a marker to add.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    /**
     * Defaults to 0,0; in Google Maps an unset position makes addMarker throw.
     */
    private LatLng position = new LatLng(0.0, 0.0);
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}

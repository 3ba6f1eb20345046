/*
 * Lets the user view, tag or re-tag the map position of one account row, whose coordinates and row
 * id arrive as intent extras. If both coordinates are nonzero, the saved spot is shown with a
 * directions button and an edit menu item. Otherwise, once the map is ready and a location
 * permission is granted, the fused tracker's position is shown with a draggable marker. Dragging
 * and saving all read and write the shared latitude, longitude and MarkerOptions fields. Saving
 * writes the row and may request a sync, and closing the screen after a save posts an event with
 * the coordinates.
 */
package com.calbebex.sales.ui;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.MenuIds;
import app.resources.StringIds;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.BaseFabBinding;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.FusedLocationTracker;
import com.calbebex.sales.utils.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GeoTagActivity extends AppCompatActivity implements OnMapReadyCallback {

    BaseFabBinding binding;
    private GoogleMap map;
    /**
     * Reused options object: showLocation, the drag handler and save all mutate it, and each
     * addMarker call takes its current position, title and snippet.
     */
    private MarkerOptions marker;
    /**
     * Current marker position, set from extras, the location callback, the fallback or a drag end;
     * zero is read as "no position".
     */
    private double latitude = 0, longitude = 0;
    /**
     * Account row id used in the update's where clause; defaults to 0 when the extra is missing.
     */
    private int id;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Drives the toolbar title, the edit item's visibility and whether onMapReady fetches the
     * current location; it becomes true after a save.
     */
    private boolean hasLocation;
    /**
     * Set only by the save button, so onDestroy posts an event only after a save.
     */
    private boolean edited;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_geo_tag);
        context = getApplicationContext();
        setSupportActionBar(binding.toolbarLayout.toolbar);
        marker = new MarkerOptions();

        //get intent extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A string such as "12.5" parses to 12.5, while a missing or empty extra gives 0.00,
            // which hasLocation treats as unset.
            latitude = !TextUtils.isEmpty(extras.getString("latitude")) ? Double.parseDouble(extras.getString("latitude")) : 0.00;
            longitude = !TextUtils.isEmpty(extras.getString("longitude")) ? Double.parseDouble(extras.getString("longitude")) : 0.00;
            id = extras.getInt("_id", 0);

            // Both values must be nonzero, so a point with either coordinate exactly 0 counts as
            // untagged.
            hasLocation = latitude != 0 && longitude != 0;
        }

        (hasLocation ? binding.toolbarLayout.titleText : binding.toolbarLayout.titleText).setText(hasLocation ? StringIds.title_view_location : StringIds.title_tag_location);

        //set toolbar menu
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Makes onPrepareOptionsMenu run again so the edit item follows hasLocation.
        invalidateOptionsMenu();

        //get map fragment
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ResourceIds.map);
        // The map loads asynchronously, and the map field stays null until onMapReady receives it.
        mapFragment.getMapAsync(this);

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to view mode: the title and buttons change, and the edit item reappears
                // after the menu is invalidated.
                hasLocation = true;
                binding.toolbarLayout.titleText.setText(StringIds.title_view_location);
                binding.directionsButton.setVisibility(View.VISIBLE);
                binding.saveButton.setVisibility(View.INVISIBLE);
                // Clearing removes the draggable marker, which is replaced by a fixed one at the
                // saved position. Title and snippet change after the marker is added, so they
                // apply to the next addMarker call.
                map.clear();
                map.addMarker(marker.position(new LatLng(latitude, longitude))).setDraggable(false);
                marker.title("Address");
                marker.snippet(reverseGeocode(latitude, longitude));
                invalidateOptionsMenu();

                ContentValues values = new ContentValues();
                values.put("latitude", latitude);
                values.put("longitude", longitude);
                // Marks the row as changed alongside the new coordinates; the update matches the
                // row by "_id = " plus the id.
                values.put("is_edited", 1);
                getContentResolver().update(CALBEBEXContentProvider.accountUri, values, "_id = " + id, null);

                // No sync request is made while the network is unavailable.
                if (NetworkUtils.isNetworkAvailable(context))
                    SalesSyncAdapter.requestTableSync(context, null, "account");

                edited = true;
            }
        });

        binding.directionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDirections(latitude, longitude);
            }
        });
    }

    /**
     * Adds a draggable marker without clearing existing ones. When a drag ends, the listener
     * replaces every marker with a single one at the drop point.
     */
    private void showDraggableMarker(double latitude, double longitude) {
        map.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))).setDraggable(true);
        map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragEnd(Marker marker) {
                Logger.logError("onMarkerDragEnd " + marker.getPosition().latitude + " , " + marker.getPosition().longitude);
                // Clear first, then re-add from the shared options, so one marker remains at the
                // dropped position with a freshly geocoded snippet, and the camera follows it.
                map.clear();
                GeoTagActivity.this.latitude = marker.getPosition().latitude;
                GeoTagActivity.this.longitude = marker.getPosition().longitude;
                GeoTagActivity.this.marker.position(new LatLng(GeoTagActivity.this.latitude, GeoTagActivity.this.longitude));
                GeoTagActivity.this.marker.title("Address");
                GeoTagActivity.this.marker.snippet(reverseGeocode(GeoTagActivity.this.latitude, GeoTagActivity.this.longitude));
                GeoTagActivity.this.marker.draggable(true);
                map.addMarker(GeoTagActivity.this.marker);
                map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
                Logger.logError("onMarkerDragStart " + marker.getPosition().latitude + " , " + marker.getPosition().longitude);
            }

            @Override
            public void onMarkerDrag(Marker marker) {

            }
        });
    }

    private String reverseGeocode(double latitude, double longitude) {
        // Asks for at most one match and returns its first address line. It returns "" when
        // nothing matches or the lookup throws IOException. The lookup runs on the calling thread.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String result = "";
        try {
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            // no address may be found for the position
            if (addressList != null && !addressList.isEmpty())
                result = addressList.get(0).getAddressLine(0);
        } catch (IOException e) {
            e.printStackTrace();
            Logger.logError(e.getLocalizedMessage());
        }
        return result;
    }

    private void requestCurrentLocation() {
        // A non-cancelable dialog keeps the user waiting until one of the tracker callbacks
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringIds.msg_getting_location));
        progressDialog.setCancelable(false);
        progressDialog.show();

        //Location Tracker
        FusedLocationTracker fusedLocationTracker = new FusedLocationTracker(context);
        fusedLocationTracker.startTracking(new FusedLocationTracker.OnLocationListener() {
            @Override
            public void onLocation(Location location) {
                // The received fix becomes the editable position: save is shown, directions
                // hidden, and a draggable marker added over the shown one.
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                progressDialog.dismiss();
                binding.saveButton.setVisibility(View.VISIBLE);
                binding.directionsButton.setVisibility(View.GONE);
                showLocation(latitude, longitude);
                showDraggableMarker(latitude, longitude);
            }

            @Override
            public void onLocationUnavailable() {
                // The fixed fallback position is centred and shown without a draggable marker, and
                // the save button stays visible.
                latitude = 21.1483846 ;
                longitude = 79.0797865;
                binding.saveButton.setVisibility(View.VISIBLE);
                binding.directionsButton.setVisibility(View.GONE);
                showLocation(latitude, longitude);
                progressDialog.dismiss();
            }
        });
    }

    private void openDirections(double destinationLatitude, double destinationLongitude) {
        // The destination is "lat,lng", for example destination=12.5,77.25. The intent is limited
        // to one maps package, and a null resolveActivity means no such app, so a toast is shown
        // instead.
        Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + destinationLatitude + "," + destinationLongitude);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            Toast.makeText(context, "Google maps app is not installed", Toast.LENGTH_LONG).show();
        }
    }

    private void showLocation(double latitude, double longitude) {
        // Updates the shared options and adds a marker, then animates the camera to zoom 17
        // centred on the point.
        marker.position(new LatLng(latitude, longitude));
        marker.title("Address");
        marker.snippet(reverseGeocode(latitude, longitude));
        map.addMarker(marker);

        CameraPosition pos = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(17f).build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(pos));
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Either location permission is enough; with neither, no location is fetched and no marker
        // is drawn.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            //Location Permission already granted
            map.setMyLocationEnabled(true);
            if (!hasLocation)
                requestCurrentLocation();
            else {
                // A saved position opens in view mode: directions are shown and save is hidden.
                binding.saveButton.setVisibility(View.GONE);
                binding.directionsButton.setVisibility(View.VISIBLE);
                showLocation(latitude, longitude);
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The event is a comma-joined string, for example "location_update,12.5,77.25".
        if (edited)
            EventBus.getDefault().post("location_update," + latitude + "," + longitude);

        super.onDestroy();
    }

    //create option menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The edit item's visibility is set afterwards in onPrepareOptionsMenu.
        getMenuInflater().inflate(MenuIds.menu_geo_tag, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //prepare option menu according the scenario
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        (hasLocation ? menu.findItem(ResourceIds.action_edit) : menu.findItem(ResourceIds.action_edit)).setVisible(hasLocation);
        // The edit item is visible only when a position exists.
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id is the menu item id and shadows the account row id field.
        int id = item.getItemId();

        if (id == android.R.id.home)
            finish();
        else if (id == ResourceIds.action_edit) {
            // Edit mode: hides the edit item and directions, shows save, and adds a draggable
            // marker at the current position next to the existing one.
            binding.toolbarLayout.titleText.setText(StringIds.title_edit_location);
            item.setVisible(false);
            binding.saveButton.setVisibility(View.VISIBLE);
            binding.directionsButton.setVisibility(View.INVISIBLE);
            showDraggableMarker(latitude, longitude);
        }
        return super.onOptionsItemSelected(item);
    }


}

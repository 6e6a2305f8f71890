package stations;

import com.norsavio.mobilx.model.StationResponse;

import helpers.LocationHandler;

import java.util.List;

/**
 * The station search host as its result fragments see it: the stations found and the location.
 */
public interface StationsView {

    List<StationResponse> getItems();

    LocationHandler getLocation();

    void onItemSelected(int position);

}

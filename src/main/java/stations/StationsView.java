package stations;

import helpers.LocationHandler;

import java.util.List;

/**
 * getItems returns a raw List, so callers cast each element themselves.
 */
public interface StationsView {

    List getItems();

    LocationHandler getLocation();

    void onItemSelected(int position);

}

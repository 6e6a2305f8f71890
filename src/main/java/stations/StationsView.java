package stations;

import app.ui.ViewState;

import java.util.List;

/**
 * getItems returns a raw List, so callers cast each element themselves.
 */
public interface StationsView {

    List getItems();

    ViewState getState();

    void onItemSelected(int position);

}

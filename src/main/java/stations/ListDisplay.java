/*
 * Callbacks to show station items, show a message by id, and close.
 */
package stations;

import com.norsavio.mobilx.model.StationResponse;

import java.util.List;

public interface ListDisplay {

    void showItems(List<StationResponse> items, boolean forceUpdate);

    void showMessage(int keyMsgId);

    void onClose();

}

package stations;

import java.util.List;

/**
 * showMessage takes an int id, not message text; showItems adds a forceUpdate flag.
 */
public interface ListDisplay {

    void showItems(List items, boolean forceUpdate);

    void showMessage(int keyMsgId);

    void onClose();

}

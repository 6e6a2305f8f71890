package app.payment2;

import com.norsavio.mobilx.model.GenericUserItem;

import java.util.List;

/**
 * List operations on users. updateUser addresses an entry by its index in getUsers(); showStep shows the given step.
 */
public interface UserListView {
    List<GenericUserItem> getUsers();

    void updateUser(int index, GenericUserItem newUser);

    void showStep(int step);
}

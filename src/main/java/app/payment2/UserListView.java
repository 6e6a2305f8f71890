package app.payment2;

import com.norsavio.mobilx.model.GenericUserItem;

import java.util.List;

/**
 * List operations on users. updateUser and deleteUser address an entry by its index in getUsers().
 */
public interface UserListView {
    List<GenericUserItem> getUsers();

    void updateUser(int index, GenericUserItem newUser);

    void deleteUser(int index);
}

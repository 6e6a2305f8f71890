package factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * The ViewModelProvider.Factory the base activities and fragments get injected: each view model
 * class the screens ask for maps to the provider that builds it (the *ControllerFactory /
 * *Provider classes, from the ApiService, SharedPreferences and controller name they all take).
 * A class without its own entry is built by the entry of its nearest mapped subclass.
 */
public final class Factory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public Factory(Map creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
            }
        }
        if (creator == null) {
            throw new IllegalArgumentException("No view model provider for " + modelClass.getName());
        }
        return (T) creator.get();
    }
}

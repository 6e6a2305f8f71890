package com.valranix.appconnect.sdk.core;

import com.valranix.appconnect.sdk.AppConnectConfig;
import com.valranix.appconnect.sdk.analytics.screentracking.ScreenTrackerClient;
import com.valranix.appconnect.sdk.analytics.session.AppConnectSessionStateController;
import com.valranix.appconnect.sdk.core.customer.AppConnectCustomerManager;
import com.valranix.appconnect.sdk.core.event.AppConnectEventManager;
import com.valranix.appconnect.sdk.core.event.AttributeBuilder;
import com.valranix.appconnect.sdk.core.event.CartAttributes;
import com.valranix.appconnect.sdk.core.event.ClearCartAttributes;
import com.valranix.appconnect.sdk.core.event.DeeplinkLaunchedAttributes;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.core.event.EventBuilder;
import com.valranix.appconnect.sdk.core.event.PurchaseAttributes;
import com.valranix.appconnect.sdk.core.event.SearchAttributes;
import com.valranix.appconnect.sdk.core.event.StartCheckoutAttributes;
import com.valranix.appconnect.sdk.core.event.ViewCategoryAttributes;
import com.valranix.appconnect.sdk.core.event.ViewProductAttributes;
import com.valranix.appconnect.sdk.core.event.WishListAttributes;
import com.valranix.appconnect.sdk.snapshot.SnapshotData;
import com.valranix.appconnect.sdk.util.DelayedTaskExecutor;
import com.valranix.appconnect.sdk.util.device.AppConnectDeviceManager;
import com.valranix.appconnect.sdk.util.packaging.AppConnectPackageManager;
import com.valranix.appconnect.sdk.util.subscription.Subscriber;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The SDK core: event collection and dispatch, customer, device, session and location state.
 */
public interface AppConnectCore {

    void clearCity();

    void clearContinent();

    void clearCoordinates();

    void clearCountry();

    void clearRegion();

    void clearSuperAttribute(String name);

    void collectAddToCartEvent(CartAttributes attributes);

    void collectAddToWishListEvent(WishListAttributes attributes);

    void collectClearCartEvent(ClearCartAttributes attributes);

    void collectDeeplinkLaunchedEvent(DeeplinkLaunchedAttributes deeplinkLaunchedAttributes);

    void collectEvent(String eventName, AttributeBuilder attributeBuilder);

    void collectEvent(String eventName);

    void collectInternalEvent(String eventName, AttributeBuilder attributeBuilder, Map<String, Object> internalAttributes);

    void collectInternalEvent(String eventName);

    void collectInternalEvent(String eventName, AttributeBuilder attributeBuilder);

    void collectPurchaseEvent(PurchaseAttributes attributes);

    void collectRemoveFromCartEvent(CartAttributes attributes);

    void collectRemoveFromWishListEvent(WishListAttributes attributes);

    void collectSearchEvent(SearchAttributes attributes);

    void collectStartCheckoutEvent(StartCheckoutAttributes attributes);

    void collectViewCategoryEvent(ViewCategoryAttributes attributes);

    void collectViewProductEvent(ViewProductAttributes attributes);

    void collectEvent(EventBuilder eventBuilder);

    void collectEvent(Event event);

    void dispatchAPMEvents();

    void dispatchEvents();

    AppConnectConfig getAppConnectConfig();

    AppConnectCustomerManager getCustomerManager();

    DelayedTaskExecutor getDelayedTaskExecutor();

    AppConnectDeviceManager getDeviceManager();

    AppConnectEventManager getEventManager();

    AppConnectPackageManager getPackageManager();

    ScreenTrackerClient getScreenTrackerClient();

    AppConnectSessionStateController getSessionStateController();

    void heuristicCheckForDispatch();

    void notifySnapshotDataSubscribers(SnapshotData snapshotData);

    void setCity(String city);

    void setContinent(String continent);

    void setCoordinates(double longitude, double latitude);

    void setCountry(String country);

    void setEventCollectionDisabled(boolean disabled);

    void setRegion(String region);

    void setSuperAttribute(String name, String value);

    void setSuperAttribute(String name, int value);

    void setSuperAttribute(String name, long value);

    void setSuperAttribute(String name, float value);

    void setSuperAttribute(String name, double value);

    void setSuperAttribute(String name, boolean value);

    void setSuperAttribute(String name, Date value);

    void softImmediateDispatch();

    void subscribeToAPMDispatchRequests(Subscriber<ApmDispatchManager.Request> subscriber);

    void subscribeToEvents(Subscriber<Event> subscriber, List<String> eventTypes);

    void subscribeToSnapshotData(Subscriber<SnapshotData> subscriber);

    void unsubscribeFromEvents(Subscriber<Event> subscriber);

    void updateLanguage(Locale locale);
}

package com.valranix.appconnect.sdk.autocollect;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.valranix.appconnect.sdk.AppConnectIdContainer;
import com.valranix.appconnect.sdk.core.AppConnectCore;
import com.valranix.appconnect.sdk.core.event.InternalAttributes;
import com.valranix.appconnect.sdk.apm.APMClient;
import com.valranix.appconnect.sdk.remoteconfig.RemoteConfig;
import com.valranix.appconnect.sdk.util.Logger;

/**
 * Collects a COMPONENT_INTERACTION event for each click, with the view's class, id name, text and
 * the screen it is on, while remote config enables component interaction.
 */
public final class AppConnectAutoCaptureClient implements AutoCaptureClient {

    static final String COMPONENT_INTERACTION_EVENT = "COMPONENT_INTERACTION";

    private final AppConnectCore core;

    private final RemoteConfig remoteConfig;

    private final Logger logger;

    public AppConnectAutoCaptureClient(final AppConnectCore core,
                                       final APMClient apmClient,
                                       final RemoteConfig remoteConfig,
                                       final AppConnectIdContainer idContainer,
                                       final Logger logger) {
        this.core = core;
        this.remoteConfig = remoteConfig;
        this.logger = logger;
    }

    @Override
    public void collectButtonClickEvent(final View view) {
        if (view == null) {
            return;
        }
        if (!remoteConfig.isComponentInteractionEnabled()) {
            logger.verbose("Component interaction collection is disabled by remote config");
            return;
        }
        final InternalAttributes attributes = new InternalAttributes()
                .put("interaction", "CLICK")
                .put("componentClass", view.getClass().getName());
        final String idName = resourceName(view);
        if (idName != null) {
            attributes.put("componentId", idName);
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            attributes.put("componentText", ((TextView) view).getText().toString());
        }
        final String viewId = core.getScreenTrackerClient().getLastVisibleViewId();
        if (viewId != null) {
            attributes.put("viewId", viewId);
        }
        core.collectInternalEvent(COMPONENT_INTERACTION_EVENT, attributes);
    }

    private static String resourceName(final View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}

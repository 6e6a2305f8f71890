package com.valranix.appconnect.sdk.core.event;

import androidx.annotation.NonNull;

import com.valranix.appconnect.sdk.analytics.screentracking.ScreenTrackingAttributeNames;
import com.valranix.appconnect.sdk.util.AppConnectHashUtil;
import com.valranix.appconnect.sdk.util.DateTimeUtil;
import com.valranix.appconnect.sdk.util.HashUtil;
import android.text.TextUtils;

import java.util.Map;

/**
 * Attributes class which has customized methods for screen tracking
 * events. Also it has methods which are used internally to record/track views.
 */
public final class ScreenTrackingAttributes
        extends EventAttributesBase<ScreenTrackingAttributes> {

    private final String viewId;

    // region Constructor
    public ScreenTrackingAttributes(@NonNull final String viewClass,
                                    @NonNull final String viewLabel) {
        // Uses the shared hash utility. The three-argument constructor lets a different HashUtil
        // be supplied.
        this(viewClass, viewLabel, AppConnectHashUtil.getInstance());
    }

    @Override
    protected ScreenTrackingAttributes self() {
        return this;
    }

    public ScreenTrackingAttributes(@NonNull final String viewClass,
                                    @NonNull final String viewLabel,
                                    @NonNull final HashUtil hashUtil) {

        // The label is truncated before hashing, so the stored label and the view id are derived
        // from the same text.
        super();

        // View label should be limited to the max 80 chars. If its length is
        // more than that it should be truncated.
        final String viewLabelTruncated = TextUtils.isEmpty(viewLabel)
                ? viewClass
                : truncate(viewLabel);

        // Labels that share the same first 80 characters produce the same id, even when their view
        // classes differ.
        final String md5ViewId = hashUtil.md5(viewLabelTruncated);
        // Falls back to the view class when hashing returns null.
        viewId = md5ViewId == null ? viewClass : md5ViewId;

        putValue(viewClass, ScreenTrackingAttributeNames.VIEW_CLASS.getAttributeName());
        putValue(viewLabelTruncated, ScreenTrackingAttributeNames.VIEW_LABEL.getAttributeName());
        putValue(viewId, ScreenTrackingAttributeNames.VIEW_ID.getAttributeName());
    }
    //endregion

    private static String truncate(@NonNull final String viewLabel) {
        return viewLabel.length() > 80 ? viewLabel.substring(0, 80) : viewLabel;
    }

    /**
     * Retrieves the unique view id for the current view.
     *
     * @return Current view id.
     */
    public String getViewId() {
        return viewId;
    }

    /**
     * Sets the time that the user last entered the view.
     *
     * @param enterTime Time in milliseconds. Pass the {@code System.currentTimeMillis()}
     *                  value in.
     * @return ScreenTrackingAttributes class for chaining API
     */
    public ScreenTrackingAttributes setEnterTimeInfo(final long enterTime) {

        final String enterTimeField = ScreenTrackingAttributeNames.ENTER_TIME.getAttributeName();
        // Epoch milliseconds are converted to a date before being stored.
        putValue(DateTimeUtil.convertEpochToDate(enterTime), enterTimeField);
        return self();
    }

    /**
     * Sets time entered, time exited and duration information in one
     * call. Time values are expected to be in milliseconds. Durations can be
     * calculated by subtracting entrance time from leave time.
     *
     * @param enterTime Time in milliseconds. Pass the {@code System.currentTimeMillis()}
     *                  value in.
     * @param leaveTime Time in milliseconds. Pass the {@code System.currentTimeMillis()}
     *                  value in.
     * @param duration  Duration in milliseconds. Duration can be calculated by subtracting
     *                  entrance time from leave time.
     * @return ScreenTrackingAttributes class for chaining API
     */
    public ScreenTrackingAttributes setExitTimeInfo(final long enterTime,
                                                    final long leaveTime,
                                                    final long duration) {

        final String enterTimeField = ScreenTrackingAttributeNames.ENTER_TIME.getAttributeName();
        // Enter time is written again here, overwriting any value stored by setEnterTimeInfo.
        putValue(DateTimeUtil.convertEpochToDate(enterTime), enterTimeField);

        final String leaveTimeField = ScreenTrackingAttributeNames.EXIT_TIME.getAttributeName();
        putValue(DateTimeUtil.convertEpochToDate(leaveTime), leaveTimeField);

        final String durationField = ScreenTrackingAttributeNames.DURATION.getAttributeName();
        putValue(duration, durationField);

        return self();
    }

    /**
     * Sets custom extras which are associated with this view.
     *
     * @param extras Extras which are associated with this view.
     * @return ScreenTrackingAttributes class for chaining API
     */
    public ScreenTrackingAttributes setExtras(@NonNull final Map<String, Object> extras) {

        // Clear current values before proceeding.
        clearExtras();

        for (final Map.Entry<String, Object> entry : extras.entrySet()) {

            // Put the custom attribute name and value pair.
            putCustomAttribute(entry.getKey(), entry.getValue());
        }

        return self();
    }
}

package com.valranix.appconnect.sdk.goal;

/**
 * Goals while the SDK is disabled: nothing is tracked.
 */
public final class AppConnectNoOpGoalClient implements GoalClient {
}
